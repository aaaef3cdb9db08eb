package com.jalrezo.masterapp.projects.add_value

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.data.model.Project
import app.data.model.RecordingValueType
import app.di.AppComponent
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import kotlinx.coroutines.runBlocking
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.all
import testutil.awaitNode
import testutil.hasText
import testutil.click
import testutil.idleUntil
import testutil.openProjectsTab
import testutil.roots
import testutil.signIn
import testutil.BackendRule
import testutil.storeProject

/** A13: a new custom value type asks a signed-out user to sign up, and an unpaid user past the free ones to buy. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class AddValueLimitTest {
    private val app = ApplicationProvider.getApplicationContext<MasterApp>()
    private val component = app.generatedComponent() as AppComponent
    private val project = Project(name = "Porter", measureType = MeasureType.densitymeter)

    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    /** Opens the add-value sheet from the project's page and taps the add-type row of its custom values (the last one). */
    private fun tapAddType(activity: MainActivity) {
        activity.navController.navigate(R.id.addValueDialog, bundleOf("projectId" to project.id, "measureType" to MeasureType.densitymeter, "recordingId" to null))
        idleUntil("the sheet opens") { all(activity.supportFragmentManager).any { it is AddValueFragment && it.isResumed } }
        val sheet = all(activity.supportFragmentManager).filterIsInstance<AddValueFragment>().single { it.isResumed }
        val view = sheet.requireDialog().window!!.decorView
        val text = activity.getString(R.string.add_type_button_title)
        awaitNode({ view }, hasText("Hop oil 1"))
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        var row = roots(view).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.last(hasText(text))
        while (row.config.getOrNull(SemanticsActions.OnClick) == null) row = row.parent!!
        row.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Opens the project's page and taps the add-type row of its add-value sheet. */
    private fun openAndTapAddType(): MainActivity {
        storeProject(component, project)
        runBlocking { repeat(2) { app.recordingCustomValueRepository.insert(RecordingValueType("Hop oil $it")) } }
        val activity = openProjectsTab(component)
        click(activity.window.decorView, "Porter")
        idleUntil("the project opens") { activity.navController.currentDestination!!.id == R.id.batchDetailRootFragment }
        tapAddType(activity)
        return activity
    }

    @Test
    fun aSignedOutUserIsAskedToSignUp() {
        val activity = openAndTapAddType()
        idleUntil("the sign-up opens") { activity.navController.currentDestination!!.id == R.id.signUpFlowHostFragment }
    }

    @Test
    fun anUnpaidUserPastTheFreeCustomValuesIsAskedToBuy() {
        // Signed in, with the default types deleted: two custom values are past the free ones, under the limit.
        runBlocking {
            signIn(component, "values@mail.example")
            app.recordingCustomValueRepository.deleteAllCustom()
        }
        val activity = openAndTapAddType()
        // Billing answers unpaid: the purchase opens instead of the new type's dialog.
        idleUntil("the purchase opens") { activity.navController.currentDestination!!.id == R.id.purchaseDialog }
    }
}
