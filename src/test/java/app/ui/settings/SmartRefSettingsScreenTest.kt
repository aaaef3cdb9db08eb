/*
 * Stores a correction formula through the alcohol correction view model and waits until the
 * settings flow reports it. It then opens the settings tab, navigates to the calculation settings
 * and reads the visible text. The screen must show the correction factor label and the stored
 * formula's title, and tapping the correction row must navigate to the correction screen. The
 * formula is stored first so that the settings screen reads the new value when it opens.
 */
package app.ui.settings

import alcoholcorrectionscreen.AlcoholCorrectionViewModel
import analytics.SettingsRepository
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.enums.FermentationEnum
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.idleUntil
import testutil.openRow
import testutil.openSettingsTab
import java.time.Duration

/** A15: the SmartRef calculation settings show the stored alcohol correction and open its screen. */
@RunWith(RobolectricTestRunner::class)
class SmartRefSettingsScreenTest {

    /**
     * Advances the main looper by one second of fake time, running the posted work and delays that
     * fall due in that window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun alcoholCorrectionRowShowsTheStoredFormulaAndOpensItsScreen() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val component = app.generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        // The write is not awaited here; the wait below reads the stored flow until it returns
        // this formula.
        AlcoholCorrectionViewModel(settings).selectCorrectionMethod(FermentationEnum.refractometerSeanTerrill)
        idleUntil("the formula is stored", Duration.ofSeconds(1)) {
            runBlocking { settings.refractometerFermentationMethod.first() } == FermentationEnum.refractometerSeanTerrill
        }

        val activity = openSettingsTab(component)
        activity.navController.navigate(R.id.smartrefCalculationSettingsFragment)
        idle()
        // screenText collects the visible texts, and that collection is printed as the failure
        // message when a string is missing.
        val texts = StartApp.screenText(activity.window.decorView)
        assertTrue(texts.toString(), activity.getString(R.string.wort_correction_factor) in texts)
        assertTrue(texts.toString(), activity.getString(FermentationEnum.refractometerSeanTerrill.title) in texts)

        activity.openRow(activity.getString(R.string.alcohol_correction))
        assertEquals(R.id.alcoholCorrectionFragment, activity.navController.currentDestination!!.id)
    }
}
