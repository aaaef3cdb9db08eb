package app.auth

import analytics.AnalyticsLogger
import analytics.SettingsRepository
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.data.repository.ApiService
import app.data.repository.UserProvider
import app.data.repository2.LogRepositoryImpl
import backend.LocalBackend
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.auth.AuthAccounts
import com.jalrezo.masterapp.account.LoginProvider
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit.result.ResultCallAdapterFactory
import retrofit.result.createResultService
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.File
import java.io.IOException

/** A27: a request the backend refuses (401) is sent again with a refreshed token. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = LocalBackend()
    /** The application's own database: a second handle on the same file would share its lock. */
    private val db = AppDatabase.instance!!

    @After
    fun stop() {
        backend.close()
    }

    private val settings = SettingsRepository(context, Json, PreferenceDataStoreFactory.create { File(context.filesDir, "auth.preferences_pb") })
    private val logs = LogRepositoryImpl(db.getLogEventDao(), Dispatchers.IO)
    private lateinit var api: ApiService
    private val userProvider = UserProvider(context, db, settings) { api }

    /** The backend client as the app builds it: the interceptor adds the token and refreshes it. */
    private suspend fun signIn(email: String, network: Interceptor = Interceptor { it.proceed(it.request()) }) {
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(Lazy { userProvider }, AnalyticsLogger, logs, settings))
            .addInterceptor(network)
            .build()
        api = Retrofit.Builder().baseUrl(backend.baseUrl).client(client)
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(ResultCallAdapterFactory(logs))
            .build().createResultService(ApiService::class.java)
        val user = FirebaseEnvironment.production.firebaseAuth.createUserWithEmailAndPassword(email, "secret1").await().user!!
        assertTrue(userProvider.login(user, LoginProvider.email))
    }

    @Test
    fun refusedTokenIsRefreshed() = runBlocking {
        signIn("cellar@mail.example")
        val oldToken = userProvider.token()

        AuthAccounts.expireTokensForTest()
        assertEquals(1, api.getUserDevices().getOrThrow().size)
        assertNotEquals(oldToken, userProvider.token())
    }

    /** The network drops after the 401: the call fails as a network error, not on the closed 401. */
    @Test
    fun retryWithoutNetworkFailsAsNetworkError() = runBlocking {
        var offline = false
        signIn("cask@mail.example") { if (offline) throw IOException("offline"); it.proceed(it.request()).also { r -> offline = r.code == 401 } }

        AuthAccounts.expireTokensForTest()
        assertTrue(api.getUserDevices().exceptionOrNull()?.cause is IOException)
    }

    /** A32 too: after five refusals in a row no refresh is tried, and analytics hears of it. */
    @Test
    fun givesUpAfterFiveRefusals() = runBlocking {
        signIn("barrel@mail.example")
        val oldToken = userProvider.token()
        // The interceptor resets the count off the request's thread after each accepted request.
        delay(500)
        settings.refreshHistory(5)

        AuthAccounts.expireTokensForTest()
        assertTrue(api.getUserDevices().isFailure)
        assertEquals(oldToken, userProvider.token())
        assertTrue(Firebase.analytics.events.any { it.first == "max_failed_authorizations" })
    }
}
