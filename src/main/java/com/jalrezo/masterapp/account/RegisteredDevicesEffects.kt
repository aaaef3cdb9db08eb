package com.jalrezo.masterapp.account

import android.content.Context
import com.jalrezo.masterapp.R

/**
 * Loads the devices, then turns each effect of [viewModel] into UI until the caller is cancelled:
 * the error effects into a snackbar message, RegisteringDevice into the loading flag.
 */
suspend fun observeViewModelEffects(
    context: Context,
    viewModel: RegisteredDevicesViewModel,
    onLoadingChanged: (Boolean) -> Unit,
    onShowSnackbar: (String) -> Unit
) {
    viewModel.loadDevices()
    viewModel.effect.collect { effect ->
        when (effect) {
            is CouldNotDelete -> onShowSnackbar(context.getString(R.string.could_not_remove_device_x, effect.deviceName))
            is CouldNotLoadState -> onShowSnackbar(context.getString(R.string.could_not_load_devices))
            is CouldNotRegisterDeviceState -> onShowSnackbar(context.getString(R.string.could_not_register_your_device))
            is RegisteringDevice -> onLoadingChanged(effect.loading)
        }
    }
}
