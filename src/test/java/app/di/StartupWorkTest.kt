package app.di

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartupWorkTest {

    private fun <T> eventually(read: () -> T, done: (T) -> Boolean): T {
        var value = read()
        repeat(100) {
            if (done(value)) return value
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            value = read()
        }
        return value
    }

    @Test
    fun firstStartSeedsStylesAndDefaultLabels() {
        val app = ApplicationProvider.getApplicationContext<MasterApp>()

        val labels = eventually({ runBlocking { app.recordingLabelRepository.getAll() }.mapNotNull { it.defaultType }.toSet() }) {
            it.size == RecordingLabel.DefaultType.entries.size
        }
        assertEquals(RecordingLabel.DefaultType.entries.toSet(), labels)

        val customValues = eventually({ runBlocking { app.recordingCustomValueRepository.getAll() }.mapNotNull { it.defaultType }.toSet() }) {
            it.size == RecordingCustomValueDefaultType.entries.size
        }
        assertEquals(RecordingCustomValueDefaultType.entries.toSet(), customValues)

        val styles = eventually({ runBlocking { fetchStylesCoroutine(app) } as List<*> }) { it.isNotEmpty() }
        assertTrue(styles.isNotEmpty())
    }
}
