/*
 * Walks through settings to the EasyDens temperature coefficient screen. It checks that a premium
 * member's value is stored, shown with six decimals and can be reset, and that a non-member is
 * sent to the purchase dialog and keeps the default. enterCoefficient does the shared path: it
 * clears the premium flag and the stored coefficient, grants a fake purchase when asked, opens the
 * screen row by row, types the value and clicks binding.errorText. The tests expect that click to
 * store the value or open the paywall. Fake purchases are cleared after each test so a grant
 * cannot carry into the next one.
 */
package com.jalrezo.masterapp.settings.calculations.easydens.views

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.enums.JalreZoApp
import com.android.billingclient.api.FakeBilling
import com.jalrezo.masterapp.settings.views.SettingsFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.awaitNode
import testutil.hasText
import testutil.idleUntil
import testutil.openRow
import testutil.openSettingsTab
import testutil.shownPage
import java.time.Duration

/** A23: settings → calculations → EasyDens → temperature coefficient; saving it is for premium members. */
@RunWith(RobolectricTestRunner::class)
class TemperatureCoefficientScreenTest {

    /**
     * Moves the main looper's clock on by one second, so posted and delayed tasks due in that time
     * run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @After
    fun forgetPurchases() = FakeBilling.clearForTest()

    /**
     * Lazy, so the component is looked up during the test, after Robolectric has created the
     * application.
     */
    private val component by lazy { ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent }
    private val settings: SettingsRepository by lazy { component.dataStoreRepositoryProvider.get() as SettingsRepository }

    /** Opens the temperature coefficient screen the way a user does and types [value] into it. */
    private fun enterCoefficient(value: String, premium: Boolean): MainActivity {
        // Every test starts as a non-member with no stored coefficient, so the default 0.000330
        // shows.
        val activity = openSettingsTab(component) {
            it[PreferenceKeys.premiumMember] = false
            it.remove(PreferenceKeys.alphaCoefficient)
        }
        if (premium) {
            // Grants the current app's yearly subscription id; the settings store then learns of
            // it on another thread.
            FakeBilling.grantForTest(JalreZoApp.currentApp.appConfig.yearlySubscriptionId)
            // The purchase reaches the settings store on a background thread
            idleUntil("premium is stored", Duration.ofSeconds(1)) { runBlocking { settings.hasPremium.first() } }
            assertTrue(runBlocking { settings.hasPremium.first() })
        }
        (activity.shownPage() as SettingsFragment).binding.emailField.root.performClick()
        idle()
        // The click on emailField in the settings page leads to the calculations page, and this
        // assert pins that.
        assertEquals(R.id.calculationsFragment, activity.navController.currentDestination!!.id)
        activity.openRow(activity.getString(R.string.easydens))
        assertEquals(R.id.easydensCalculationSettingsFragment, activity.navController.currentDestination!!.id)
        val texts = StartApp.screenText(activity.window.decorView)
        assertTrue(texts.toString(), activity.getString(R.string.alcohol_calculation) in texts)
        // The stored default 0.00033 is shown with six decimals as "0.000330" before anything is
        // typed.
        assertTrue(texts.toString(), "0.000330" in texts)
        activity.openRow(activity.getString(R.string.temperature_coefficient))
        assertEquals(R.id.temperatureCoefficientFragment, activity.navController.currentDestination!!.id)
        val fragment = activity.shownPage() as TemperatureCoefficientFragment
        fragment.binding.valueInput.setText(value)
        // For a premium member this is expected to store the value and close the screen; otherwise
        // it opens the purchase dialog.
        fragment.binding.errorText.performClick()
        idle()
        return activity
    }

    @Test
    fun premiumMemberStoresTheCoefficientAndSeesIt() {
        // Typed with a comma as the decimal mark, and expected to be stored as 0.25f.
        val activity = enterCoefficient("0,25", premium = true)
        // Polls until both the store write and the navigation back to the EasyDens page are done,
        // since they finish at different times.
        idleUntil("the coefficient is stored and the screen closes", Duration.ofSeconds(1)) {
            runBlocking { settings.getBeerCoefficient().first() } == 0.25f &&
                activity.navController.currentDestination!!.id == R.id.easydensCalculationSettingsFragment
        }
        assertEquals(0.25f, runBlocking { settings.getBeerCoefficient().first() })
        assertEquals(R.id.easydensCalculationSettingsFragment, activity.navController.currentDestination!!.id)
        idle()
        // 0.25 is shown with six decimals as "0.250000".
        assertTrue("0.250000" in StartApp.screenText(activity.window.decorView))
    }

    /** The reset button stores the default coefficient again and shows it. */
    @Test
    fun resetStoresTheDefaultCoefficient() {
        val activity = enterCoefficient("0,25", premium = true)
        idleUntil("the screen closes", Duration.ofSeconds(1)) {
            activity.navController.currentDestination!!.id == R.id.easydensCalculationSettingsFragment
        }
        activity.openRow(activity.getString(R.string.temperature_coefficient))
        val fragment = activity.shownPage() as TemperatureCoefficientFragment
        // Reopening the screen shows the value stored by the first save.
        assertEquals("0.250000", fragment.binding.valueInput.text.toString())
        // Clicking binding.unitText resets the value; the default 0.00033f is then stored and
        // shown as "0.000330".
        fragment.binding.unitText.performClick()
        idleUntil("the default is stored", Duration.ofSeconds(1)) { runBlocking { settings.getBeerCoefficient().first() } == 0.00033f }
        assertEquals("0.000330", fragment.binding.valueInput.text.toString())
    }

    /** The EasyDens page lists its two rows one below the other. */
    @Test
    fun easyDensRowsShowOneBelowTheOther() {
        val activity = openSettingsTab(component)
        (activity.shownPage() as SettingsFragment).binding.emailField.root.performClick()
        idle()
        activity.openRow(activity.getString(R.string.easydens))
        val alcohol = awaitNode({ activity.window.decorView }, hasText(activity.getString(R.string.alcohol_calculation)))
        val coefficient = awaitNode({ activity.window.decorView }, hasText(activity.getString(R.string.temperature_coefficient)))
        // Passes when the first row's bottom is at or above the second row's top; the message
        // prints both bounds.
        assertTrue("${alcohol.boundsInRoot} ${coefficient.boundsInRoot}", alcohol.boundsInRoot.bottom <= coefficient.boundsInRoot.top)
    }

    @Test
    fun withoutPremiumSavingOpensThePaywallAndKeepsTheDefault() {
        val activity = enterCoefficient("0.5", premium = false)
        // Without premium the save opens the purchase dialog, and the coefficient stays at
        // 0.00033f.
        assertEquals(R.id.purchaseDialog, activity.navController.currentDestination!!.id)
        assertEquals(0.00033f, runBlocking { settings.getBeerCoefficient().first() })
    }
}
