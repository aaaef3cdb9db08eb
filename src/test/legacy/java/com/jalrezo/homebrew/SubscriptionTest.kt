/*
 * Checks that the premium paywall blocks new batches until a subscription is bought, driving the
 * app through a Robolectric-run activity. The billing store's product and purchase lists are
 * filled before the app loads its products, then read when the user taps subscribe. With no
 * purchase the tap grants nothing. With a purchased yearly product it sets the premium flag and
 * closes the overlay, and adding a batch then opens the add screen. Those lists are reached
 * through the class, not an instance, so every test shares them and emptyStore clears them after
 * each one.
 */
package com.jalrezo.homebrew

import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.jalrezo.homebrew.LegacyApp.idle
import com.jalrezo.homebrew.LegacyApp.offMain
import com.jalrezo.homebrew.LegacyApp.openBatchesTab
import com.jalrezo.homebrew.LegacyApp.start
import com.jalrezo.homebrew.LegacyApp.waitFor
import com.jalrezo.homebrew.batches.views.BatchAddFragment
import com.jalrezo.homebrew.database.models.Project
import com.jalrezo.homebrew.iap.IAPManager
import com.jalrezo.homebrew.settings.premium_member.views.PremiumMembershipFragment
import com.jalrezo.homebrew.settings.premium_member.viewmodels.PremiumMembershipViewModel
import com.jalrezo.homebrew.utils.SharedPreferencesUtil
import androidx.databinding.DataBindingUtil
import com.jalrezo.homebrew.databinding.FragmentPremiumMembershipBinding
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {

    private val yearly = "homebrew.fullaccess.one.year.free.yearly"

    @After
    fun emptyStore() {
        BillingClient.products.clear()
        BillingClient.purchases.clear()
    }

    @Test
    fun paywallStaysLockedUntilTheSubscriptionIsBought() {
        // The three products must be in the store before loadAllSKUs runs, so that the load sees
        // them.
        BillingClient.products.addAll(listOf(yearly, "homebrew.fullaccess.one.week.free.monthly", "homebrew.fullaccess.one.week.free.yearly")
            .map { SkuDetails(it, "4.99 EUR") })
        val activity = start()
        IAPManager.loadAllSKUs()
        // Inserts nine projects, Batch 2 to Batch 10, off the main thread; the paywall must show
        // on the add tap with this list, or the cast below fails.
        offMain("project") { db -> for (i in 2..10) db.projectDao().insert(Project("Batch $i", 0L, 0, null, 0, 0)) }
        openBatchesTab(activity, 10)
        activity.findViewById<View>(R.id.fragment_batches_add_tv).performClick()
        idle()
        val paywall = activity.supportFragmentManager.findFragmentById(R.id.activity_main_complete_overlay_frame_layout) as PremiumMembershipFragment
        // getBinding gives null for a view not set up by data binding, so the !! makes the test
        // fail at once if the paywall has no bound view model.
        val offer = DataBindingUtil.getBinding<FragmentPremiumMembershipBinding>(paywall.requireView())!!.viewModel!!

        // The store holds no purchase yet, so this tap must leave the premium flag unset.
        offer.onTryAndSubscribeClicked()
        assertFalse(SharedPreferencesUtil.getIsPremiumMember(activity))

        BillingClient.purchases.add(Purchase(yearly, "token-1", Purchase.PurchaseState.PURCHASED))
        offer.onTryAndSubscribeClicked()
        assertTrue(SharedPreferencesUtil.getIsPremiumMember(activity))
        // Runs the queued main-thread work so that the overlay has closed before it is checked.
        idle()
        assertFalse(activity.overlayFragmentVisible)

        activity.findViewById<View>(R.id.fragment_batches_add_tv).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is BatchAddFragment })
    }
}
