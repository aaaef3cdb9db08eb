/*
 * Tests the paywall reached from the settings tab. The test first waits for the prices. It then
 * lets a purchase flow end as cancelled and checks that the paywall stays open on the purchase
 * destination. Next it grants the primary product through FakeBilling and checks that the dialog
 * closes, a success event is logged and premium is stored. The @After hook clears FakeBilling's
 * purchases so a grant made here is not seen by later tests.
 */
package com.jalrezo.masterapp.iap.views

import analytics.SettingsRepository
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.android.billingclient.api.FakeBilling
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.jalrezo.masterapp.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testutil.all
import testutil.idleUntil
import testutil.openSettingsTab

/** A30, A32: the paywall offers the subscriptions unpaid; a cancelled purchase keeps it open with its buy button back, a bought one closes it with premium and is logged. */
@RunWith(RobolectricTestRunner::class)
class PremiumProScreenTest {
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent

    @After
    fun forgetPurchases() = FakeBilling.clearForTest()

    @Test
    fun cancelledPurchaseKeepsThePaywallAndABoughtOneClosesIt() {
        val activity = openSettingsTab(component)
        activity.navController.navigate(R.id.action_global_purchaseDialog)
        // Re-evaluated on each poll, because the dialog fragment appears only after the navigation
        // has been processed.
        fun paywalls() = all(activity.supportFragmentManager).filterIsInstance<PremiumProFragment>()
        idleUntil("the paywall opens") { paywalls().isNotEmpty() }
        val paywall = paywalls().single()
        // The prices are taken from the view model's title and subtitle strings, not from views,
        // and only appear once product details have loaded.
        idleUntil("the prices are shown") { "29.99" in paywall.viewModel.title && "3.99" in paywall.viewModel.subtitle }
        val events = Firebase.analytics.events
        // The events list is read under its own lock, since events may be added from other threads
        // while the test reads it.
        assertTrue(synchronized(events) { events.any { it.first == "purchase_23_11" } })

        // The billing stand-in ends the flow as cancelled: the paywall stays, no longer loading.
        paywall.binding!!.actionButton.performClick()
        idleUntil("the cancelled purchase is handled") { paywall.billingViewModel.premiumStatus.value == true }
        assertTrue(!paywall.viewModel.loading)
        // The buy button's container becomes visible again only after the view model has left its
        // loading state.
        idleUntil("the buy button shows again") { paywall.binding!!.frameContainer.visibility == View.VISIBLE }
        assertEquals(R.id.purchaseDialog, activity.navController.currentDestination!!.id)

        // Granting the product the wrapper treats as primary completes a purchase without going
        // through the button.
        FakeBilling.grantForTest(paywall.billingViewModel.billingClientWrapper.primaryProductId)
        idleUntil("the paywall closes") { activity.navController.currentDestination!!.id != R.id.purchaseDialog }
        assertTrue(synchronized(events) { events.any { it.first == "purchase_1_yearly_success" } })
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        // first() takes the current value of the stored premium flag.
        assertTrue(runBlocking { settings.hasPremium.first() })
        // The bought subscription shows no failure alert.
        assertTrue(ShadowDialog.getShownDialogs().none { it is AlertDialog })
    }
}
