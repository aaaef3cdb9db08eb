package com.jalrezo.masterapp.projects.detail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.data.model.Project
import app.data.repository2.ProjectRepositoryImpl
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.all
import testutil.awaitNode
import testutil.click
import testutil.closeProjectsTabs
import testutil.idleUntil
import testutil.openProjectsTab
import java.time.Duration

/** A12: the notes of a project are typed in the sheet opened from its detail and stored on the project. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class BatchNotesScreenTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val component = app.generatedComponent() as AppComponent
    private val projects = component.deviceRepositoryProvider.get() as ProjectRepositoryImpl

    private fun <T : View> View.child(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).child(type) }
        else -> null
    }

    private val project = Project(name = "Porter", measureType = MeasureType.densitymeter, projectState = ProjectState.fermenting, notes = "mashed at 67")

    @After
    fun closeScreens() = closeProjectsTabs()

    /** Stores the project, opens its detail and from there the notes sheet, and types new notes in it. */
    private fun typeNotesInTheSheet(): Pair<MainActivity, BatchNotesFragment> {
        runBlocking { projects.insert(project) }
        val activity = openProjectsTab(component)
        click(activity.window.decorView, "Porter")

        // The detail shows the stored notes; its button opens the notes sheet.
        awaitNode({ activity.window.decorView }) { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "mashed at 67" } == true }
        click(activity.window.decorView, activity.getString(com.jalrezo.masterapp.AppResources.string.show))
        assertEquals(R.id.notesFragment, activity.navController.currentDestination!!.id)
        val sheet = all(activity.supportFragmentManager).filterIsInstance<BatchNotesFragment>().single()

        // The field starts with the stored notes; the typed text replaces them.
        val field = awaitNode({ sheet.requireDialog().window!!.decorView }) { n ->
            n.config.getOrNull(SemanticsProperties.EditableText)?.text == "mashed at 67"
        }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("dry hopped on day 3"))
        shadowOf(Looper.getMainLooper()).idle()
        return activity to sheet
    }

    @Test
    fun notesTypedInTheSheetAreStoredOnTheProject() {
        val (activity, sheet) = typeNotesInTheSheet()
        sheet.requireDialog().window!!.decorView.child(Toolbar::class.java)!!.menu.performIdentifierAction(R.id.save, 0)

        var stored: String? = null
        idleUntil("the notes are stored", Duration.ofMillis(50)) {
            stored = runBlocking { projects.get(project.id)!!.notes }
            stored == "dry hopped on day 3"
        }
        assertEquals("dry hopped on day 3", stored)
        // The sheet closes once the save returned.
        idleUntil("the sheet closes", Duration.ofMillis(50)) { activity.navController.currentDestination!!.id != R.id.notesFragment }
        assertEquals(R.id.batchDetailRootFragment, activity.navController.currentDestination!!.id)
    }

    /** Typed notes stay in the field when the project is stored again while the sheet is open. */
    @Test
    fun typedNotesStayWhenTheProjectIsStoredAgain() {
        val (_, sheet) = typeNotesInTheSheet()

        // Another change stores the project again; the sheet's project reloads.
        val stored = runBlocking { projects.get(project.id)!! }
        stored.name = "Porter Ale"
        runBlocking { projects.getDao().update(stored) }
        idleUntil("the project reloads", Duration.ofMillis(50)) { sheet.viewModel.notes.value?.name == "Porter Ale" }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("dry hopped on day 3", sheet.viewModel.draftNotes.value)
    }
}
