/*
 * Decodes the bundled wine_styles.json asset into Style entries, maps them to rows with
 * toEntities, and checks the rows for unique names, the Irish Stout values, drawable icons and
 * ordered ranges.
 */
package app.mapping

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.styles.navigation.Style
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start-up seeding reads assets/wine_styles.json as style-guide entries and stores them as style rows. */
@RunWith(RobolectricTestRunner::class)
class StyleSeedTest {

    @Test
    fun assetSeedsStyleRows() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The whole asset is read and decoded as UTF-8.
        val text = context.assets.open("wine_styles.json").use { it.readBytes().decodeToString() }
        val rows = Json.decodeFromString(ListSerializer(Style.serializer()), text).toEntities()

        // The set is smaller than the list if any name repeats.
        assertEquals(rows.size, rows.map { it.name }.toSet().size)
        val stout = rows.single { it.name == "Irish Stout" }
        assertEquals(1.036, stout.minOriginalGravitySG!!, 0.0)
        assertEquals(1.011, stout.maxFinalGravitySG!!, 0.0)
        assertEquals(40, stout.maxColorSRM)
        assertEquals("icv_project_style_stout", stout.styleIcon)
        assertNull(stout.lastUsedAt)
        for (row in rows) {
            // getIdentifier returns 0 for an unknown name, so every styleIcon must name an
            // existing drawable; the icon name is the failure message.
            assertNotEquals(row.styleIcon, 0, context.resources.getIdentifier(row.styleIcon, "drawable", context.packageName))
            // The !! fails on a null bound, and the row's name is the failure message.
            assertTrue(row.name, row.minOriginalGravitySG!! <= row.maxOriginalGravitySG!!)
            assertTrue(row.name, row.minABV!! <= row.maxABV!!)
            assertTrue(row.name, row.minBitternessIBU!! <= row.maxBitternessIBU!!)
        }
    }
}
