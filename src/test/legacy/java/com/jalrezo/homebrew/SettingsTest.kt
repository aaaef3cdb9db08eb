/*
 * Drives the settings tab of the started app through its sub-pages and checks that each choice is
 * stored in SharedPreferencesUtil and shown back. Every test begins with LegacyApp.start(), which
 * waits until the default project exists, then opens settings through the bottom navigation and
 * moves between pages by calling view-model handlers or clicking views, with idle() so fragment
 * transactions have run before the new page is read. Database access goes through
 * LegacyApp.offMain and polling through LegacyApp.waitFor, since Room work runs off the main
 * thread. Two tests switch Robolectric to native graphics or a fixed screen so drawing and touch
 * hit-testing work on real pixels and sizes.
 */
package com.jalrezo.homebrew

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.jalrezo.homebrew.database.models.Log
import org.robolectric.Shadows.shadowOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jalrezo.homebrew.LegacyApp.idle
import com.jalrezo.homebrew.LegacyApp.start
import com.jalrezo.homebrew.base.views.BaseActionSheetFragment
import com.jalrezo.homebrew.base.views.BaseFragment
import com.jalrezo.homebrew.databinding.FragmentAboutBinding
import com.jalrezo.homebrew.databinding.FragmentAlcoholCalulationBinding
import com.jalrezo.homebrew.databinding.FragmentMeasurementModeBinding
import com.jalrezo.homebrew.databinding.FragmentMeasurementUnitBinding
import com.jalrezo.homebrew.settings.measurement_unit.views.MeasurementUnitFragment
import com.jalrezo.homebrew.utils.MeasurementUnitUtil
import com.jalrezo.homebrew.settings.about.views.AboutFragment
import com.jalrezo.homebrew.settings.alcohol_calculation.views.AlcoholCalulationFragment
import com.jalrezo.homebrew.settings.color_theme.views.ColorThemeFragment
import com.jalrezo.homebrew.settings.debug.views.DebugFragment
import com.jalrezo.homebrew.settings.measurement_mode.views.MeasurementModeFragment
import com.jalrezo.homebrew.settings.premium_member.views.PremiumMembershipFragment
import com.jalrezo.homebrew.settings.views.SettingsFragment
import com.jalrezo.homebrew.utils.AlcoholCalculationUtil
import com.jalrezo.homebrew.utils.ColorThemeUtil
import com.jalrezo.homebrew.utils.SharedPreferencesUtil
import com.jalrezo.homebrew.utils.TemperatureUnitUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Clicks the bottom-nav settings button and drains the looper; the cast fails the test if
     * another fragment ended up shown.
     */
    private fun openSettings(activity: MainActivity): SettingsFragment {
        activity.findViewById<View>(R.id.activity_main_bottom_nav_settings).performClick()
        idle()
        return activity.currentShownFragment as SettingsFragment
    }

    /**
     * Reified so the cast to F is checked at run time; idle() first so a pending navigation has
     * replaced the current fragment before it is read.
     */
    private inline fun <reified F : BaseFragment> shown(activity: MainActivity): F {
        idle()
        return activity.currentShownFragment as F
    }

    /**
     * Takes the binding already attached to the fragment's root view; the !! turns a page inflated
     * without data binding into a test failure.
     */
    private fun <B : ViewDataBinding> binding(fragment: BaseFragment): B = DataBindingUtil.getBinding(fragment.requireView())!!

    @Test
    fun continuousModeNeedsPremiumOrAnEasyDens() {
        val activity = start()
        openSettings(activity).viewModel.onMeasurementModeClicked()
        val mode = shown<MeasurementModeFragment>(activity)

        // With no premium and no EasyDens flag, continuous mode opens the premium page in the
        // overlay frame and leaves the setting off.
        binding<FragmentMeasurementModeBinding>(mode).viewModel!!.onContinuousClicked()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.activity_main_complete_overlay_frame_layout) is PremiumMembershipFragment)
        assertFalse(SharedPreferencesUtil.getContinuousMeasurementEnabled(activity))

        // Closes the premium overlay; the same mode page and view model take the second click.
        activity.navigateBack()
        // With the gen-two EasyDens flag set, the same click must now turn continuous mode on.
        SharedPreferencesUtil.usedEasyDensGenTwo = true
        binding<FragmentMeasurementModeBinding>(mode).viewModel!!.onContinuousClicked()
        assertTrue(SharedPreferencesUtil.getContinuousMeasurementEnabled(activity))
    }

    @Test
    fun quickModeKeepsTheChosenTemperatureUnit() {
        val activity = start()
        // Fahrenheit is stored first, so the check shows that choosing quick mode does not reset
        // the unit.
        SharedPreferencesUtil.setTemperatureUnit(activity, TemperatureUnitUtil.MODE_FAHRENHEIT)
        openSettings(activity).viewModel.onMeasurementModeClicked()
        binding<FragmentMeasurementModeBinding>(shown<MeasurementModeFragment>(activity)).viewModel!!.onQuickClicked()
        assertEquals(TemperatureUnitUtil.MODE_FAHRENHEIT, SharedPreferencesUtil.getTemperatureUnit(activity))
    }

    @Test
    fun choicesAreStoredAndShown() {
        val activity = start()
        val settings = openSettings(activity)

        // The F segment is clicked as a view, so the listener set up by the layout is what writes
        // the unit.
        activity.findViewById<View>(R.id.fragment_settings_temp_unit_switcher_f_tv).performClick()
        assertEquals(TemperatureUnitUtil.MODE_FAHRENHEIT, SharedPreferencesUtil.getTemperatureUnit(activity))

        settings.viewModel.onMeasurementUnitClicked()
        binding<FragmentMeasurementUnitBinding>(shown<MeasurementUnitFragment>(activity)).viewModel!!.onPlatoClicked()
        assertEquals(MeasurementUnitUtil.MODE_PLATO, SharedPreferencesUtil.getDefinedUnit(activity))
        // Each page is left with navigateBack() and idle() so the settings fragment is current
        // again before its next handler is called.
        activity.navigateBack()
        idle()

        settings.viewModel.onAlcoholCalulationClicked()
        binding<FragmentAlcoholCalulationBinding>(shown<AlcoholCalulationFragment>(activity)).viewModel!!.onStandardClicked()
        assertEquals(AlcoholCalculationUtil.STANDARD_STRING, SharedPreferencesUtil.alcoholCalculationFormula)
        activity.navigateBack()
        idle()
        // After returning, the settings row must show the text for the stored formula.
        assertEquals(AlcoholCalculationUtil.getCurrentAlcoholCalulationText(), settings.viewModel.chosenAlcoholFormulaText.get())

        settings.viewModel.onColorThemeClicked()
        shown<ColorThemeFragment>(activity).requireView().findViewById<View>(R.id.fragment_color_theme_neutral_container).performClick()
        assertEquals(ColorThemeUtil.MODE_NEUTRAL, SharedPreferencesUtil.getColorTheme(activity))
        activity.navigateBack()
        idle()

        settings.viewModel.onAboutClicked()
        val about = binding<FragmentAboutBinding>(shown<AboutFragment>(activity)).viewModel!!
        // The version is checked only by its ending, so any prefix the page adds does not matter.
        assertTrue(about.versionName.get()!!.endsWith("1.2.4"))
        activity.navigateBack()
        idle()

        // After ten taps on the measurement title the debug page must be the current fragment.
        repeat(10) { settings.viewModel.onMeasurementTitleClicked() }
        shown<DebugFragment>(activity)
    }

    @Test
    fun theChosenUnitIsMarked() {
        // The click goes to the title's parent, the row as a whole, as a tap on the row would.
        val activity = start()
        (openSettings(activity).requireView().findViewById<View>(R.id.fragment_settings_measure_unit_title).parent as View).performClick()
        val page = shown<MeasurementUnitFragment>(activity).requireView()
        (page.findViewById<View>(R.id.fragment_measurement_unit_plato_tv).parent as View).performClick()
        idle()

        // The Plato mark must be visible with a drawable set, while the other row's mark stays
        // INVISIBLE.
        val plato = page.findViewById<ImageView>(R.id.fragment_measurement_unit_plato_check_iv)
        assertEquals(View.VISIBLE, plato.visibility)
        assertNotNull(plato.drawable)
        assertEquals(View.INVISIBLE, page.findViewById<View>(R.id.fragment_measurement_unit_sg_current_temp_check_iv).visibility)
    }

    /**
     * Native graphics mode makes draw() paint real pixels into the bitmap that marked() reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theChosenTemperatureUnitStandsOutFromThePageAndMovesOnTap() {
        val activity = start()
        openSettings(activity)
        val f = activity.findViewById<View>(R.id.fragment_settings_temp_unit_switcher_f_tv)
        val c = activity.findViewById<View>(R.id.fragment_settings_temp_unit_switcher_c_tv)
        // Drawn on the white page, a chosen segment shows a mark in its padding beside the text.
        fun marked(segment: View): Boolean {
            // Erased to white first, so only a background or mark the segment draws itself can
            // change the sampled pixel.
            val picture = Bitmap.createBitmap(segment.width, segment.height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            segment.draw(Canvas(picture))
            // The pixel at x=0 and half the height, for example row 40 of an 80-pixel segment,
            // lies left of the centred text.
            return picture.getPixel(0, segment.height / 2) != Color.WHITE
        }

        f.performClick()
        idle()
        assertTrue(marked(f))
        assertFalse(marked(c))
        // Tapping C must move the mark to C and take it off F.
        c.performClick()
        idle()
        assertTrue(marked(c))
        assertFalse(marked(f))
    }

    /**
     * A fixed screen size and density give every run the same layout for scrolling and
     * hit-testing.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun theLastRowIsReachedByScrollingAndATapOpensIt() {
        val activity = start()
        openSettings(activity)
        val about = activity.findViewById<View>(R.id.fragment_settings_about_title).parent as View
        // Asks the scrolling parent to bring the About row into view; idle() lets the scroll
        // finish before its position is read.
        about.requestRectangleOnScreen(Rect(0, 0, about.width, about.height))
        idle()

        // The tap point is the row's centre in window coordinates; a row at (0, 1500) of size
        // 822x120 gives (411, 1560).
        val at = IntArray(2).also { about.getLocationInWindow(it) }
        val x = at[0] + about.width / 2f
        val y = at[1] + about.height / 2f
        val time = SystemClock.uptimeMillis()
        // A down and an up at one point go through the decor view, so the real touch dispatch
        // decides which view receives the click.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        shown<AboutFragment>(activity)
    }

    @Test
    fun supportMailCarriesTheLogsEncrypted() {
        val activity = start()
        // A log row with known text is written to the logEvent database so the attachment can be
        // searched for it.
        LegacyApp.offMain("logEvent") { it.logDao().insert(Log("scanned twice", 1_000L)) }

        openSettings(activity).viewModel.onEmailSupportClicked()
        var mail: Intent? = null
        // The mail is built after database reads off the main thread, so the test polls until a
        // started activity is recorded.
        LegacyApp.waitFor("the support mail") { mail = shadowOf(activity).nextStartedActivity; mail != null }

        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail!!.action)
        assertEquals("support@vendor.example", mail!!.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        val attachment = mail!!.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.single()
        // The attachment is served through the app's FileProvider authority, whose cached roots
        // start() clears.
        assertEquals("com.jalrezo.homebrew.provider", attachment.authority)
        // The only file in external_files is the exported log; it must be non-empty yet must not
        // contain the plain log text.
        val logs = java.io.File(activity.filesDir, "external_files").listFiles()!!.single().readText()
        assertTrue(logs.isNotEmpty())
        assertFalse(logs.contains("scanned twice"))
    }

    @Test
    fun turningTheScreenWhileTheDeviceSheetIsOpenClosesTheSheet() {
        val activity = start()
        openSettings(activity).viewModel.onEasyDensClicked()
        idle()
        // single() fails unless exactly one action sheet is open before recreation.
        activity.supportFragmentManager.fragments.filterIsInstance<BaseActionSheetFragment>().single()

        // recreate() builds a new MainActivity; instance must point to it, and its fragment
        // manager must hold no action sheet.
        activity.recreate()
        idle()
        assertTrue(MainActivity.instance !== activity)
        assertEquals(emptyList<BaseActionSheetFragment>(), MainActivity.instance.supportFragmentManager.fragments.filterIsInstance<BaseActionSheetFragment>())
    }
}
