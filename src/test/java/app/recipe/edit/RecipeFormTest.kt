/*
 * Tests the add-recipe form view model against a local backend and a real app database.
 * paleAleForm fills the form's fields; save runs validation, idles the main looper and then awaits
 * the saveRecipe result through a liveData builder. The first test saves an out-of-range gravity
 * and then a valid one; the second saves a form with an http address. The backend and database are
 * closed after each test.
 */
package app.recipe.edit

import analytics.SettingsRepository
import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.liveData
import androidx.test.core.app.ApplicationProvider
import app.data.model.RecipeEntity
import app.data.repository.ApiService
import app.data.repository.UserProvider
import app.data.repository2.LogRepositoryImpl
import app.data.repository2.RecipeRepositoryImpl
import app.data.repository2.StyleDeviceDaoHolder
import app.ui.devices.Resource
import backend.LocalBackend
import com.jalrezo.masterapp.data.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.backendApi
import testutil.await
import org.robolectric.annotation.Config
import java.io.File

/** A18 add recipe: out-of-range input saves nothing; a valid form is stored with its web address made https. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipeFormTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val backend = LocalBackend()
    /**
     * The full app database is built here, not an in-memory one, and is closed in close().
     */
    private val db = AppDatabase.buildDatabase(context)
    private val logs = LogRepositoryImpl(db.getLogEventDao(), Dispatchers.IO)
    /**
     * The preferences live in their own file so these tests do not share settings with the app's
     * default store.
     */
    private val settings = SettingsRepository(context, Json, PreferenceDataStoreFactory.create { File(context.filesDir, "form.preferences_pb") })
    private val api: ApiService = backendApi(backend.baseUrl, logs)
    private val recipes = RecipeRepositoryImpl(UserProvider(context, db, settings) { api }, logs, settings, db.getRecipeDao(), api)

    @After
    fun close() {
        backend.close()
        db.close()
    }

    /** Checks the form as each edit does, then saves it as the form's save action does. */
    private fun BeerColorConverterViewModel.save(): Resource<RecipeEntity>? {
        // Validation posts its results to the main looper, which is idled before saving so that
        // the save sees them.
        validateInputs()
        shadowOf(Looper.getMainLooper()).idle()
        // saveRecipe runs inside a liveData builder scope, and await returns the value it emits,
        // or null.
        return liveData { saveRecipe(this) }.await()
    }

    /** A pale ale filled in as the form's fields take it, with the given gravity and address. */
    private fun paleAleForm(gravity: String, address: String) =
        BeerColorConverterViewModel(recipes, StyleDeviceDaoHolder(db.getStyleDao(), 1), settings).apply {
            // Gravities are typed as strings in the form; the final gravity, days and name stay
            // fixed while each test varies gravity and address.
            fermentationHintState.value = "Pale Ale"
            specificGravityInput.value = gravity
            finalGravityInput.value = "1.010"
            fermentationDaysInput.value = "14"
            colorInput.value = address
        }

    @Test
    fun invalidFormSavesNothingAndValidFormIsStored() {
        // A gravity of "1,5" is out of range, so the save reports an error and the address is
        // never stored.
        val form = paleAleForm("1,5", "Brew.example/pale")

        assertTrue(form.save()!!.isError)
        assertEquals(emptyList<RecipeEntity>(), runBlocking { recipes.getAll() })

        // With the decimal comma, "1,050" is read as 1.05.
        form.specificGravityInput.value = "1,050"
        val saved = form.save()!!
        assertTrue(saved.isSuccess)
        val stored = runBlocking { recipes.getAll() }.single()
        assertEquals("Pale Ale", stored.name)
        assertEquals(1.05, stored.originalGravitySG, 0.0)
        assertEquals(14, stored.fermentationDays)
        assertEquals("https://brew.example/pale", stored.url)
    }

    /** A web address typed with http:// is stored as typed. */
    @Test
    fun httpAddressIsStored() {
        val form = paleAleForm("1,050", "http://brew.example/pale")

        assertTrue(form.save()!!.isSuccess)
        assertEquals("http://brew.example/pale", runBlocking { recipes.getAll() }.single().url)
    }
}
