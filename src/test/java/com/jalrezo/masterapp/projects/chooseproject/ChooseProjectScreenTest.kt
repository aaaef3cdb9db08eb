/*
 * Opens the project-choosing dialog over a MainActivity that has real stored projects and checks
 * where it leads. open() marks the first app start as done, stores the named projects, starts the
 * activity, navigates to the dialog and waits until its adapter lists every name. One test binds a
 * row for a chosen project and clicks it, expecting the dialog to close and hand back that
 * project's id through the saved state of the current back-stack entry; the other fills ten
 * projects and expects the form button to open the purchase dialog.
 */
package com.jalrezo.masterapp.projects.chooseproject

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.data.model.Project
import app.data.repository2.ProjectRepositoryImpl
import app.di.AppComponent
import app.di.BaseApplication
import app.styles.navigation.ProjectListAdapter
import com.jalrezo.masterapp.ActionGlobalChooseProjectDialog
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.idleUntil
import java.util.UUID

/** A5: the project sheet hands the chosen project back; a new project past ten is for subscribers. */
@RunWith(RobolectricTestRunner::class)
class ChooseProjectScreenTest {
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent
    /**
     * The cast gives access to findProjectsByInstrument, used to learn the stored project's id.
     */
    private val projects = component.deviceRepositoryProvider.get() as ProjectRepositoryImpl

    /**
     * Collects the text of every TextView under the view, depth-first in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun open(names: List<String>): Pair<MainActivity, ChooseProjectFragment> {
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        runBlocking {
            // The first-start flag is stored as false before the activity is built, so the
            // activity starts with it already set.
            settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false }
            for (name in names) projects.insert(Project(name = name, measureType = MeasureType.densitymeter))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.navController.navigate(ActionGlobalChooseProjectDialog(MeasureType.densitymeter, false, null))
        // Fragments nest inside the nav host, so the search descends through each child fragment
        // manager.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        fun shown() = all(activity.supportFragmentManager).filterIsInstance<ChooseProjectFragment>().singleOrNull()
        // The wait holds until every inserted name is in the adapter's current list; other
        // projects may also be present.
        idleUntil("the projects are listed") { (shown()?.binding?.optionsList?.adapter as ProjectListAdapter?)?.currentList?.map { it.name }?.containsAll(names) == true }
        return activity to shown()!!
    }

    @Test
    fun choosingTheSecondProjectHandsItsIdBack() {
        val (activity, fragment) = open(listOf("Pils", "Bock"))
        // A null instrument is passed to list the stored projects, and the one named Bock is
        // taken.
        val bock = runBlocking { projects.findProjectsByInstrument(null) }.map { it.project }.single { it.name == "Bock" }
        val list = fragment.binding!!.optionsList
        val adapter = list.adapter as ProjectListAdapter
        val position = adapter.currentList.indexOfFirst { it.id == bock.id }
        assertTrue(adapter.currentList.map { it.name }.toString(), position >= 0)
        // The row is created and bound directly for Bock's position, so the click does not depend
        // on which rows the list has laid out.
        val row = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, position) }.itemView
        assertEquals(listOf("Bock"), texts(row))
        row.performClick()
        idleUntil("the dialog closes") { activity.navController.currentDestination!!.id != R.id.chooseProjectDialog }

        assertTrue(activity.navController.currentDestination!!.id != R.id.chooseProjectDialog)
        // The chosen id comes back under the projectId key of the entry the dialog returned to.
        assertEquals(bock.id, activity.navController.currentBackStackEntry!!.savedStateHandle.get<UUID>("projectId"))
    }

    @Test
    fun anEleventhProjectWithoutSubscriptionOpensThePaywall() {
        // Ten stored projects, so the next one created would be the eleventh.
        val (activity, fragment) = open((1..10).map { "Batch $it" })
        fragment.binding!!.formButton.performClick()
        idleUntil("the paywall opens") { activity.navController.currentDestination!!.id == R.id.purchaseDialog }

        assertEquals(R.id.purchaseDialog, activity.navController.currentDestination!!.id)
    }
}
