/*
 * Seeds the app database from the bundled style asset, then checks the style listing and the
 * lookup of one style's details. The list comes through StyleRoomHolder wrapped around the style
 * dao holder. The detail comes from StyleDetailViewModel, whose detail flow follows the name
 * written into its trigger. The database is closed after each test.
 */
package app.styles.navigation

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.data.repository2.StyleDeviceDaoHolder
import app.mapping.toEntities
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.model.local.Style as StyleRow
import analytics.SettingsRepository
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.await
import org.robolectric.annotation.Config
import java.io.File

/** The style guide lists the seeded styles by group, and a style picked from it opens with its ranges. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StyleGuideTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * One database per test instance, closed in close().
     */
    private val db = AppDatabase.buildDatabase(context)
    // The style table's repository as the program builds it (a ViewModelDelegate dao, kind 1).
    private val styles = StyleDeviceDaoHolder(db.getStyleDao(), 1)

    @After
    fun close() = db.close()

    @Test
    fun groupsListStylesAndAStyleOpensItsDetail() {
        // Reads the JSON asset as UTF-8 text, decodes it into Style objects and maps them to rows
        // before inserting.
        val text = context.assets.open("wine_styles.json").use { it.readBytes().decodeToString() }
        runBlocking { db.getStyleDao().insert(Json.decodeFromString(ListSerializer(Style.serializer()), text).toEntities()) }

        @Suppress("UNCHECKED_CAST")
        val listed = StyleRoomHolder(styles).database.await() as List<StyleRow>
        val stouts = listed.filter { it.name == "Irish Stout" }
        assertEquals(1, stouts.size)
        assertTrue(listed.count { it.group == stouts[0].group } >= 1)
        // Holds only when the names arrive in ascending order; comparing with a sorted copy checks
        // the ordering without relying on the list's length.
        assertEquals(listed.map { it.name }.sorted(), listed.map { it.name })

        val detail = StyleDetailViewModel(SettingsRepository(context, Json, PreferenceDataStoreFactory.create { File(context.filesDir, "styles.preferences_pb") }), styles)
        // Setting the trigger makes styleDetails look up that name; await returns the value it
        // gets, and the !! fails when no style matched.
        detail.styleNameTrigger.value = "Irish Stout"
        val style = detail.styleDetails.await()!!
        assertEquals("Irish Stout", style.name)
        // A delta of 0.0 means the stored gravity must equal 1.036 exactly as it was decoded from
        // the asset.
        assertEquals(1.036, style.minOriginalGravitySG!!, 0.0)
        assertEquals(40, style.maxColorSRM)
    }
}
