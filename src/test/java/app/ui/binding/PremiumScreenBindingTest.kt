/*
 * Assembles the subscription view model by hand from a file-backed preference store, the billing
 * manager, a database-backed log repository, a user provider whose backend call throws, and a
 * Retrofit service on a local base URL. It then binds that model, together with a settings state,
 * to the premium layout. The test polls until the offers load, checks the screen in its unpaid
 * state, then flips the state's flag and checks that the checked row moves. The fake billing state
 * and the database are cleared after each test, so offers from one test do not carry into the
 * next.
 */
package app.ui.binding

import analytics.AnalyticsLogger
import analytics.DataStoreRepository
import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.data.repository.ApiService
import app.data.repository.UserProvider
import app.data.repository2.LogRepositoryImpl
import app.settings3.SettingsState
import app.subscription.BillingManager
import app.subscription.SubscriptionSync
import app.subscription.SubscriptionViewModel
import com.android.billingclient.api.FakeBilling
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import testutil.idleUntil
import java.io.File

/** The premium screen, bound as its fragment binds it, offers the subscriptions while nothing is paid. */
@RunWith(RobolectricTestRunner::class)
class PremiumScreenBindingTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Built on the activity for each test instance and closed in close().
     */
    private val db = AppDatabase.buildDatabase(activity)

    @After
    fun close() {
        FakeBilling.clearForTest()
        db.close()
    }

    @Test
    fun unpaidScreenOffersTheSubscriptions() {
        val settings = DataStoreRepository(activity, Json,
            PreferenceDataStoreFactory.create { File(activity.filesDir, "paywall.preferences_pb") })
        val billing = BillingManager(activity)
        val subscriptions = SubscriptionViewModel(
            activity.application as Application, settings, billing, SubscriptionSync(billing, settings),
            LogRepositoryImpl(db.getLogEventDao(), Dispatchers.IO), UserProvider(activity, db, settings) { error("no backend call expected") },
            Retrofit.Builder().baseUrl("http://localhost/").build().create(ApiService::class.java),
        )
        val screen = SettingsState(LogRepositoryImpl(db.getLogEventDao(), Dispatchers.IO), AnalyticsLogger, settings)

        val binding = DataBindingUtil.inflate<FormBindingBase>(
            LayoutInflater.from(activity), R.layout.fragment_premium_pro, null, false)
        // Data binding needs a lifecycle owner to observe values such as combinedState; without
        // one, the offer views would not update when the offers arrive.
        binding.lifecycleOwner = activity
        binding.setVariable(137, screen)
        binding.model = subscriptions
        // The pending bindings run on each poll so the loading state reaches the views; polling
        // stops once combinedState holds a non-empty list.
        idleUntil("the offers are loaded") { binding.executePendingBindings(); subscriptions.combinedState.value?.isNotEmpty() == true }

        // The premium flag reads false from this store, which is the unpaid case the asserts below
        // depend on.
        assertFalse(runBlocking { settings.hasPremium.first() })
        assertTrue(subscriptions.combinedState.value!!.isNotEmpty())
        // The cast comes after the wait; the offer block and the spinner are reached through
        // PremiumScreenBinding rather than the base type.
        val premium = binding as PremiumScreenBinding
        // Offers are loaded, so the offer block shows and the spinner is gone.
        assertEquals(View.VISIBLE, premium.premiumRoot.visibility)
        assertEquals(View.GONE, premium.loadingProgress.visibility)
        // No paywall reason: the plain card with its purchase button, no reason block.
        assertEquals(View.VISIBLE, binding.cardContainer.visibility)
        assertEquals(View.VISIBLE, binding.actionButton.visibility)
        assertEquals(View.GONE, binding.footerContainer.visibility)
        // The yearly row is chosen by default and carries the savings badge.
        assertTrue(binding.rightItem.checkBox.isChecked)
        assertFalse(binding.leftItem.checkBox.isChecked)
        assertEquals(View.VISIBLE, binding.rightItem.badgeText.visibility)
        assertEquals(View.GONE, binding.leftItem.badgeText.visibility)

        // Choosing the monthly row, as its click does, moves the check mark.
        screen.enabled = false
        // Only the changed property is notified; the next executePendingBindings reruns the
        // checkbox expressions, so both rows swap their checked state.
        screen.notifyPropertyChanged(138)
        binding.executePendingBindings()
        assertTrue(binding.leftItem.checkBox.isChecked)
        assertFalse(binding.rightItem.checkBox.isChecked)
    }
}
