/*
 * Runs one of several actions on a MeasureFragment, chosen by an integer index fixed at
 * construction. Indices 0 and 1 handle the outcome of a connect attempt: 0 resumes a pending
 * measurement, and 1 handles empty scan results by showing a popup or leaving for the connect
 * screen. Indices 2 and 3 open an info sheet about temperature or out-of-range values. Index 4 and
 * any other index animate the line view. All state is the fragment's own: connecting,
 * connectAttempts, currentDevice and both view models, which each branch reads and writes through
 * fragment.run.
 */
package app.measure

import android.util.Log
import androidx.navigation.ActionOnlyNavDirections
import app.util.navigateSafe
import com.jalrezo.masterapp.ActionGlobalInfoSheet
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.InfoBottomSheetType

/**
 * Instances serve as () -> Unit callbacks; OutOfRangePopupTask builds them with indices 2 and 3.
 */
class ConnectPopupAction(
    private val fragment: MeasureFragment,
    i: Int
) : () -> Unit {
    private val index: Int =
        i

    override fun invoke() {
        when (this.index) {
            0 -> {
                fragment.run {
                    // Nothing happens once the fragment has no context or no view binding, so
                    // getString and binding are only reached while the view exists.
                    if (context != null && _binding != null) {
                        // A null device or type fails this comparison, so nothing is dismissed and
                        // connectAttempts keeps its value.
                        if (currentDevice?.type?.getDeviceGroup() == deviceGroup) {
                            dismissPopup(getString(AppResources.string.connecting_dots))
                            viewModel.notifyChange()
                            val device = currentDevice
                            // A measurement starts only while a connect is pending and the device
                            // is idle. Clearing connecting first means a repeated call cannot
                            // start a second one. The start is also skipped while loadingFlow is
                            // set.
                            if (device != null && !device.measuring && connecting) {
                                connecting = false
                                if (!viewModel.loadingFlow.get()) {
                                    startMeasurement()
                                }
                            }
                            // A matching device resets the counter, so later failures count again
                            // from zero.
                            connectAttempts = 0
                        }
                    }
                }
            }

            1 -> {
                fragment.run {
                    if (context != null && _binding != null) {
                        dismissPopup(getString(AppResources.string.connecting_dots))
                        val devices = deviceViewModel.repository.scanResults.value
                        // When the scan found devices, this branch does nothing beyond dismissing
                        // the popup.
                        if (devices.isNullOrEmpty()) {
                            Log.v(logTag, "No devices found")
                            connecting = false
                            // connectAttempts is not changed here. With a value of 3 the app goes
                            // to the connect screen, and with a value of 2 it only shows the
                            // popup.
                            if (connectAttempts > 2) {
                                // Reset the line view before leaving for the connect screen
                                val lineView = binding.childBinding.lineView
                                lineView.rotationCounter = 0
                                lineView.rotationValue = 0.0F
                                lineView.animating = false
                                lineView.atInitialPosition = true
                                lineView.postInvalidate()
                                // All three flows are cleared so the screen is not left in an
                                // error, loading or busy state on return.
                                viewModel.apply {
                                    this.errorFlow.set(false)
                                    this.loadingFlow.set(false)
                                    this.busyFlow.set(false)
                                }
                                // The connect screen goes back here once this group's instrument is connected.
                                deviceViewModel.selectedGroup = deviceGroup
                                navigateSafe(ActionOnlyNavDirections(AppResources.id.action_global_connectFragment), null)
                            } else {
                                addGlobalPopup(getString(AppResources.string.could_not_find_device))
                            }
                            // Runs after both the navigation and the popup path.
                            viewModel.notifyChange()
                        }
                    }
                }
            }

            2 -> {
                fragment.run {
                    if (context != null) {
                        // The fallback link is used when there is no current device, no type, or
                        // no link on the type.
                        val url =
                            currentDevice?.type?.valuesOutOfRangeUrlString
                                ?: "https://helpdesk.example/hc/en-us/articles/5702161621404"
                        // This is the same sheet as index 3; only the title and description
                        // differ.
                        navigateSafe(
                            ActionGlobalInfoSheet(
                                title = getString(AppResources.string.temperature),
                                type = InfoBottomSheetType.info,
                                description = getString(AppResources.string.temperature_of_range_info_sheet_description),
                                primaryButtonTitle = getString(AppResources.string.learn_more),
                                icon = 0,
                                bleDeviceType = deviceGroup.getDeviceType(),
                                learnMoreLink = url
                            ),
                            null
                        )
                    }
                }
            }

            3 -> {
                fragment.run {
                    if (context != null) {
                        val url =
                            currentDevice?.type?.valuesOutOfRangeUrlString
                                ?: "https://helpdesk.example/hc/en-us/articles/5702161621404"
                        navigateSafe(
                            ActionGlobalInfoSheet(
                                title = getString(AppResources.string.out_of_range),
                                type = InfoBottomSheetType.info,
                                description = getString(AppResources.string.out_of_range_info_sheet_description),
                                primaryButtonTitle = getString(AppResources.string.learn_more),
                                icon = 0,
                                bleDeviceType = deviceGroup.getDeviceType(),
                                learnMoreLink = url
                            ),
                            null
                        )
                    }
                }
            }

            4 -> {
                fragment.run {
                    // Animates to the fixed value 10F, and is skipped if the view is gone.
                    _binding?.childBinding?.lineView
                        ?.animateTo(10F)
                }
            }

            else -> {
                fragment.run {
                    // Any index outside 0 to 4 ends up here.
                    _binding?.childBinding?.lineView
                        ?.animateToDevice(this.deviceType)
                }
            }
        }
    }
}
