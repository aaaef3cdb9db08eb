package com.jalrezo.masterapp.account

import android.net.Uri
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import base.ObservableViewModel
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.squareup.picasso.Picasso
import datastore.DataStoreRepository
import flows.readBlocking
import images.CachedImage
import kotlinx.coroutines.launch
import app.logging2.SaveLogUseCase
import profiles.UserProfileWrapper
import app.data.repository.ClearDatabaseCoroutine
import app.data.repository.SyncService
import services.UserProvider
import users.UserAccount

/**
 * Each input setter returns early when the value is unchanged, so bindings get no redundant
 * notifications.
 */
class AccountViewModel(
    val userProvider: UserProvider,
    val syncService: SyncService,
    val logRepository: SaveLogUseCase,
    val dataStoreRepository: DataStoreRepository
) : ObservableViewModel() {

    val userState: MutableLiveData<UserAccount?> = userProvider.userState
    val syncStatus = userProvider.syncStatus
    val environment = userProvider.environment
    val loadingState = userProvider.loadingState
    val progressState = userProvider.progressState

    val emailDiffers = MutableLiveData<Boolean>()
    val emailDiffersLive: LiveData<Boolean> = emailDiffers
    val serverDiffers = MutableLiveData<Boolean>()
    val serverDiffersLive: LiveData<Boolean> = serverDiffers
    val userName = userState.map { it?.name }
    val userEmail = userState.map { it?.email }
    private var pictureUri: Uri? = null
    private var currentStep = 0
    private var canSubmit = false

    private var email: String = ""
    private var emailValid = false
    private var serverAddress: String = ""
    private var password: String = ""
    @JvmField
    var isLoading = false

    /**
     * The follow-up coroutine runs only after a successful login. Inputs are cleared whether or
     * not login succeeds.
     */
    suspend fun validateAndSubmit(userProfile: UserProfileWrapper, loginProvider: LoginProvider) {
        val success = userProvider.login(userProfile, loginProvider)
        if (success) {
            viewModelScope.launch(block = AccountViewModelCoroutine(this))
        }
        clearInputs()
    }

    /**
     * Clearing runs on userProvider.scope, not viewModelScope. The loading flag is set right after
     * the launch, without waiting for it to finish.
     */
    fun signOut() {
        val coroutine = ClearDatabaseCoroutine(userProvider)
        userProvider.scope.launch(block = coroutine)
        userProvider.setLoading(true)
        clearInputs()
        // Calls e on every CachedImage URL for the stored server. readBlocking blocks the calling
        // thread once per entry.
        for (image in CachedImage.entries) {
            Picasso.get().e(image.url(readBlocking(dataStoreRepository.server) as CloudEnvironment))
        }
    }

    fun clearInputs() {
        setEmail("")
        setPassword("")
        setServerAddress("")
        val uri = pictureUri
        // Notifies only when a picture was set, so clearing inputs twice notifies once.
        if (uri != null) {
            pictureUri = null
            notifyPropertyChanged(7)
        }
    }

    fun setEmail(value: String) {
        if (value == email) return
        email = value
        val valid = Patterns.EMAIL_ADDRESS.matcher(value).matches()
        // Validity is notified only when it flips, e.g. from invalid to valid, not on every
        // keystroke.
        if (valid != emailValid) {
            emailValid = valid
            notifyPropertyChanged(38)
        }
        // postValue delivers later on the main thread, so this setter may run off it.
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
        emailDiffers.postValue(value != (user as UserProfileWrapper?)?.server?.url)
        notifyPropertyChanged(67)
    }

    fun setPassword(value: String) {
        if (value == password) return
        password = value
        notifyPropertyChanged(69)
    }
}
