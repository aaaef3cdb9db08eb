/*
 * Checks the toggle rule of SortOptionState: choosing the active criterion flips its direction,
 * and choosing another criterion switches to it in descending order, whatever direction was asked
 * for.
 */
package app.brewing

import android.os.Looper
import com.jalrezo.masterapp.enums.SortOption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SortOptionStateTest {

    /**
     * Idles the main looper before reading, so a value that selectSort posted there is visible.
     */
    private fun SortOptionState.select(option: SortOption): SortOption? {
        selectSort(option)
        shadowOf(Looper.getMainLooper()).idle()
        return sortLiveData.value
    }

    @Test
    fun sameCriterionFlipsDirectionAndNewCriterionStartsDescending() {
        val state = SortOptionState(SortOption.createdAtDesc)
        assertEquals(SortOption.createdAtAsc, state.select(SortOption.createdAtDesc))
        assertEquals(SortOption.createdAtDesc, state.select(SortOption.createdAtAsc))
        assertEquals(SortOption.alphabeticallyDesc, state.select(SortOption.alphabeticallyAsc))
        // alphabeticallyDesc is active here, so this counts as the same criterion and flips to
        // ascending.
        assertEquals(SortOption.alphabeticallyAsc, state.select(SortOption.alphabeticallyAsc))
        assertEquals(SortOption.updatedAtDesc, state.select(SortOption.updatedAtAsc))
    }
}
