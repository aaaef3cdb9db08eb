package app.sync

import analytics.SettingsRepository
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthInterceptor
import analytics.AnalyticsLogger
import app.data.repository.ApiService
import app.data.repository.SyncService
import app.data.repository.UserProvider
import app.data.repository2.AbvRecordingRepository
import app.data.repository2.LogRepositoryImpl
import app.data.repository2.ProjectDataRepositoryImpl
import app.data.repository2.ProjectRepositoryImpl
import app.data.repository2.RecipeRepositoryImpl
import app.data.repository2.RecordingCustomValueRepositoryImpl
import app.data.repository2.RecordingLabelRepositoryImpl
import app.data.repository2.StyleDeviceDaoHolder
import backend.LocalBackend
import com.jalrezo.masterapp.account.LoginProvider
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit.result.ResultCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.File

/** A27: what the sync sends up comes back after signing out (which clears the phone) and in again. */
@RunWith(RobolectricTestRunner::class)
class CloudSyncTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = LocalBackend()
    private val db = AppDatabase.buildDatabase(context)

    @After
    fun stop() {
        backend.close()
        db.close()
    }

    @Test
    fun labelComesBackOnNextSignIn() = runBlocking {
        val settings = SettingsRepository(context, Json, PreferenceDataStoreFactory.create { File(context.filesDir, "sync.preferences_pb") })
        val logs = LogRepositoryImpl(db.getFeedsDao(), Dispatchers.IO)
        lateinit var api: ApiService
        val userProvider = UserProvider(context, db, settings) { api }
        api = Retrofit.Builder().baseUrl(backend.baseUrl)
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(Lazy { userProvider }, AnalyticsLogger, logs, settings)).build())
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(ResultCallAdapterFactory(logs))
            .build().create(ApiService::class.java)
        // Wired as the app's component wires it.
        val labels = RecordingLabelRepositoryImpl(userProvider, logs, db.getRecordingAdditionalValueDao(), api)
        val sync = SyncService(
            context, logs, userProvider, api,
            ProjectRepositoryImpl(userProvider, logs, db.getStyleDao(), api),
            ProjectDataRepositoryImpl(userProvider, logs, db.getRecipeDao(), db.getInstrumentDao(), api),
            AbvRecordingRepository(db.getProjectDao(), api, userProvider, logs),
            RecipeRepositoryImpl(userProvider, logs, settings, db.getRecordingLabelsDao(), api),
            labels,
            RecordingCustomValueRepositoryImpl(userProvider, logs, db.getRecordingCustomValueDao(), db.getInstrumentDao(), api),
            StyleDeviceDaoHolder(db.getProjectDataDao(), 0),
            settings,
            Dispatchers.IO,
        )
        val auth = FirebaseEnvironment.production.firebaseAuth
        val user = auth.createUserWithEmailAndPassword("hops@mail.example", "secret1").await().user!!
        assertTrue(userProvider.login(user, LoginProvider.email))

        labels.insertAndSync(RecordingLabel("Dry hop"), false)
        sync.sync()
        withContext(Dispatchers.IO) { userProvider.logout() }
        assertTrue(labels.getAll().none { it.apiName == "Dry hop" })

        val again = auth.signInWithEmailAndPassword("hops@mail.example", "secret1").await().user!!
        assertTrue(userProvider.login(again, LoginProvider.email))
        sync.sync()
        assertTrue(labels.getAll().any { it.apiName == "Dry hop" })
    }
}
