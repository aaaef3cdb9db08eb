/*
 * Renders the wort correction note in Compose inside a bare ComponentActivity and checks that its
 * info icon and its text are both shown. The icon is found by its content description and its
 * width checked against a fixed size in dp, and the text by the wort_corrected string.
 */
package app.measure.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.theme.AppTheme
import com.jalrezo.masterapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.awaitNode
import testutil.hasText

/**
 * Runs with a plain Application, so the app's own application class is not created for this test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CorrectionNoteTest {

    @Test
    fun wortCorrectionNoteShowsTheInfoIconBesideItsText() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme(darkTheme = false) { showWortCorrected() } }
        val screen = { activity.window.decorView }
        val icon = awaitNode(screen) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Wort correction info icon") }
        // The icon must be 7 dp wide: at a display density of 2.0 that is 14 px, allowed to differ
        // by 1 px.
        assertEquals(7 * activity.resources.displayMetrics.density, icon.size.width.toFloat(), 1f)
        awaitNode(screen, hasText(activity.getString(R.string.wort_corrected)))
    }
}
