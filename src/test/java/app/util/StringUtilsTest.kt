/*
 * Checks the string extensions for style keys, and for numbers written with a decimal comma and
 * grouping dots.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StringUtilsTest {

    @Test
    fun styleKeysKeepDashesApartFromSpaces() {
        // A dash becomes two underscores and a space one, so the reverse can tell them apart; only
        // the first letter comes back upper case, giving "Red-ale X".
        assertEquals("icv_project_style_red__ale_x", "Red-Ale X".toStyleKey())
        assertEquals("Red-ale X", "icv_project_style_red__ale_x".fromStyleKey())
        assertNull((null as String?).toStyleKey())
    }

    @Test
    fun numbersTakeADecimalCommaAndGroupingDots() {
        assertEquals(1.5, "1,5".parseDecimal()!!, 0.0)
        assertNull("1,5 g".parseDecimal())
        assertEquals(1234, "1.234".parseGroupedInt())
        // Text with a unit gives 0 here, where parseDecimal gives null.
        assertEquals(0, "12 kg".parseGroupedInt())
        assertEquals(0, (null as String?).parseGroupedInt())
    }
}
