/*
 * Launches MainActivity under Robolectric and checks what a start shows: the home tab and welcome
 * sheet on first launch, switching between the three bottom tabs, the overlays chosen from stored
 * EasyDens flags, and a single fragment in the main frame after recreation. Each test builds the
 * activity, either from the launcher intent or directly, then drains the main looper so posted
 * fragment transactions and delayed posts have run before any assertion. Preferences are written
 * straight into the "MainActivity" file before the activity is built, so start-up reads them on
 * its first pass.
 */
package com.jalrezo.homebrew

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.jalrezo.homebrew.batches.views.BatchesFragment
import com.jalrezo.homebrew.home.views.HomeFragment
import com.jalrezo.homebrew.onboarding.views.WelcomeFragment
import com.jalrezo.homebrew.utils.SharedPreferencesUtil
import com.jalrezo.homebrew.settings.views.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import com.jalrezo.homebrew.custom_views.InfoModalFragment
import java.time.Duration
import android.app.Application
import androidx.databinding.DataBindingUtil
import com.jalrezo.homebrew.custom_views.NewEasyDensDiscountFragment
import com.jalrezo.homebrew.databinding.FragmentNewEasyDensDiscountBinding

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    @Test
    fun launcherStartsTheThreeTabs() {
        val app: Application = RuntimeEnvironment.getApplication()
        val launch: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The manifest's launcher entry must resolve to MainActivity, so this test starts the same
        // screen a user's tap on the icon would.
        assertEquals(MainActivity::class.java.name, launch.component!!.className)

        // setup() runs create, start, resume and visible; the idle afterwards runs the fragment
        // transactions those callbacks posted.
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ACTIVE_TAB.HOME, activity.activeTab)
        assertTrue(activity.currentShownFragment is HomeFragment)
        // first launch: the welcome sheet, once
        assertTrue(activity.supportFragmentManager.fragments.any { it is WelcomeFragment })
        // The flag is cleared after the sheet is shown; this is what keeps a later launch from
        // showing the sheet again.
        assertFalse(SharedPreferencesUtil.isFirstAppStart())

        activity.findViewById<android.view.View>(R.id.activity_main_bottom_nav_batches).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ACTIVE_TAB.BATCHES, activity.activeTab)
        assertTrue(activity.currentShownFragment is BatchesFragment)
        // isVisible needs the fragment to be added, attached to a view and not hidden, so a tab
        // change that only swapped the reference would fail here.
        assertTrue(activity.currentShownFragment!!.isVisible)

        activity.findViewById<android.view.View>(R.id.activity_main_bottom_nav_settings).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ACTIVE_TAB.SETTINGS, activity.activeTab)
        assertTrue(activity.currentShownFragment is SettingsFragment)
        assertTrue(activity.currentShownFragment!!.isVisible)

        // The measurement button leads back to the home tab.
        activity.findViewById<android.view.View>(R.id.activity_main_bottom_nav_measurement).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ACTIVE_TAB.HOME, activity.activeTab)
        assertTrue(activity.currentShownFragment is HomeFragment)
    }

    @Test
    fun easyDensUsersWithoutPremiumSeeTheUnlockedFeaturesOnce() {
        val app: Application = RuntimeEnvironment.getApplication()
        // Activity.getPreferences of MainActivity: the file the app keeps its settings in
        app.getSharedPreferences("MainActivity", android.content.Context.MODE_PRIVATE).edit()
            .putBoolean("usedEasyDensGenTwo", true).commit()

        // Built without the launcher intent; here the stored flag alone decides which overlay
        // appears.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Three seconds of looper time let delayed posts that open the overlay run, which a plain
        // idle() would leave pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertTrue(activity.overlayFragmentVisible)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.activity_main_complete_overlay_frame_layout) is InfoModalFragment)
        assertTrue(SharedPreferencesUtil.shownUnlockFeatures)
        // The drawn discount code must lie between 1 and 3 inclusive.
        assertTrue(SharedPreferencesUtil.getNewEasyDensDiscountCode() in 1..3)
    }

    @Test
    fun genOneUsersAreOfferedTheNewEasyDensWithTheirDiscount() {
        val app: Application = RuntimeEnvironment.getApplication()
        // shownUnlockFeatures is set so the unlock-features sheet does not take the overlay frame,
        // and code 3 is the code whose text is checked below.
        app.getSharedPreferences("MainActivity", android.content.Context.MODE_PRIVATE).edit()
            .putBoolean("usedEasyDensGenOne", true).putBoolean("shownUnlockFeatures", true)
            .putInt("newEasyDensDiscountCode", 3).commit()

        // The offer comes on one launch in five.
        var activity: MainActivity? = null
        // If the offer comes on one launch in five, missing it 80 times in a row has a chance of
        // (4/5)^80, about two in a hundred million.
        for (launch in 1..80) {
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val overlay = controller.get().supportFragmentManager.findFragmentById(R.id.activity_main_complete_overlay_frame_layout)
            if (overlay is NewEasyDensDiscountFragment) { activity = controller.get(); break }
            // A launch without the offer is torn down, so earlier activities do not stay resumed
            // alongside the next one.
            controller.pause().stop().destroy()
        }
        // If none of the 80 launches showed the offer, activity is still null and the !! fails the
        // test here.
        val offer = activity!!.supportFragmentManager.findFragmentById(R.id.activity_main_complete_overlay_frame_layout)!!
        // The view model is read from the fragment's data binding, so the assertions see the same
        // observable fields the layout shows.
        val model = DataBindingUtil.getBinding<FragmentNewEasyDensDiscountBinding>(offer.requireView())!!.viewModel!!
        assertTrue(model.showDiscountText.get())
        assertEquals(app.getString(R.string.save_ten_with_code_easy), model.discountText.get())

        model.getNowClicked()
        // The shadow records the started intent instead of opening it, so its data URI can be
        // checked for the discount suffix.
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.endsWith("_upselling_code10"))
        model.onCloseClicked()
        assertFalse(activity.overlayFragmentVisible)
    }

    @Test
    fun turningTheScreenKeepsOneScreenInTheFrame() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() destroys the activity and rebuilds its fragments from saved state, where a
        // second copy of the tab fragment could appear.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val shown = controller.get().supportFragmentManager.fragments.filter { it.id == R.id.activity_main_frame_layout }
        // Exactly one fragment sits in the main frame, and it is the one the new activity reports
        // as shown.
        assertEquals(listOf(controller.get().currentShownFragment), shown)
    }
}
