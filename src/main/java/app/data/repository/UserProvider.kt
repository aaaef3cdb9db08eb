package app.data.repository

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.datastore.preferences.core.edit
import androidx.room.RoomDatabase
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserProfileChangeRequest
import com.jalrezo.masterapp.account.LoginProvider
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import com.jalrezo.masterapp.data.model.remote.CheckinErrorResponse
import com.jalrezo.masterapp.data.model.remote.CheckinRequest
import com.jalrezo.masterapp.data.model.remote.Device
import com.jalrezo.masterapp.data.model.remote.Subscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import util.firstBlocking
import java.util.UUID

/**
 * The signed-in user: the Firebase account, this phone's registration with the backend
 * (`user/checkin`, limited to [limit] phones per account), profile changes and deletion.
 * [api] builds the backend client on demand, since that client asks this provider for its token.
 * Signing out clears the local database, [databaseAdapters].
 */
class UserProvider(
    val context: Context,
    val databaseAdapters: RoomDatabase,
    val settingsRepository: SettingsRepository,
    private val api: () -> ApiService,
) {
    val tag = "UserRepository"
    /** The tables that signing out empties (clearDatabase). */
    private val database get() = databaseAdapters as AppDatabase
    val projectDao get() = database.getProjectDao()
    val recordingCustomValueDao get() = database.getRecordingCustomValueDao()
    val recordingAdditionalValueDao get() = database.getRecordingLabelsDao()
    val recipeDao get() = database.getRecipeDao()
    val instrumentDao get() = database.getInstrumentDao()
    val instrumentAssociationDao get() = database.getInstrumentAssociationDao()
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val apiService: ApiService get() = api()
    /** The sign-in service of the stored Firebase environment. */
    private val auth: FirebaseAuth get() = FirebaseEnvironment.forSettings(settingsRepository).firebaseAuth

    val userState = MutableLiveData<FirebaseUser?>(auth.currentUser)
    val loadingState = MutableLiveData(false)
    val progressState = MutableLiveData(false)
    /** Set when this phone may not use the account until a registered phone is removed. */
    val environment = MutableLiveData(false)
    val syncStatus = MutableLiveData(false)
    val premiumStatus = MutableSharedFlow<Boolean>(replay = 1)

    /** Phones the account may register; the backend names it when the slots are used up. */
    var limit: Int = Int.MAX_VALUE
        private set
    /** Cleared when the user keeps the stored data of another account and signs out. */
    var active: Boolean = true

    fun getUser(): FirebaseUser? = auth.currentUser

    fun currentUser(): FirebaseUser? = getUser()

    /** How the user signed in; kept in the settings, so it outlasts a restart. */
    fun getLoginProvider(): LoginProvider? =
        settingsRepository.dataStore.data.firstBlocking()[PreferenceKeys.loginProvider]?.let(LoginProvider::valueOf)

    fun loginType(): LoginProvider? = getLoginProvider()

    fun provideAppContext(): Context = context

    fun setLoading(loading: Boolean) = loadingState.postValue(loading)

    /** The current ID token, or null when no one is signed in. Blocks; not for the main thread. */
    fun token(): String? = getUser()?.let { Tasks.await(it.getIdToken(false)).token }

    /** A new ID token after the backend refused the old one. */
    fun refresh(): String? = getUser()?.let { Tasks.await(it.getIdToken(true)).token }

    /** After a Firebase sign-in: remembers the user and registers this phone with the backend. */
    suspend fun login(user: FirebaseUser, provider: LoginProvider): Boolean {
        settingsRepository.dataStore.edit { it[PreferenceKeys.loginProvider] = provider.name }
        userState.postValue(user)
        return registerDevice()
    }

    suspend fun registerDevice(): Boolean = checkin(Build.MODEL ?: "Android", deviceId())

    /**
     * True when the backend accepts this phone. A refusal for want of a free slot records the
     * account's limit and raises [environment]; any other refusal throws.
     */
    suspend fun checkin(deviceName: String, uuid: UUID): Boolean {
        val request = CheckinRequest(
            subscriptionInfo = Subscription(productId = "", googlePurchaseToken = ""),
            deviceInfo = Device(uuid, deviceName, System.currentTimeMillis()),
        )
        val response = apiService.checkin(request)
        if (response.isSuccessful) {
            environment.postValue(false)
            return true
        }
        val body = response.errorBody()?.string() ?: throw Exception("Checkin failed: ${response.code()}")
        val error = try {
            Json { ignoreUnknownKeys = true }.decodeFromString(CheckinErrorResponse.serializer(), body)
        } catch (e: Exception) {
            throw Exception("Checkin failed: ${response.code()} $body")
        }
        limit = error.maxAllowedDevices
        environment.postValue(true)
        return false
    }

    /** A random id for this installation, kept in the app's preferences. */
    fun deviceId(): UUID {
        val preferences = context.getSharedPreferences(tag, Context.MODE_PRIVATE)
        preferences.getString("deviceId", null)?.let { return UUID.fromString(it) }
        return UUID.randomUUID().also { preferences.edit().putString("deviceId", it.toString()).apply() }
    }

    suspend fun changePassword(password: String, oldPassword: String) {
        val user = getUser() ?: throw Exception("Not signed in")
        user.reauthenticate(EmailAuthProvider.getCredential(user.email ?: "", oldPassword)).await()
        user.updatePassword(password).await()
    }

    /** Checks the current password, then moves the account to [email]. */
    suspend fun updateEmail(email: String, password: String) {
        val user = getUser() ?: throw Exception("Not signed in")
        user.reauthenticate(EmailAuthProvider.getCredential(user.email ?: "", password)).await()
        user.updateEmail(email).await()
        userState.postValue(user)
    }

    suspend fun updateName(name: String) {
        val user = getUser() ?: throw Exception("Not signed in")
        user.updateProfile(UserProfileChangeRequest.Builder().setDisplayName(name).build()).await()
        userState.postValue(user)
    }

    /** Uploads the picture as the profile image and points the account at it. */
    suspend fun uploadAvatar(uri: Uri, context: Context) {
        val user = getUser() ?: throw Exception("Not signed in")
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw Exception("Cannot read $uri")
        val type = context.contentResolver.getType(uri) ?: "image/jpeg"
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "avatar", bytes.toRequestBody(type.toMediaTypeOrNull()))
            .build()
        val image = apiService.uploadProfileImage(body).getOrThrow()
        user.updateProfile(UserProfileChangeRequest.Builder().setPhotoUri(Uri.parse(image.url)).build()).await()
        userState.postValue(user)
    }

    /** Deletes the account's data on the backend, then the sign-in account, and signs out. */
    suspend fun deleteAccount() {
        val user = getUser() ?: throw Exception("Not signed in")
        apiService.deleteUser().getOrThrow()
        user.delete().await()
        logout()
    }

    /** Signs out and clears the local data. Not for the main thread. */
    fun logout() {
        auth.signOut()
        runBlocking {
            clearDatabase(this@UserProvider)
            settingsRepository.dataStore.edit { it.remove(PreferenceKeys.loginProvider) }
        }
        limit = Int.MAX_VALUE
        userState.postValue(null)
        loadingState.postValue(false)
        Log.d(tag, "signed out")
    }
}
