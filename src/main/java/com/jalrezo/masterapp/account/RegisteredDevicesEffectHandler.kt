/*
 * Turns view-model effects into UI feedback. Each of the three failure effects becomes a localized
 * message passed to showSnackbar with the held scope. RegisteringDevice drives the shared loading
 * flag.
 */
package com.jalrezo.masterapp.account

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.jalrezo.masterapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class RegisteredDevicesEffectHandler(
    private val context: Context,
    private val loadingState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : FlowCollector<Any> {
    /**
     * The parameter is Any, so the when checks types in order, and any value matching none of the
     * four branches is dropped.
     */
    override suspend fun emit(value: Any) {
        when (value) {
            is CouldNotDelete -> {
                // The device name fills the placeholder in the format string.
                val message = context.getString(R.string.could_not_remove_device_x, value.deviceName)
                showSnackbar(scope, snackbarHostState, message)
            }
            is CouldNotLoadState -> {
                val message = context.getString(R.string.could_not_load_devices)
                showSnackbar(scope, snackbarHostState, message)
            }
            is CouldNotRegisterDeviceState -> {
                val message = context.getString(R.string.could_not_register_your_device)
                showSnackbar(scope, snackbarHostState, message)
            }
            is RegisteringDevice -> {
                // Writing the Compose state makes its readers recompose with the new loading
                // value.
                loadingState.value = value.loading
            }
            else -> Unit
        }
    }
}
