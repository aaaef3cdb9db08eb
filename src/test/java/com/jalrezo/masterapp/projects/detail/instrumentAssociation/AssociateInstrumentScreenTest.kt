/*
 * Runs Robolectric tests on linking a cloud instrument to a project, from both the new-project
 * form and the project detail. Instruments are seeded straight into the singleton AppDatabase.
 * Each test then drives screens by tapping text or the first clickable semantics node and polls
 * with waitFor until fragments, view-model state or stored InstrumentAssociation rows show the
 * result. One test also runs against the backend from the class rule. It signs up, creates an
 * ingestion endpoint, posts readings over HTTP and syncs them in, then checks that only readings
 * sent after the link are stored and offered as original gravity. Its sign-in is always undone in
 * a finally block.
 */
package com.jalrezo.masterapp.projects.detail.instrumentAssociation

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.addbatch.AddBatchFragmentAction
import app.data.model.Project
import app.data.model.InstrumentAssociation
import app.data.model.InstrumentEntity
import app.data.repository2.ProjectRepositoryImpl
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.model.remote.IngestionEndpoint
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import com.jalrezo.masterapp.projects.recordings.PelviRexDialogFragment
import com.jalrezo.masterapp.devices.ui.add.SelectTrackingDeviceTypeFragment
import com.jalrezo.masterapp.projects.add.AddBatchFragment
import com.jalrezo.masterapp.projects.add.AddBatchRootFragment
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.all
import testutil.click
import testutil.closeProjectsTabs
import testutil.openProjectsTab
import testutil.roots
import testutil.BackendRule
import testutil.waitFor

