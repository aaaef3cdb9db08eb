/*
 * Handles clicks on the Easydens1 settings screen, with the action fixed by the mode given at
 * construction, so each button needs its own instance. Modes 0 to 3 navigate to the name,
 * device-information, TorsaNia and zero-adjustment screens, each carrying the fragment's current
 * device address. Mode 4 opens a reset confirmation dialog whose positive button is a
 * DialogClickListener built with mode 4. Mode 5 resets the device through the view model, and any
 * other mode forgets it.
 */
package app.devices3

import android.view.View
import app.abv.DialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.measure.DismissDialogClickListener
import app.util.navigate
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.devicesettings.views.EasyDens1SettingsFragment

class EasyDens1ClickListener(val fragment: EasyDens1SettingsFragment, val mode: Int
): View.OnClickListener {
    override fun onClick(view: View) {
        // The mode is matched on every click, so an unmatched value such as 9 or -1 only shows up
        // as a forget request once the button is pressed.
        when(mode ){
            0 -> {
                fragment.navigate(
                    ActionEasydens1SettingsFragmentToChangeNameFragment(
                        fragment.deviceInfo.deviceAddress
                    )
                )
                return
            }
            1 -> {
                fragment.navigate(
                    ActionEasydens1SettingsFragmentToDeviceInformationFragment(
                        fragment.deviceInfo.deviceAddress
                    )
                )
                return
            }
            2 -> {
                fragment.navigate(
                    ActionEasydens1SettingsFragmentToTorsaNiaFragment(
                        fragment.deviceInfo.deviceAddress
                    )
                )
                return
            }
            3 -> {
                fragment.navigate(
                    ActionEasydens1SettingsFragmentToEasydensZeroAdjustmentFragment(
                        fragment.deviceInfo.deviceAddress
                    )
                )
                return
            }
            4 -> {

                    val alert: AlertDialogBuilder =
                        AlertDialogBuilder(fragment.requireContext())
                    alert.setTitle(fragment.getString(R.string.easydens_interaction_reset_alert_title))
                    // The message is formatted with the device type name that the view model
                    // resolves from the address.
                    alert.setMessage(fragment.getString(R.string.easydens_interaction_reset_alert_message, fragment.deviceViewModel.deviceTypeNameByAddress(
                        fragment.requireContext(), fragment.deviceInfo.deviceAddress)))
                    alert.setPositiveButton(fragment.getString(R.string.easydens_interaction_reset_alert_btn),
                        DialogClickListener(
                            fragment,
                            4
                        )
                    )
                    alert.setNegativeButton(R.string.general_cancel, DismissDialogClickListener(14))
                    val activity = fragment.mainActivity()
                    // When there is no main activity, or it is finishing, the built dialog is
                    // dropped and the click does nothing visible.
                    if (activity != null && !activity.isFinishing){
                        alert.show()
                    }

                return
            }
            5 -> {
                // Mode 5 resets right away with no confirmation; the dialog path goes through mode
                // 4 instead.
                fragment.deviceViewModel.resetDeviceByAddress(fragment.deviceInfo.deviceAddress)
                return
            }
            else -> {
                fragment.deviceViewModel.forgetDeviceByAddress(fragment.deviceInfo.deviceAddress)
                return
            }
        }
    }
}
