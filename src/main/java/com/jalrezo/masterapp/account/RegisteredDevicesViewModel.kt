/*
 * Manages the user's registered devices: it loads them from the API, removes one, and registers
 * the current device when the user continues. Screen data lives in the state flow, one-off UI
 * events go through the effect SharedFlow, and outcomes the fragment acts on are posted to
 * fragmentEffect. allowContinue is recomputed after a load and after each removal by comparing the
 * list size with userProvider.limit. Each entry carries its own loading flag, so a removal in
 * progress shows on that row alone.
 */
package com.jalrezo.masterapp.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalrezo.masterapp.data.model.remote.Device
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.feed.LogRepository
import com.jalrezo.masterapp.enums.LogLevel
import app.mvi.BaseViewModel
import app.data.repository.ApiService
import app.data.repository.UserProvider

class RegisteredDevicesViewModel(
    private val api: ApiService,
    private val logRepository: LogRepository,
    private val userProvider: UserProvider
) : BaseViewModel() {

    private val _state = MutableStateFlow(RegisteredDevicesState(null, false))
    val state: StateFlow<RegisteredDevicesState> = _state.asStateFlow()

    /**
     * There is no replay, so an event emitted while nothing collects is lost, and a late collector
     * sees no past events.
     */
    private val _effect = MutableSharedFlow<Any>()
    val effect: SharedFlow<Any> = _effect

    private val _fragmentEffect = MutableLiveData<AccountState>()
    val fragmentEffect: LiveData<AccountState> = _fragmentEffect

    private val module = "RegisteredDevicesComposeViewModel"

    /**
     * Although this is marked suspend, it returns right after launching into viewModelScope. The
     * busy flag is emitted as true first and as false after the outcome, on both success and
     * failure.
     */
    suspend fun registerDevice(){
        viewModelScope.launch {
            _effect.emit(RegisteringDevice(true))
            // Registers this phone; once the backend accepts it the screen is done.
            if (runCatching { userProvider.registerDevice() }
                    .onFailure { logRepository.log("Error occurred whilst registering device: $it", LogLevel.error, module) }
                    .getOrDefault(false)) {
                // A thrown exception is logged and counted as false through getOrDefault, so it
                // also ends in the else branch with CouldNotRegisterDeviceState.
                _fragmentEffect.postValue(DeviceRegisteredState.INSTANCE)
            } else {
                _effect.emit(CouldNotRegisterDeviceState.INSTANCE)
            }
            _effect.emit(RegisteringDevice(false))
        }
    }

    private fun removeSelectedDevice(registeredDevice: Device){
        // The row is marked busy before the request so its progress shows at once. On failure the
        // flag is cleared, and the device name goes out in the error effect.
        updateLoadingOfRegisteredDevice(registeredDevice, true)
        viewModelScope.launch {
            val deleted = api.deleteUserDevice(registeredDevice.id.toString())
            if (deleted.isFailure) {
                logRepository.log("Error occurred whilst deleting device: ${deleted.exceptionOrNull()}", LogLevel.error, module)
                updateLoadingOfRegisteredDevice(registeredDevice, false)
                _effect.emit(CouldNotDelete(registeredDevice.deviceName))
                return@launch
            }
            // Once the backend confirms, the entry is filtered out by id, which also drops its
            // loading flag, and its slot is free again.
            _state.update { currentState ->
                val remaining = currentState.registeredDevices?.filter { deviceState ->
                    registeredDevice.id != deviceState.device.id
                }
                // Example: with a limit of 3 and 3 devices listed, removing one leaves 2, and
                // since 2 < 3, allowContinue becomes true.
                currentState.copy(
                    loading = false,
                    registeredDevices = remaining,
                    allowContinue = (remaining?.size ?: 0) < userProvider.limit,
                )
            }
        }
    }

    fun handleAction(action: AccountAction) {
        when (action) {
            is RemoveRegisteredDevice -> removeSelectedDevice(action.registeredDevice)
            is ContinueAction -> {
                // registerDevice is a suspend function, so a coroutine is needed to call it, and
                // it then launches its own coroutine as well.
                viewModelScope.launch {
                    registerDevice()
                }
            }
            is LogoutAction -> _fragmentEffect.postValue(LogoutState.INSTANCE)
        }
    }

    fun loadDevices() {
        viewModelScope.launch {
            _state.update { it.copy(loading = true) }
            val result = api.getUserDevices()
            result.exceptionOrNull()?.let { logRepository.log("Error occurred whilst loading devices: $it", LogLevel.error, module) }
            val response = result.getOrNull()
            // On failure an error effect is emitted, and the list is still set to null, which
            // counts as size 0, so allowContinue is true whenever the limit is above zero.
            if (response == null) _effect.emit(CouldNotLoadState.INSTANCE)
            val devices = response?.map {
                RegisteredDevice(it, false)
            }
            _state.update {
                it.copy(
                    loading = false,
                    registeredDevices = devices,
                    // Continuing registers this phone, which needs a free slot.
                    allowContinue = (devices?.size ?: 0) < userProvider.limit,
                )
            }
        }
    }

    // Sets the loading flag of the entry matching the given device, leaving the others as they are
    private fun updateLoadingOfRegisteredDevice(
        registeredDevice: Device,
        loading: Boolean
    ) {
        _state.update { currentState ->
            currentState.copy(
                registeredDevices = currentState.registeredDevices?.map {
                    if (it.device.id == registeredDevice.id) {
                        it.copy(isLoading = loading)
                    } else {
                        it
                    }
                }
            )
        }
    }
}
