package com.jalrezo.masterapp.projects.add

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.addbatch.AddBatchFragmentAction
import app.data.model.Project
import app.data.repository2.ProjectRepositoryImpl
import app.di.AppComponent
import app.di.BaseApplication
import app.ui.binding.ListHostBinding
import backend.LocalBackend
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.styles.ChooseStyleIconFragment
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A11: the projects tab's add button and the project detail's edit entry open the project form; create and save store the project. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class AddBatchScreenTest {
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent
    private val projects = component.deviceRepositoryProvider.get() as ProjectRepositoryImpl

    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = LocalBackend()
            System.setProperty(CloudEnvironment.BASE_URL_PROPERTY, backend.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            backend.close()
            System.clearProperty(CloudEnvironment.BASE_URL_PROPERTY)
        }
    }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? {
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return node
        return node.children.firstNotNullOfOrNull { find(it, text) }
    }

    private fun waitFor(check: () -> Boolean) {
        repeat(150) {
            if (check()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** Taps the element that shows [text], waiting for it to appear. */
    private fun click(screen: View, text: String) {
        var node: SemanticsNode? = null
        waitFor {
            roots(screen).forEach { it.measureAndLayoutForTest() }
            node = roots(screen).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode, text) }
            node != null
        }
        var clickable = node ?: throw AssertionError("no '$text' in ${StartApp.screenText(screen)}")
        while (clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent!!
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun projectsTab(): MainActivity {
        runBlocking {
            (component.dataStoreRepositoryProvider.get() as SettingsRepository).dataStore.edit { it[PreferenceKeys.firstAppStart] = false }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.bottomNav.selectedItemId = R.id.projects
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    private fun form(activity: MainActivity): Pair<AddBatchRootFragment, AddBatchFragment> {
        waitFor { all(activity.supportFragmentManager).any { it is AddBatchFragment && it.view != null } }
        assertEquals(R.id.addBatchDialog, activity.navController.currentDestination!!.id)
        val host = all(activity.supportFragmentManager).filterIsInstance<AddBatchRootFragment>().single()
        return host to all(host.childFragmentManager).filterIsInstance<AddBatchFragment>().single()
    }

    private fun stored(): List<Project> = runBlocking { projects.findProjectsByInstrument(null) }.map { it.project }

    @Test
    fun aNewProjectWithAPickedIconIsCreatedAndListed() {
        val activity = projectsTab()
        shadowOf(activity).clickMenuItem(R.id.add)
        val (host, form) = form(activity)

        // Create stays off until the name is valid.
        assertTrue(!host.toolbar.menu.findItem(R.id.create).isEnabled)
        form.viewModel.nameInput.value = "Garage Stout"
        waitFor { host.toolbar.menu.findItem(R.id.create).isEnabled }
        assertTrue(host.toolbar.menu.findItem(R.id.create).isEnabled)

        // The image opens the icon picker; the icon picked there comes back to the form.
        AddBatchFragmentAction(form, 1).invoke()
        waitFor { all(host.childFragmentManager).any { it is ChooseStyleIconFragment && it.view != null } }
        assertEquals(R.id.chooseStyleIconDialog, host.navController.currentDestination!!.id)
        val picker = all(host.childFragmentManager).filterIsInstance<ChooseStyleIconFragment>().single()
        val list = (picker.binding as ListHostBinding).list
        val icon = "icv_project_style_stout"
        val position = picker.adapter!!.currentList.indexOf(icon)
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        (picker.binding as ListHostBinding).toolbar.toolbar.menu.performIdentifierAction(R.id.done, 0)
        waitFor { host.navController.currentDestination!!.id == R.id.addBatchFragment }
        assertEquals(icon, form.viewModel.iconName.value)

        // The instrument family picked for the new project sets its measure type.
        click(host.requireView(), DeviceGroup.smartref.title(activity))
        host.toolbar.menu.performIdentifierAction(R.id.create, 0)
        waitFor { stored().any { it.projectName == "Garage Stout" } && activity.navController.currentDestination!!.id == R.id.projectsFragment }
        assertEquals(R.id.projectsFragment, activity.navController.currentDestination!!.id)
        val saved = stored().single { it.projectName == "Garage Stout" }
        assertEquals(icon, saved.styleIconName)
        assertEquals(MeasureType.refractometer, saved.measureType)
        click(activity.window.decorView, "Garage Stout")
        assertEquals(R.id.batchDetailRootFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun editFromTheDetailRenamesTheProject() {
        val project = Project(name = "Porter", measureType = MeasureType.densitymeter, notes = "dry hopped")
        runBlocking { projects.insert(project) }
        val activity = projectsTab()
        click(activity.window.decorView, "Porter")
        shadowOf(activity).clickMenuItem(R.id.edit)
        val (host, form) = form(activity)

        // The form is filled from the stored project and offers save.
        waitFor { form.viewModel.nameInput.value == "Porter" }
        assertEquals("Porter", form.viewModel.nameInput.value)
        assertEquals("dry hopped", form.viewModel.notes.value)
        form.viewModel.nameInput.value = "Baltic Porter"
        waitFor { host.toolbar.menu.findItem(R.id.save)?.isEnabled == true }
        host.toolbar.menu.performIdentifierAction(R.id.save, 0)

        waitFor { stored().any { it.projectName == "Baltic Porter" } }
        val saved = stored().single { it.id == project.id }
        assertEquals("Baltic Porter", saved.projectName)
        assertEquals("dry hopped", saved.notes)
        assertEquals(MeasureType.densitymeter, saved.measureType)
    }
}
