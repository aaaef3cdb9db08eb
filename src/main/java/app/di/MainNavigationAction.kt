/*
 * Gathers several activity actions behind one zero-argument function and picks the branch by
 * caseIndex. The branches return the NavHostFragment, open the sign-up flow host with a start and
 * a return destination, restart a Bluetooth scan, show the purchase dialog, or post account flags.
 * Callers build instances with a fixed index and cast them to function types. Every branch except
 * 0 returns Unit.
 */
package app.di

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.subscription.DeviceSyncPaywallReason
import app.ui.devices.Resource
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import kotlinx.coroutines.launch

internal class MainNavigationAction(
    val activity: MainActivity,
    val caseIndex: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> return activity.binding.navHost.getFragment<NavHostFragment>()
            1 -> {
                // A null userState starts the flow at sign-up and a loaded user starts it at
                // account management. Both cases pass settingsFragment as the destination.
                val currentFragmentId = if (activity.accountViewModel.userState.value == null) {
                    R.id.signUpFragment
                } else {
                    R.id.manageAccountFragment
                }
                val destinationFragmentId = R.id.settingsFragment
                val arguments = bundleOf(
                    "startDestinationId" to currentFragmentId,
                    "destination" to destinationFragmentId,
                )
                activity.navController.navigate(
                    R.id.action_global_signUpFlowHostFragment,
                    arguments,
                    null
                )
            }
            2 -> {
                // Uses the same sign-up flow host as case 1, but always starts at the registered
                // devices screen, whatever the sign-in state.
                val currentFragmentId = R.id.registeredDevicesFragment
                val destinationFragmentId = R.id.settingsFragment
                val arguments = bundleOf(
                    "startDestinationId" to currentFragmentId,
                    "destination" to destinationFragmentId,
                )
                activity.navController.navigate(
                    R.id.action_global_signUpFlowHostFragment,
                    arguments,
                    null
                )
            }
            3 -> {
                val bluetoothRepository = activity.mainViewModel.bluetooth
                // Existing connections are dropped only when Bluetooth is ready. Each disconnect
                // is launched in its own coroutine on the repository scope, so the scan below
                // starts without waiting for them.
                val isBluetoothReady = bluetoothRepository.ensureBluetoothReady()
                if (isBluetoothReady) {
                    for (device in bluetoothRepository.devices) {
                        bluetoothRepository.scope.launch {
                            bluetoothRepository.disconnect(device)
                        }
                    }
                }
                bluetoothRepository.startScanBlocking(false, null)
                val connectingMessage = activity.getString(R.string.connecting_dots)
                activity.showToast(null, connectingMessage, false, null, null)
            }
            4 -> {
                // The paywall reason receives two more instances of this class, indexes 5 and 6.
                // Closing the purchase dialog returns to the registered devices screen.
                activity.sharedViewModel.paywallReason = DeviceSyncPaywallReason(
                    MainNavigationAction(activity, 5) as () -> String,
                    MainNavigationAction(activity, 6) as () -> String,
                )
                activity.navController.navigate(
                    R.id.action_global_purchaseDialog,
                    bundleOf("closeDestinationId" to R.id.registeredDevicesFragment),
                )
            }
            // Observes the registration result with the activity as lifecycle owner. On success it
            // posts false to both environment and syncStatus, while index 6 (the else branch)
            // posts true to syncStatus.
            5 -> activity.accountViewModel.startDeviceRegistrationBlocking().observe(activity) {
                    resource: Resource<Boolean> ->
                if (resource.isSuccess) {
                    activity.accountViewModel.environment.postValue(false)
                    activity.accountViewModel.syncStatus.postValue(false)
                }
            }
            else -> {
                activity.accountViewModel.syncStatus.postValue(true)
            }
        }
        return Unit
    }
}
