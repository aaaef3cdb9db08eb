/*
 * Tests that two view models write their draft fields back into the stored project, over an
 * in-memory Room database. Each test inserts a project, sets the view model's id source and waits
 * for the loaded LiveData before editing drafts. A saver object is then run as the block of a
 * liveData builder. The test waits for the builder's emitted result and reads the project back
 * through the repository.
 */
package app.batch

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.liveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import analytics.SettingsRepository
import app.data.model.Project
import app.data.repository2.ProjectRepositoryImpl
import app.data.repository2.localProjectRepository
import app.ui.devices.Resource
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import dagger.internal.DoubleCheck
import fermentation.FermentationMethodsFactory
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import measurement3.MeasureUnitFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.await
import java.io.File
import javax.inject.Provider

/** Notes typed on the project detail and the completion with its rating end up in the project. */
@RunWith(RobolectricTestRunner::class)
class ProjectNotesAndCompletionTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * JUnit builds a new instance per test method, so each test gets its own empty in-memory
     * database, which close releases afterwards.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val repository = localProjectRepository(context, db)

    @After
    fun close() = db.close()

    /**
     * Reads the stored project by id; the !! fails the test if the row is missing.
     */
    private fun stored(project: Project) = runBlocking { repository.get(project.id)!! }

    @Test
    fun notesAreSavedAndABlankDraftClearsThem() {
        val project = Project(name = "Porter", measureType = MeasureType.densitymeter, notes = "old")
        runBlocking { repository.insert(project) }
        val viewModel = BatchNotesViewModel(repository)
        viewModel.notesSource.value = project.id
        // Waiting for the first notes value means the project is loaded before any draft is
        // touched.
        viewModel.notes.await()

        viewModel.draftNotes.value = "dry hopped on day 3"
        // The saver's invoke becomes the liveData block, which starts once await observes the
        // LiveData; the wait ends on the first emitted Resource.
        liveData(block = BatchNotesSaver(viewModel)::invoke).await { it is Resource<*> }
        assertEquals("dry hopped on day 3", stored(project).notes)

        // Waits until the saved notes have flowed back into notes before the next edit.
        viewModel.notes.await { it?.notes == "dry hopped on day 3" }
        viewModel.draftNotes.value = ""
        liveData(block = BatchNotesSaver(viewModel)::invoke).await { it is Resource<*> }
        // A blank draft is expected to store null, not an empty string.
        assertNull(stored(project).notes)
    }

    @Test
    fun completingStoresStateNotesAndRatingForTheNextSync() {
        val project = Project(name = "Mead", measureType = MeasureType.refractometer, projectState = ProjectState.fermenting)
        // Marked synced before insertion, so the last assertion can show that completing moves it
        // off synced.
        project.syncState = SyncState.synced
        runBlocking { repository.insert(project) }
        val settings = SettingsRepository(context, Json,
            PreferenceDataStoreFactory.create { File(context.filesDir, "complete.preferences_pb") })
        // The two factories need each other. The units factory gets a DoubleCheck provider that
        // reads the lateinit fermentation only when first asked, so fermentation can be built
        // afterwards from units. Reading it before the next assignment would throw.
        lateinit var fermentation: FermentationMethodsFactory
        // The cast to DoubleCheck<Any?> matches the type the constructor takes and cannot be
        // checked at run time.
        @Suppress("UNCHECKED_CAST")
        val units = MeasureUnitFactory(settings, DoubleCheck.provider(Provider { fermentation }) as DoubleCheck<Any?>)
        fermentation = FermentationMethodsFactory(settings, units)
        val viewModel = ProjectStateViewModel(settings, units, fermentation, repository)
        viewModel.projectIdSource.value = project.id
        viewModel.projectState.await()

        viewModel.draftNotes.value = "bottled"
        // The test expects this draft value to end up as the project's rating, 4 here.
        viewModel.draftVersion.value = 4
        // Only a result whose isSuccess is true ends the wait; a failed save never satisfies it.
        liveData(block = ProjectCompletionSaver(viewModel)::invoke).await { it?.isSuccess == true }

        val saved = stored(project)
        assertEquals(ProjectState.completed, saved.projectState)
        assertEquals("bottled", saved.notes)
        assertEquals(4, saved.rating)
        // Any state other than synced means the completion waits for the next sync.
        assertNotEquals(SyncState.synced, saved.syncState)
    }
}
