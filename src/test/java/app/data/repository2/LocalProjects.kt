package app.data.repository2

import analytics.SettingsRepository
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.data.repository.ApiService
import app.data.repository.UserProvider
import com.jalrezo.masterapp.data.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import retrofit2.Retrofit
import java.io.File
import java.util.UUID

/** The project store wired as the app wires it, for tests of the local store: no one is signed in, so nothing reaches the backend. */
fun localProjectRepository(context: Context, db: AppDatabase): ProjectRepositoryImpl {
    val settings = SettingsRepository(context, Json,
        PreferenceDataStoreFactory.create { File(context.filesDir, "projects-${UUID.randomUUID()}.preferences_pb") })
    val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(ApiService::class.java)
    return ProjectRepositoryImpl(UserProvider(context, db, settings) { api }, LogRepositoryImpl(db.getLogEventDao(), Dispatchers.IO), db.getProjectDao(), api)
}
