/*
 * Shows a Compose bottom sheet built from two lazy delegates: the navigation arguments, read from
 * a Bundle, and a DeviceViewModel from a ViewModelLazy. Neither is resolved when the fragment is
 * built; both are first resolved when ComposeView reads .value. Two DeviceBlacklistedAction
 * objects, indexed 0 and 1, become the screen's callbacks.
 */
package com.jalrezo.masterapp

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavArgsLazy
import android.os.Bundle
import app.devices2.DeviceViewModel
import app.di.DeviceBlacklistedAction
import app.di.DeviceBlacklistedFragmentArgs
import app.di.DeviceBlacklistedFragmentLambda
import app.ui.base.BaseComposeBottomSheetFragment
import com.jalrezo.masterapp.base.viewmodels.NoViewModel

/**
 * The blacklisted-device sheet the main screen opens for a warned or blocked instrument: its message,
 * contact support, and Continue (warned) or Disconnect (blocked).
 */
class DeviceBlacklistedFragment : BaseComposeBottomSheetFragment<NoViewModel>() {

    /**
     * NoViewModel fills the base class's type parameter; the screen is given the DeviceViewModel
     * below instead.
     */
    override val viewModel by viewModels<NoViewModel>()

    /** The activity's DeviceViewModel (store, extras and factory of the activity). */
    @JvmField
    val blacklistViewModelDelegate: Lazy<DeviceViewModel> = ViewModelLazy(
        DeviceViewModel::class,
        { DeviceBlacklistedFragmentLambda(this, 0).invoke() as ViewModelStore },
        { DeviceBlacklistedFragmentLambda(this, 2).invoke() as ViewModelProvider.Factory },
        { DeviceBlacklistedFragmentLambda(this, 1).invoke() as CreationExtras },
    )

    /**
     * Lazily builds DeviceBlacklistedFragmentArgs from the Bundle returned by
     * DeviceBlacklistedFragmentLambda index 3; the cast throws ClassCastException if that lambda
     * returns anything else.
     */
    @JvmField
    val argsDelegate: Lazy<DeviceBlacklistedFragmentArgs> =
        NavArgsLazy(DeviceBlacklistedFragmentArgs::class) { DeviceBlacklistedFragmentLambda(this, 3).invoke() as Bundle }

    @Composable
    override fun ComposeView() {
        // Each callback creates a new DeviceBlacklistedAction, bound to this fragment with index 0
        // or 1, every time it is invoked, rather than reusing one instance.
        BlacklistedDeviceScreen(
            argsDelegate.value.deviceAddress,
            blacklistViewModelDelegate.value,
            { DeviceBlacklistedAction(this, 0).invoke() },
            { DeviceBlacklistedAction(this, 1).invoke() },
        )
    }
}
