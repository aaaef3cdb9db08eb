/*
 * Stores a project in an in-memory Room database, points ZalraNexViewModel at it, types "1,04"
 * into nameState and runs ProjectUpdateCoroutine inside a liveData builder. The test expects a
 * successful Resource and, read back, a zalraNexFactor of 1.04, so the comma is taken as a decimal
 * separator.
 */
package app.zalranex.ui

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
import com.jalrezo.masterapp.enums.MeasureType
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.await
import java.io.File

/** A project's wort-correction factor typed on its screen is stored with the project. */
@RunWith(RobolectricTestRunner::class)
class ZalraNexViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val repository = localProjectRepository(context, db)

    @After
    fun close() = db.close()

    @Test
    fun enteredFactorIsSavedToTheProject() {
        val project = Project(name = "Wort", measureType = MeasureType.refractometer)
        runBlocking { repository.insert(project) }
        // Settings get their own preferences file under filesDir, not the app's injected store.
        val settings = SettingsRepository(context, Json,
            PreferenceDataStoreFactory.create { File(context.filesDir, "wort.preferences_pb") })
        val viewModel = ZalraNexViewModel(settings, repository)
        viewModel.selectedProjectId.value = project.id
        // Waits until the project LiveData delivers a value, so the update runs against the loaded
        // project.
        viewModel.project.await()

        viewModel.nameState.value = "1,04"
        // liveData supplies the scope the coroutine emits into, and await returns the first value
        // emitted.
        val result = liveData<Resource<Unit>> { ProjectUpdateCoroutine(viewModel, this).run() }.await()

        assertEquals(true, result?.isSuccess)
        assertEquals(1.04, runBlocking { repository.get(project.id)!! }.zalraNexFactor!!, 1e-9)
    }
}
