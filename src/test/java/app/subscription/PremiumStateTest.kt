package app.subscription

import analytics.DataStoreRepository
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.FakeBilling
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The premium state comes from the billing client: unpaid until a test buys a subscription. */
@RunWith(RobolectricTestRunner::class)
class PremiumStateTest {

    @After
    fun forgetPurchases() = FakeBilling.clearForTest()

    @Test
    fun premiumOnlyAfterAPurchase() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val dataStore = PreferenceDataStoreFactory.create { File(context.filesDir, "premium.preferences_pb") }
        val billing = BillingManager(context)
        val sync = SubscriptionSync(billing, DataStoreRepository(context, Json, dataStore))
        billing.billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    billing.queryPurchases()
                    billing.queryProductDetails()
                }
            }

            override fun onBillingServiceDisconnected() = Unit
        })
        shadowOf(Looper.getMainLooper()).idle()

        val yearly = runBlocking { sync.primaryProductDetails.first() } as com.android.billingclient.api.ProductDetails
        assertEquals(billing.primaryProductId, yearly.productId)
        assertEquals(0L, yearly.subscriptionOfferDetails!!.first().pricingPhases.pricingPhaseList.first().priceAmountMicros)
        assertFalse(runBlocking { sync.combinedFlow.first() })

        FakeBilling.grantForTest(billing.secondaryProductId)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(runBlocking { sync.combinedFlow.first() })
        assertTrue(billing.purchasesFlow.value.single().isAcknowledged)
    }
}
