/*
 * Backs the account screen: it shares userProvider's user LiveData and derives sign-in,
 * verification, name and email views from it, holds the login form inputs, and drives login,
 * sign-out, name updates and device registration. Each input setter returns early on an unchanged
 * value, otherwise stores it and raises notifyPropertyChanged; the email and server setters also
 * post whether the input differs from the user's email or the stored cloud environment name.
 */
package com.jalrezo.masterapp.account

import android.net.Uri
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.ui.base.ObservableViewModel
import com.squareup.picasso.Picasso
import analytics.DataStoreRepository
import app.brewing.ImageSize
import app.ui.devices.Resource
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.Dispatchers
import util.firstBlocking
import kotlinx.coroutines.launch
import app.logging2.SaveLogUseCase
import app.data.repository.SyncService
import app.data.repository.UserProvider

class AccountViewModel(
    val userProvider: UserProvider,
    val syncService: SyncService,
    val logRepository: SaveLogUseCase,
    val dataStoreRepository: DataStoreRepository
) : ObservableViewModel() {

    /**
     * This is the same object as userProvider.userState, so user changes made by the provider show
     * up here and in every map below.
     */
    val userState: MutableLiveData<FirebaseUser?> = userProvider.userState
    val currentUser: LiveData<FirebaseUser?> get() = userState
    val isSignedIn: LiveData<Boolean> = userState.map { it != null }
    val isEmailVerified: LiveData<Boolean> = userState.map { it?.isEmailVerified == true }
    val cloudSyncState = MutableLiveData<Boolean>()
    val io = Dispatchers.IO
    val loggingRepository get() = logRepository
    val syncStatus = userProvider.syncStatus
    val environment = userProvider.environment
    val loadingState = userProvider.loadingState
    val progressState = userProvider.progressState

    val emailDiffers = MutableLiveData<Boolean>()
    val emailDiffersLive: LiveData<Boolean> = emailDiffers
    val serverDiffers = MutableLiveData<Boolean>()
    val serverDiffersLive: LiveData<Boolean> = serverDiffers
    val userName = userState.map { it?.displayName }
    val userEmail = userState.map { it?.email }
    var pictureUri: Uri? = null
    var pictureBase64: String? = null
    var currentStep = 0
    var canSubmit = false

    var email: String = ""
        private set
    var emailValid = false
        private set
    var serverAddress: String = ""
        private set
    var password: String = ""
        private set
    @JvmField
    var isLoading = false

    /**
     * The follow-up coroutine starts only when login reports success; inputs are cleared in both
     * cases, but not if login throws.
     */
    suspend fun validateAndSubmit(userProfile: FirebaseUser, loginProvider: LoginProvider) {
        val success = userProvider.login(userProfile, loginProvider)
        if (success) {
            viewModelScope.launch(block = AccountViewModelCoroutine(this))
        }
        clearInputs()
    }

    fun signOut() {
        // Logout is launched on the provider's scope and not awaited, so the loading flag and
        // input reset below run before it finishes.
        userProvider.scope.launch { userProvider.logout() }
        userProvider.setLoading(true)
        clearInputs()
        // Drops every cached avatar size for the stored server. firstBlocking blocks the calling
        // thread once per entry.
        for (image in ImageSize.entries) {
            Picasso.get().invalidate(image.resolve(dataStoreRepository.cloudEnvironment.firstBlocking()))
        }
    }

    fun clearInputs() {
        setEmail("")
        setPassword("")
        setServerAddress("")
        val uri = pictureUri
        if (uri != null) {
            pictureUri = null
            notifyPropertyChanged(7)
        }
    }

    fun setEmail(value: String) {
        if (value == email) return
        email = value
        val valid = Patterns.EMAIL_ADDRESS.matcher(value).matches()
        if (valid != emailValid) {
            emailValid = valid
            notifyPropertyChanged(38)
        }
        // postValue delivers later; while userEmail holds null, any input counts as differing.
        emailDiffers.postValue(value != userEmail.value)
        notifyPropertyChanged(33)
    }

    fun setLoading(value: Boolean) {
        if (value == isLoading) return
        isLoading = value
        notifyPropertyChanged(63)
    }

    fun setServerAddress(value: String) {
        if (value == serverAddress) return
        serverAddress = value
        val user = userState.value
        // Reads the stored environment with a blocking call on the caller's thread and compares
        // its name to the input.
        serverDiffers.postValue(value != dataStoreRepository.cloudEnvironment.firstBlocking().name)
        notifyPropertyChanged(67)
    }

    fun setPassword(value: String) {
        if (value == password) return
        password = value
        notifyPropertyChanged(69)
    }

    fun onDialogConfirmed() = signOut()

    suspend fun updateName(): Resource<Unit> = try {
        userProvider.updateName(serverAddress)
        Resource.success(Unit)
    } catch (e: Exception) {
        Resource.fromException(e)
    }

    fun startDeviceRegistrationBlocking(): LiveData<Resource<Boolean>> =
        liveData(io) { with(DeviceRegistrationCoroutine(this@AccountViewModel)) { run(this@liveData) } }
}
