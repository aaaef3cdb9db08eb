/*
 * Dispatches clicks on the EasyDevice settings screen by the mode fixed at construction. Modes 0
 * to 3 navigate with ChangeNameAction, ChangeStandByTimeAction, ChangeLedAction and
 * DeviceInformationAction, passing the current device address, and mode 4 asks the fragment to
 * start an adjustment with false. Mode 5 shows a reset confirmation only if the view model finds a
 * device for the address. Mode 6 forgets the device and any other mode resets it, the reverse of
 * the EasyDens listeners, whose fallback forgets.
 */
package app.devices3

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.measure.DismissDialogClickListener
import app.util.navigate
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.devicesettings.views.EasyDeviceSettingsFragment

class EasyDeviceSettingsClickListener(val fragment: EasyDeviceSettingsFragment, val mode: Int
):View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.navigate(
                    ChangeNameAction(
                        fragment.deviceInfo.deviceAddress
                    )
                )
                return
            }
            1 -> {
                fragment.navigate(
                    ChangeStandByTimeAction(
                        fragment.deviceInfo.deviceAddress
                    )
                )
                return
            }
            2 -> {
                fragment.navigate(
                    ChangeLedAction(
                        fragment.deviceInfo.deviceAddress
                    )
                )
                return
            }
            3 -> {
                fragment.navigate(
                    DeviceInformationAction(
                        fragment.deviceInfo.deviceAddress
                    )
                )
                return
            }
            4 -> {
                // Delegates to the fragment instead of navigating.
                fragment.requestAdjustmentStart(false)
                return
            }
            5 -> {
                // If findDeviceByAddress returns null, let is skipped, so no dialog appears and
                // the click has no effect.
                fragment.deviceViewModel.findDeviceByAddress(
                    fragment.deviceInfo.deviceAddress
                )?.let { bleDevice ->
                    val alert: AlertDialogBuilder =
                        AlertDialogBuilder(fragment.requireContext())
                    alert.setTitle(
                        fragment.getString(
                            R.string.easydens_interaction_reset_alert_title
                        )
                    )
                    alert.setMessage(
                        fragment.getString(
                            R.string.easydens_interaction_reset_alert_message,
                            fragment.deviceViewModel.deviceTypeNameByAddress(
                                fragment.requireContext(), fragment.deviceInfo.deviceAddress
                            )
                        )
                    )
                    // The confirm button receives the found device itself, with mode 0, not just
                    // the address.
                    alert.setPositiveButton(
                        fragment.getString(R.string.easydens_interaction_reset_alert_btn),
                        DeviceSelectDialogClick(
                            fragment,
                            bleDevice,
                            0
                        )
                    )
                    alert.setNegativeButton(R.string.general_cancel, DismissDialogClickListener(16))
                    val activity = fragment.mainActivity()
                    // As on the other screens, a missing or finishing activity means the dialog is
                    // silently not shown.
                    if (activity != null && !activity.isFinishing) {
                        alert.show()
                    }
                }

                return
            }
            6 -> {
                fragment.deviceViewModel.forgetDeviceByAddress(
                    fragment.deviceInfo.deviceAddress
                )
                return
            }
            else -> {
                // Reached by mode 7 and by any other unmatched value, such as -1.
                fragment.deviceViewModel.resetDeviceByAddress(
                    fragment.deviceInfo.deviceAddress
                )
                return
            }
        }
    }
}
