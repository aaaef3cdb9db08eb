/*
 * Tests that picking a fermentation formula for a project through AlcoholViewModel writes it to
 * that project's row and updates the observed project. It wires the view model by hand over an
 * in-memory Room database and a file-backed preferences store. It first confirms that the selected
 * formula starts as the stored default, then picks a different one and waits for the view model's
 * coroutines to finish.
 */
package app.projects.alcohol

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import analytics.SettingsRepository
import app.data.model.Project
import app.data.repository2.ProjectRepositoryImpl
import app.data.repository2.localProjectRepository
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import dagger.internal.DoubleCheck
import fermentation.FermentationMethodsFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import measurement3.MeasureUnitFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.idleUntil
import java.io.File
import javax.inject.Provider

/** A project's own alcohol correction formula replaces the stored default once it is picked. */
@RunWith(RobolectricTestRunner::class)
class AlcoholViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Each test instance gets its own in-memory database, closed after the test.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val repository = localProjectRepository(context, db)

    @After
    fun close() = db.close()

    /**
     * Polls read until it returns expected, with idleUntil running the looper in between, and
     * returns the last value read.
     */
    private fun <T> waitFor(read: () -> T, expected: T): T {
        var value = read()
        idleUntil("the view model gives $expected") { value = read(); value == expected }
        return value
    }

    @Test
    fun pickedFormulaIsStoredWithTheProject() {
        val project = Project(name = "Lager", measureType = MeasureType.densitymeter)
        runBlocking { repository.insert(project) }
        val settings = SettingsRepository(context, Json,
            PreferenceDataStoreFactory.create { File(context.filesDir, "alcohol.preferences_pb") })
        // MeasureUnitFactory and FermentationMethodsFactory need each other; the lazy DoubleCheck
        // provider reads fermentation only when first asked, which is after it is assigned at the
        // line below.
        lateinit var fermentation: FermentationMethodsFactory
        @Suppress("UNCHECKED_CAST")
        val units = MeasureUnitFactory(settings, DoubleCheck.provider(Provider { fermentation }) as DoubleCheck<Any?>)
        fermentation = FermentationMethodsFactory(settings, units)
        val viewModel = AlcoholViewModel(settings, units, fermentation, repository)
        // An observer keeps the LiveData active; without one the project would not be loaded into
        // it.
        viewModel.project.observeForever { }
        viewModel.load(project.id)

        val default = runBlocking { settings.fermentationMethod.first() }
        // Always picks a formula different from the default, so the later checks cannot pass on
        // the default alone.
        val picked = if (default == FermentationEnum.standardBeer) FermentationEnum.hanghofer else FermentationEnum.standardBeer
        // The project is loaded first: selectedFormula waits for it on the blocked main thread.
        waitFor({ viewModel.project.value?.id }, project.id)
        assertEquals(default, runBlocking { withTimeout(5000) { viewModel.selectedFormula.first() } })

        viewModel.selectFormula(picked)
        // Joins every child job of the view model scope, so the formula is written to the database
        // before the repository is read.
        runBlocking { viewModel.viewModelScope.coroutineContext[Job]!!.children.forEach { it.join() } }

        assertEquals(picked, runBlocking { repository.get(project.id)?.fermentationMethod })
        assertEquals(picked, waitFor({ viewModel.project.value?.fermentationMethod }, picked))
    }
}