/** A28: the project form's instrument entry lists the cloud instruments; the one picked is linked to the saved project. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AssociateInstrumentScreenTest {
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent
    /**
     * The cast exposes findProjectsByInstrument, getProjectWithData and insert, which the tests
     * below use.
     */
    private val projects = component.deviceRepositoryProvider.get() as ProjectRepositoryImpl
    /**
     * Uses the same database instance as the app, so rows inserted here are what the screens load.
     */
    private val db = AppDatabase.instance!!

    companion object {
        /**
         * A class rule, so one backend serves every test in the class.
         */
        @ClassRule @JvmField val backend = BackendRule()
    }

    /**
     * Runs after each test so screens left open do not carry over into the next test.
     */
    @After
    fun closeScreens() = closeProjectsTabs()

    /**
     * Searches the semantics tree depth-first, the node first and then each child in order, and
     * returns the first node with a click action, or null if there is none.
     */
    private fun firstClickable(node: SemanticsNode): SemanticsNode? =
        if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else node.children.firstNotNullOfOrNull { firstClickable(it) }

    @Test
    fun aPickedTiltIsLinkedToTheNewProject() {
        runBlocking {
            // An InstrumentEntity.tilt identified as "tilt-7" with an empty ingestion endpoint, so
            // it is only local data for the picker to list.
            db.getInstrumentDao().insert(
                InstrumentEntity(
                    identifier = "tilt-7", displayName = "Red tilt", instrumentType = InstrumentType.tilt,
                    metadata = mapOf("TiltColor" to "red"), ingestionEndpoint = "", measurementUnit = null,
                )
            )
        }
        val activity = openProjectsTab(component)
        shadowOf(activity).clickMenuItem(R.id.add)
        // The form is hosted in AddBatchRootFragment's child fragment manager, so the test waits
        // until it has a view before looking it up.
        waitFor { all(activity.supportFragmentManager).any { it is AddBatchFragment && it.view != null } }
        val host = all(activity.supportFragmentManager).filterIsInstance<AddBatchRootFragment>().single()
        val form = all(host.childFragmentManager).filterIsInstance<AddBatchFragment>().single()
        // The name is set on the view model, which the form reads when it creates the project.
        form.viewModel.nameInput.value = "Tilted Lager"

        // Invoking this action opens AssociateInstrumentFragment in the host's child fragment
        // manager, as the next wait expects.
        AddBatchFragmentAction(form, 0).invoke()
        waitFor { all(host.childFragmentManager).any { it is AssociateInstrumentFragment && it.view != null } }
        val picker = all(host.childFragmentManager).filterIsInstance<AssociateInstrumentFragment>().single()
        // The picker lists instruments by display name, and tapping one sets it on the form's view
        // model.
        click(picker.requireView(), "Red tilt")
        waitFor { form.viewModel.instrument.value?.identifier == "tilt-7" }
        assertEquals("tilt-7", form.viewModel.instrument.value?.identifier)

        // Create is only pressed once the toolbar item is enabled, so the press is not ignored.
        waitFor { host.toolbar.menu.findItem(R.id.create).isEnabled }
        host.toolbar.menu.performIdentifierAction(R.id.create, 0)
        // Lists projects across instruments and picks the one by name. It gives null if there is
        // none, or more than one.
        fun saved() = runBlocking { projects.findProjectsByInstrument(null) }.map { it.project }.singleOrNull { it.projectName == "Tilted Lager" }
        // Polls until the new project exists and has at least one association row.
        waitFor { saved()?.let { runBlocking { db.getInstrumentAssociationDao().findByProjectId(it.projectId) } as List<*>? }?.isNotEmpty() == true }
        val links = runBlocking { db.getInstrumentAssociationDao().findByProjectId(saved()!!.projectId) } as List<*>
        // The association stores the instrument's identifier, not its display name.
        assertEquals("tilt-7", (links.single() as InstrumentAssociation).instrumentId)
    }

    @Test
    fun aTiltPickedFromTheProjectDetailIsStoredAndThePickerCloses() {
        // The project has no instrument, so its detail shows the placeholder tile.
        val project = Project(name = "Red Ale", measureType = MeasureType.densitymeter)
        runBlocking {
            projects.insert(project)
            db.getInstrumentDao().insert(
                InstrumentEntity(
                    identifier = "tilt-9", displayName = "Green tilt", instrumentType = InstrumentType.tilt,
                    metadata = mapOf("TiltColor" to "green"), ingestionEndpoint = "", measurementUnit = null,
                )
            )
        }
        val activity = openProjectsTab(component)
        click(activity.window.decorView, "Red Ale")
        waitFor { all(activity.supportFragmentManager).any { it is BatchDetailFragment && it.view != null } }
        val detail = all(activity.supportFragmentManager).filterIsInstance<BatchDetailFragment>().single()
        // Without an instrument the detail shows the placeholder tile first, below the device header.
        var tile: SemanticsNode? = null
        waitFor {
            // Semantics nodes only exist after measure and layout, so each Compose root is laid
            // out before it is searched.
            roots(detail.requireView()).forEach { it.measureAndLayoutForTest() }
            // The first clickable node in the first root that has one is the placeholder tile, per
            // the comment above.
            tile = roots(detail.requireView()).firstNotNullOfOrNull { firstClickable(it.semanticsOwner.unmergedRootSemanticsNode) }
            tile != null
        }
        tile!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { all(activity.supportFragmentManager).any { it is AssociateInstrumentFragment && it.view != null } }
        val picker = all(activity.supportFragmentManager).filterIsInstance<AssociateInstrumentFragment>().single()

        click(picker.requireView(), "Green tilt")
        fun links() = runBlocking { db.getInstrumentAssociationDao().findByProjectId(project.projectId) } as List<*>?
        waitFor { links()?.isNotEmpty() == true && all(activity.supportFragmentManager).none { it is AssociateInstrumentRootFragment } }
        val link = links()!!.single() as InstrumentAssociation
        assertEquals("tilt-9", link.instrumentId)
        // A null end means the link is still open.
        assertEquals(null, link.to)
        assertTrue(all(activity.supportFragmentManager).none { it is AssociateInstrumentRootFragment })
    }

    @Test
    fun tappingTheLinkedTiltOnTheProjectDetailUnlinksIt() {
        val project = Project(name = "Brown Ale", measureType = MeasureType.densitymeter)
        runBlocking {
            projects.insert(project)
            db.getInstrumentDao().insert(
                InstrumentEntity(
                    identifier = "tilt-4", displayName = "Blue tilt", instrumentType = InstrumentType.tilt,
                    metadata = mapOf("TiltColor" to "blue"), ingestionEndpoint = "", measurementUnit = null,
                )
            )
            // Links the instrument to the project before the detail opens, so the detail shows it
            // as the linked device.
            AppComponent.provideProjectSyncManager(component).syncEntry("tilt-4", project.projectId)
        }
        val activity = openProjectsTab(component)
        click(activity.window.decorView, "Brown Ale")
        waitFor { all(activity.supportFragmentManager).any { it is BatchDetailFragment && it.view != null } }
        val detail = all(activity.supportFragmentManager).filterIsInstance<BatchDetailFragment>().single()

        // Tapping the linked instrument's name on the detail unlinks it.
        click(detail.requireView(), "Blue tilt")
        fun link() = (runBlocking { db.getInstrumentAssociationDao().findByProjectId(project.projectId) } as List<*>).single() as InstrumentAssociation
        // Unlinking keeps the association row but sets its end, and clears the detail's device
        // source.
        waitFor { link().to != null && detail.viewModel.deviceSource.value == null }
        assertTrue(link().to != null)
        // With the link ended, no project is found for that instrument.
        assertEquals(emptyList<Any>(), runBlocking { projects.findProjectsByInstrument("tilt-4") })
        assertEquals(null, detail.viewModel.deviceSource.value)
    }

    /**
     * A12: the readings the linked Tilt sent since it was linked are taken from the backend into the project;
     * A16: the original gravity picker shows them in the project's unit and takes one.
     */
    @Test
    fun theLinkedTiltsReadingsAreStoredAndOfferedAsOriginalGravity() {
        // Taken before the try so that finally can always sign out, even if sign-up fails.
        val auth = FirebaseEnvironment.production.firebaseAuth
        try {
            val project = Project(name = "Amber Ale", measureType = MeasureType.densitymeter)
            val api = component.createApiService()
            val tilt = runBlocking {
                auth.createUserWithEmailAndPassword("reader@mail.example", "secret1").await()
                // The backend returns an ingestion endpoint for this instrument type, and
                // getOrThrow fails the test on error.
                val endpoint = api.createIngestionEndpoint(IngestionEndpoint(type = InstrumentType.tilt)).getOrThrow()
                // Posts one JSON reading to the endpoint and closes the response. measuredAt
                // chooses whether the reading falls before or after the link.
                fun send(measuredAt: Long, gravity: Double) = OkHttpClient().newCall(Request.Builder().url(endpoint.ingestionUri)
                    .post("""{"name":"Amber tilt","measuredAt":$measuredAt,"temperatureCelsius":19.0,"specificGravity":$gravity}"""
                        .toRequestBody("application/json".toMediaType())).build()).execute().close()
                // One hour (3,600,000 ms) before now, which is earlier than the link made below,
                // so this reading must not reach the project.
                send(System.currentTimeMillis() - 3_600_000, 1.056)
                // Syncing after the first post must yield exactly one instrument, the one the
                // endpoint created.
                val tilt = AppComponent.provideInstrumentRepository(component).syncInstruments().single()
                projects.insert(project)
                AppComponent.provideProjectSyncManager(component).syncEntry(tilt.id, project.projectId)
                // The association's start time is when the link began. It is read back so the next
                // reading can be placed relative to it.
                val linkedAt = (db.getInstrumentAssociationDao().findByProjectId(project.projectId) as List<*>).filterIsInstance<InstrumentAssociation>().single().from
                // 60,000 ms after the link starts, so this reading belongs to the project.
                send(linkedAt + 60_000, 1.032)
                tilt
            }
            val activity = openProjectsTab(component)
            click(activity.window.decorView, "Amber Ale")
            waitFor { all(activity.supportFragmentManager).any { it is BatchDetailFragment && it.view != null } }
            val detail = all(activity.supportFragmentManager).filterIsInstance<BatchDetailFragment>().single()

            // Reads the project's stored readings through the same repository the detail's view
            // model uses.
            fun stored() = runBlocking { detail.viewModel.batchRepository.getProjectData(project) }
            // Waits until the reading is both stored and loaded into the detail's state.
            waitFor { stored().isNotEmpty() && detail.viewModel.projectDetails.value?.data?.isNotEmpty() == true }
            // Only the reading sent after the link counts, stored under the Tilt's device type.
            val reading = stored().single()
            // Only the 1.032 reading is present, since 1.056 was sent before the link.
            assertEquals(1.032, reading.manualValue!!, 0.0)
            assertEquals(DeviceType.TILT.type, reading.deviceType)
            // The detail takes its device type and source from the linked instrument.
            assertEquals(DeviceType.TILT, detail.viewModel.deviceTypeState.value)
            assertEquals(tilt.id, detail.viewModel.deviceSource.value?.identifier)

            click(activity.window.decorView, activity.getString(R.string.set_original_gravity))
            waitFor { all(activity.supportFragmentManager).any { it is PelviRexDialogFragment && it.view != null } }
            val picker = all(activity.supportFragmentManager).filterIsInstance<PelviRexDialogFragment>().single()
            // The picker groups readings by the instrument's name from the posted JSON, and
            // tapping the name reveals its readings.
            click(picker.requireView(), "Amber tilt")
            // SG 1.032 in the project's °P.
            click(picker.requireView(), "8.05")
            // Taking the 8.05 reading makes it the project's original gravity, which is checked
            // through the stored project.
            waitFor { runBlocking { projects.getProjectWithData(project.projectId) }!!.project.originalGravityDataId == reading.id }
        } finally {
            // Signing out keeps the user created here from staying signed in for later tests.
            auth.signOut()
        }
    }

    @Test
    fun theAddButtonOpensTheDeviceTypeStepInThePicker() {
        val activity = openProjectsTab(component)
        shadowOf(activity).clickMenuItem(R.id.add)
        waitFor { all(activity.supportFragmentManager).any { it is AddBatchFragment && it.view != null } }
        val host = all(activity.supportFragmentManager).filterIsInstance<AddBatchRootFragment>().single()
        // Opens the instrument picker from a fresh form, with no name or instrument set.
        AddBatchFragmentAction(all(host.childFragmentManager).filterIsInstance<AddBatchFragment>().single(), 0).invoke()
        waitFor { all(host.childFragmentManager).any { it is AssociateInstrumentFragment && it.view != null } }
        val picker = all(host.childFragmentManager).filterIsInstance<AssociateInstrumentFragment>().single()

        click(picker.requireView(), activity.getString(R.string.add_new_device))
        // The device type step appears in the activity's fragment manager, not in the form host's
        // child fragment manager.
        waitFor { all(activity.supportFragmentManager).any { it is SelectTrackingDeviceTypeFragment } }
        assertTrue(all(activity.supportFragmentManager).any { it is SelectTrackingDeviceTypeFragment })
    }
}
