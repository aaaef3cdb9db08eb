package com.jalrezo.masterapp.projects.detail.instrumentAssociation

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
import app.data.model.InstrumentAssociation
import app.data.model.InstrumentEntity
import app.data.repository2.ProjectRepositoryImpl
import app.di.AppComponent
import app.di.BaseApplication
import backend.LocalBackend
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import com.jalrezo.masterapp.devices.ui.add.SelectTrackingDeviceTypeFragment
import com.jalrezo.masterapp.projects.add.AddBatchFragment
import com.jalrezo.masterapp.projects.add.AddBatchRootFragment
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

/** A28: the project form's instrument entry lists the cloud instruments; the one picked is linked to the saved project. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class AssociateInstrumentScreenTest {
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent
    private val projects = component.deviceRepositoryProvider.get() as ProjectRepositoryImpl
    private val db = AppDatabase.instance!!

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

    private fun firstClickable(node: SemanticsNode): SemanticsNode? =
        if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else node.children.firstNotNullOfOrNull { firstClickable(it) }

    private fun waitFor(check: () -> Boolean) {
        repeat(150) {
            if (check()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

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

    @Test
    fun aPickedTiltIsLinkedToTheNewProject() {
        runBlocking {
            (component.dataStoreRepositoryProvider.get() as SettingsRepository).dataStore.edit { it[PreferenceKeys.firstAppStart] = false }
            db.getDeviceDao().insert(
                InstrumentEntity(
                    identifier = "tilt-7", displayName = "Red tilt", instrumentType = InstrumentType.tilt,
                    metadata = mapOf("TiltColor" to "red"), ingestionEndpoint = "", measurementUnit = null,
                )
            )
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.bottomNav.selectedItemId = R.id.projects
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shadowOf(activity).clickMenuItem(R.id.add)
        waitFor { all(activity.supportFragmentManager).any { it is AddBatchFragment && it.view != null } }
        val host = all(activity.supportFragmentManager).filterIsInstance<AddBatchRootFragment>().single()
        val form = all(host.childFragmentManager).filterIsInstance<AddBatchFragment>().single()
        form.viewModel.nameInput.value = "Tilted Lager"

        AddBatchFragmentAction(form, 0).invoke()
        waitFor { all(host.childFragmentManager).any { it is AssociateInstrumentFragment && it.view != null } }
        val picker = all(host.childFragmentManager).filterIsInstance<AssociateInstrumentFragment>().single()
        click(picker.requireView(), "Red tilt")
        waitFor { form.viewModel.instrument.value?.identifier == "tilt-7" }
        assertEquals("tilt-7", form.viewModel.instrument.value?.identifier)

        waitFor { host.toolbar.menu.findItem(R.id.create).isEnabled }
        host.toolbar.menu.performIdentifierAction(R.id.create, 0)
        fun saved() = runBlocking { projects.findProjectsByInstrument(null) }.map { it.project }.singleOrNull { it.projectName == "Tilted Lager" }
        waitFor { saved()?.let { runBlocking { db.getLogEventDao().findByProjectId(it.projectId) } as List<*>? }?.isNotEmpty() == true }
        val links = runBlocking { db.getLogEventDao().findByProjectId(saved()!!.projectId) } as List<*>
        assertEquals("tilt-7", (links.single() as InstrumentAssociation).instrumentId)
    }

    @Test
    fun aTiltPickedFromTheProjectDetailIsStoredAndThePickerCloses() {
        val project = Project(name = "Red Ale", measureType = MeasureType.densitymeter)
        runBlocking {
            (component.dataStoreRepositoryProvider.get() as SettingsRepository).dataStore.edit { it[PreferenceKeys.firstAppStart] = false }
            projects.insert(project)
            db.getDeviceDao().insert(
                InstrumentEntity(
                    identifier = "tilt-9", displayName = "Green tilt", instrumentType = InstrumentType.tilt,
                    metadata = mapOf("TiltColor" to "green"), ingestionEndpoint = "", measurementUnit = null,
                )
            )
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.bottomNav.selectedItemId = R.id.projects
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        click(activity.window.decorView, "Red Ale")
        waitFor { all(activity.supportFragmentManager).any { it is BatchDetailFragment && it.view != null } }
        val detail = all(activity.supportFragmentManager).filterIsInstance<BatchDetailFragment>().single()
        // Without an instrument the detail shows the placeholder tile first, below the device header.
        var tile: SemanticsNode? = null
        waitFor {
            roots(detail.requireView()).forEach { it.measureAndLayoutForTest() }
            tile = roots(detail.requireView()).firstNotNullOfOrNull { firstClickable(it.semanticsOwner.unmergedRootSemanticsNode) }
            tile != null
        }
        tile!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { all(activity.supportFragmentManager).any { it is AssociateInstrumentFragment && it.view != null } }
        val picker = all(activity.supportFragmentManager).filterIsInstance<AssociateInstrumentFragment>().single()

        click(picker.requireView(), "Green tilt")
        fun links() = runBlocking { db.getLogEventDao().findByProjectId(project.projectId) } as List<*>?
        waitFor { links()?.isNotEmpty() == true && all(activity.supportFragmentManager).none { it is AssociateInstrumentRootFragment } }
        val link = links()!!.single() as InstrumentAssociation
        assertEquals("tilt-9", link.instrumentId)
        assertEquals(null, link.to)
        assertTrue(all(activity.supportFragmentManager).none { it is AssociateInstrumentRootFragment })
    }

    @Test
    fun theAddButtonOpensTheDeviceTypeStepInThePicker() {
        runBlocking {
            (component.dataStoreRepositoryProvider.get() as SettingsRepository).dataStore.edit { it[PreferenceKeys.firstAppStart] = false }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.bottomNav.selectedItemId = R.id.projects
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shadowOf(activity).clickMenuItem(R.id.add)
        waitFor { all(activity.supportFragmentManager).any { it is AddBatchFragment && it.view != null } }
        val host = all(activity.supportFragmentManager).filterIsInstance<AddBatchRootFragment>().single()
        AddBatchFragmentAction(all(host.childFragmentManager).filterIsInstance<AddBatchFragment>().single(), 0).invoke()
        waitFor { all(host.childFragmentManager).any { it is AssociateInstrumentFragment && it.view != null } }
        val picker = all(host.childFragmentManager).filterIsInstance<AssociateInstrumentFragment>().single()

        click(picker.requireView(), activity.getString(R.string.add_new_device))
        waitFor { all(activity.supportFragmentManager).any { it is SelectTrackingDeviceTypeFragment } }
        assertTrue(all(activity.supportFragmentManager).any { it is SelectTrackingDeviceTypeFragment })
    }
}
