/*
 * Checks that the premium state follows purchases made on a fake billing backend. The first test
 * connects the billing client by hand, runs the purchase and product queries, and reads the
 * primary product and the combined flag through SubscriptionSync. The second builds the whole
 * SubscriptionViewModel and waits for the stored premium flag. FakeBilling keeps granted
 * purchases, so they are cleared after each test.
 */
package app.subscription

import analytics.DataStoreRepository
import android.app.Application
import app.data.repository.ApiService
import app.data.repository.UserProvider
import app.data.repository2.LogRepositoryImpl
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import kotlinx.coroutines.Dispatchers
import retrofit2.Retrofit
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
import testutil.idleUntil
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
        // Queries run only after setup succeeds; on any other response code nothing is queried and
        // no product details or purchases get loaded.
        billing.billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    billing.queryPurchases()
                    billing.queryProductDetails()
                }
            }

            override fun onBillingServiceDisconnected() = Unit
        })
        // Drains the main looper so the setup callback and the queries it starts complete before
        // the reads below.
        shadowOf(Looper.getMainLooper()).idle()

        // first() suspends until SubscriptionSync emits product details; the cast narrows them to
        // the billing library's type.
        val yearly = runBlocking { sync.primaryProductDetails.first() } as com.android.billingclient.api.ProductDetails
        assertEquals(billing.primaryProductId, yearly.productId)
        // The first pricing phase of the first offer is priced at zero micros.
        assertEquals(0L, yearly.subscriptionOfferDetails!!.first().pricingPhases.pricingPhaseList.first().priceAmountMicros)
        assertFalse(runBlocking { sync.combinedFlow.first() })

        // Only the secondary product is granted, which shows that a purchase of it alone turns
        // combinedFlow true.
        FakeBilling.grantForTest(billing.secondaryProductId)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(runBlocking { sync.combinedFlow.first() })
        // The purchase must be the only one listed and must have been acknowledged.
        assertTrue(billing.purchasesFlow.value.single().isAcknowledged)
    }

    @Test
    fun purchaseOpensThePremiumGates() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The store's file (empty: no preferences) is there before the view model and the test read and write it at once.
        val settings = DataStoreRepository(context, Json, PreferenceDataStoreFactory.create { File(context.filesDir, "gates.preferences_pb").apply { createNewFile() } })
        // Signs out of the auth environment tied to this store, so no signed-in user is present
        // when the view model starts.
        FirebaseEnvironment.forSettings(settings).firebaseAuth.signOut()
        val db = AppDatabase.buildDatabase(context)
        val billing = BillingManager(context)
        val viewModel = SubscriptionViewModel(
            context as Application, settings, billing, SubscriptionSync(billing, settings),
            LogRepositoryImpl(db.getLogEventDao(), Dispatchers.IO), UserProvider(context, db, settings) { error("no backend call expected") },
            Retrofit.Builder().baseUrl("http://localhost/").build().create(ApiService::class.java),
        )
        // Lets the view model connect to billing; billingReady is expected to be true after that.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.billingReady.value == true)
        // The gates (recipes past ten, archive restore, pro units) read this flag.
        assertFalse(runBlocking { settings.hasPremium.first() })

        FakeBilling.grantForTest(billing.primaryProductId)
        // The flag is written on the store's own thread after the main looper hands it on.
        idleUntil("the premium flag is stored") { runBlocking { settings.hasPremium.first() } }
        assertTrue(runBlocking { settings.hasPremium.first() })
        db.close()
    }
}
