/*
 * Drives the SmartRef calculation settings through the real app under Robolectric, taking the
 * app's dependency component to reach the settings repository and the settings tab. It navigates
 * to the SmartRef calculation settings and taps the row labelled with the wort correction factor
 * string, which must land on zalraNexFragment. It then edits the prefilled text field through its
 * Compose semantics and taps save. Finally it waits for the navigation back and reads the current
 * value of the repository's zalraNexFactor flow, which must equal 1.07.
 */
package com.jalrezo.masterapp.settings.calculations.smartref.zalranex

import analytics.SettingsRepository
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.awaitNode
import testutil.click
import testutil.idleUntil
import testutil.openSettingsTab
import java.time.Duration

/** A23: the SmartRef settings' factor row opens the factor screen, and a saved factor is what the settings store gives back. */
@RunWith(RobolectricTestRunner::class)
class ZalraNexSettingsScreenTest {

    /**
     * Advances the main looper's clock by 100 ms and runs whatever became due, so posted
     * navigation and recomposition settle between steps.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun savedFactorIsStoredAndTheScreenCloses() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val component = app.generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository

        val activity = openSettingsTab(component)
        activity.navController.navigate(R.id.smartrefCalculationSettingsFragment)
        idle()
        click(activity.window.decorView, activity.getString(R.string.wort_correction_factor))
        assertEquals(R.id.zalraNexFragment, activity.navController.currentDestination!!.id)

        // the field is filled with the stored factor before it is edited
        val field = awaitNode({ activity.window.decorView }) { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null &&
                n.config.getOrNull(SemanticsProperties.EditableText)?.text?.isNotEmpty() == true
        }
        // The text is typed with a comma as decimal separator, and the final assertion expects it
        // to be stored as 1.07.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1,07"))
        idle()
        click(activity.window.decorView, activity.getString(R.string.general_save))

        idleUntil("the screen closes") { activity.navController.currentDestination!!.id != R.id.zalraNexFragment }
        assertEquals(R.id.smartrefCalculationSettingsFragment, activity.navController.currentDestination!!.id)
        // first() reads the flow's current value; the 1e-9 tolerance absorbs the floating-point
        // representation of 1.07.
        assertEquals(1.07, runBlocking { settings.zalraNexFactor.first() }, 1e-9)
    }
}
