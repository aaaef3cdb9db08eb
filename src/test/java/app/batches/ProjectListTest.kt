/*
 * Tests the project list view model's sorting and counting, and the repository's barcode lookup,
 * over an in-memory database. Four projects are inserted, one of them archived. The sorted names
 * are polled until they match each expected order. Each sort choice goes through sortingHandler,
 * and the final option is saved to settings and read back. A second view model over the same
 * settings and repository then counts the projects again.
 */
package app.batches

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.chooseproject.ChooseProjectViewModel
import app.data.model.Project
import app.data.repository2.ProjectRepositoryImpl
import app.data.repository2.localProjectRepository
import analytics.SettingsRepository
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.SortOption
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.await
import testutil.idleUntil
import java.io.File

/** The projects tab lists the active projects in the chosen order and counts them. */
@RunWith(RobolectricTestRunner::class)
class ProjectListTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val repository = localProjectRepository(context, db)

    @After
    fun close() = db.close()

    @Test
    fun activeProjectsAreSortedCountedAndTheSortIsKept() {
        runBlocking {
            // The createdAt values make ale newest, then Cider, then Stout. Old has archivedAt
            // set, so it should appear neither in the list nor in the count of 3.
            repository.insert(Project(name = "Stout", measureType = MeasureType.densitymeter, createdAt = 1000))
            repository.insert(Project(name = "ale", measureType = MeasureType.densitymeter, createdAt = 3000))
            repository.insert(Project(name = "Cider", measureType = MeasureType.refractometer, createdAt = 2000))
            repository.insert(Project(name = "Old", measureType = MeasureType.densitymeter, archivedAt = 5000))
        }
        // The settings live in their own preferences file under filesDir.
        val settings = SettingsRepository(context, Json,
            PreferenceDataStoreFactory.create { File(context.filesDir, "list.preferences_pb") })
        val viewModel = BatchListViewModel(settings, repository)
        // Waits until the sorted names equal expected, then returns the names the wait ended on,
        // so the assertEquals below reports the actual order if they differ.
        fun names(expected: List<String>) =
            viewModel.sortingState.await { list -> list?.map { it.project.name } == expected }?.map { it.project.name }

        // newest first until the user sorts
        assertEquals(listOf("ale", "Cider", "Stout"), names(listOf("ale", "Cider", "Stout")))
        assertEquals(3, viewModel.projectCountLiveData.await())

        // a new criterion starts descending, choosing it again flips it
        viewModel.sortingHandler.selectSort(SortOption.alphabeticallyAsc)
        // Descending by name gives Stout, Cider, ale. A case-sensitive comparison would put
        // lowercase ale first, so the expected order shows that case is ignored.
        assertEquals(listOf("Stout", "Cider", "ale"), names(listOf("Stout", "Cider", "ale")))
        viewModel.sortingHandler.selectSort(SortOption.alphabeticallyDesc)
        // After the flip the order is ascending.
        assertEquals(listOf("ale", "Cider", "Stout"), names(listOf("ale", "Cider", "Stout")))

        // Whatever sortLiveData holds is saved; the next lines expect it to be alphabeticallyAsc.
        viewModel.saveSortOption(viewModel.sortingHandler.sortLiveData.value)
        // The save completes apart from this call, so the stored flow is polled before asserting.
        idleUntil("the sort option is stored") { runBlocking { settings.sortOption.first() } == SortOption.alphabeticallyAsc }
        assertEquals(SortOption.alphabeticallyAsc, runBlocking { settings.sortOption.first() })
        // A second view model on the same settings and repository also counts 3, with the archived
        // project left out.
        assertEquals(3, ChooseProjectViewModel(settings, repository).projectCount.await())
    }

    @Test
    fun scannedBarcodeFindsOnlyTheActiveProject() = runBlocking {
        // Both projects share one barcode; only the one without archivedAt should be returned.
        repository.insert(Project(name = "Old keg", measureType = MeasureType.densitymeter, barcode = "4006381333931", archivedAt = 10))
        repository.insert(Project(name = "Keg 7", measureType = MeasureType.densitymeter, barcode = "4006381333931"))

        assertEquals("Keg 7", repository.getActiveByBarcode("4006381333931")?.name)
        // An unknown barcode gives null.
        assertEquals(null, repository.getActiveByBarcode("0000000000000"))
    }
}
