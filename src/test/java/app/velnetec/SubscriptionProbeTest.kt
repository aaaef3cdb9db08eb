/*
 * Runs SubscriptionViewModel against a local backend through an ApiService whose token supplier
 * reads the signed-in Firebase user's ID token. Without a user the premium status request ends in
 * Resource.Error. After an account is created, the same call returns a non-premium status with
 * expiresAt 0, and a subscription submit succeeds.
 */
package app.velnetec

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.data.repository.ApiService
import app.data.repository2.LogRepositoryImpl
import app.result.Resource
import backend.LocalBackend
import com.google.firebase.auth.FirebaseAuth
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.model.remote.PremiumStatus
import com.jalrezo.masterapp.data.model.remote.Subscription
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.backendApi
import org.robolectric.annotation.Config

/** A24 debug screen: the subscription probe shows the backend's premium status, or the error when it refuses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionProbeTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val backend = LocalBackend()
    private val db = AppDatabase.buildDatabase(context)
    private val auth: FirebaseAuth = FirebaseEnvironment.production.firebaseAuth
    /**
     * The API's log repository writes to the database built above; the token lambda blocks on
     * getIdToken and yields null while nobody is signed in.
     */
    private val api: ApiService = backendApi(backend.baseUrl, LogRepositoryImpl(db.getLogEventDao(), Dispatchers.IO)) {
        auth.currentUser?.let { Tasks.await(it.getIdToken(false)).token }
    }

    @After
    fun close() {
        // Signing out first means the next test starts with no Firebase user.
        auth.signOut()
        backend.close()
        db.close()
    }

    @Test
    fun probeShowsPremiumStatusAndRefusal() = runBlocking {
        val probe = SubscriptionViewModel(api)

        probe.loadPremiumStatus()
        assertTrue(probe.premiumState.value is Resource.Error)

        // Creating the account also signs it in, so the next request carries a token.
        auth.createUserWithEmailAndPassword("debug@mail.example", "secret1").await()
        probe.loadPremiumStatus()
        assertEquals(Resource.Success(PremiumStatus(isPremium = false, expiresAt = 0)), probe.premiumState.value)

        probe.submitSubscription(Subscription("yearly", "token"))
        assertTrue(probe.subscriptionState.value is Resource.Success<*>)
    }
}
