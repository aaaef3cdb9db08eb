/*
 * Handles clicks on the Easydens2 settings screen; the mode passed at construction decides the
 * action, so one instance serves one button. Modes 0 to 5 navigate to the name, stand-by time,
 * LED, device-information, TorsaNia and zero-adjustment screens, each with the fragment's current
 * device address. Mode 6 shows a reset confirmation, mode 7 resets the device through the view
 * model, and every other mode forgets it. The numbering differs from the Easydens1 listener, where
 * reset is 5 and the dialog is 4.
 */
package app.devices3

import android.view.View
import app.abv.DialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.measure.DismissDialogClickListener
import app.util.navigate
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.devicesettings.views.EasyDens2SettingsFragment

class EasyDens2ClickListener(val fragment: EasyDens2SettingsFragment, val mode: Int
):View.OnClickListener {
    override fun onClick(view: View) {
        // Example: a listener built with mode 7 calls resetDeviceByAddress directly, while mode 6
        // only shows a dialog and leaves the follow-up to its positive button.
        when(mode ){
            0 -> {
                fragment.navigate(
                    ActionEasydens2SettingsFragmentToChangeNameFragment(
                        fragment.deviceInfo.deviceAddress
                    )
                )
                return
            }
            1 -> {
                fragment.navigate(
                    ActionEasydens2SettingsFragmentToChangeStandByTimeFragment(
                        fragment.deviceInfo.deviceAddress
                    )
                )
                return
            }
            2 -> {
                fragment.navigate(
                    ActionEasydens2SettingsFragmentToChangeLedFragment(
                        fragment.deviceInfo.deviceAddress
                    )
                )
                return
            }
            3 -> {
                fragment.navigate(
                    ActionEasydens2SettingsFragmentToDeviceInformationFragment(
                        fragment.deviceInfo.deviceAddress
                    )
                )
                return
            }
            4 -> {
                fragment.navigate(
                    ActionEasydens2SettingsFragmentToTorsaNiaFragment(
                        fragment.deviceInfo.deviceAddress
                    )
                )
                return
            }
            5 -> {
                fragment.navigate(
                    ActionEasydens2SettingsFragmentToEasydensZeroAdjustmentFragment(
                        fragment.deviceInfo.deviceAddress
                    )
                )
                return
            }
            6 -> {

                val alert: AlertDialogBuilder =
                    AlertDialogBuilder(fragment.requireContext())
                alert.setTitle(fragment.getString(R.string.easydens_interaction_reset_alert_title))
                alert.setMessage(fragment.getString(R.string.easydens_interaction_reset_alert_message, fragment.deviceViewModel.deviceTypeNameByAddress(
                    fragment.requireContext(), fragment.deviceInfo.deviceAddress)))
                // The confirm button uses DialogClickListener with mode 5, unlike the 4 used on
                // the Easydens1 screen.
                alert.setPositiveButton(fragment.getString(R.string.easydens_interaction_reset_alert_btn),
                    DialogClickListener(fragment, 5))
                alert.setNegativeButton(R.string.general_cancel, DismissDialogClickListener(15))
                val activity = fragment.mainActivity()
                // Without a main activity, or while it is finishing, the dialog is built but never
                // shown.
                if (activity != null && !activity.isFinishing){
                    alert.show()
                }

                return
            }
            7 -> {
                fragment.deviceViewModel.resetDeviceByAddress(fragment.deviceInfo.deviceAddress)
                return
            }
            else -> {
                // Any mode outside 0 to 7 lands here.
                fragment.deviceViewModel.forgetDeviceByAddress(fragment.deviceInfo.deviceAddress)
                return
            }
        }

    }
}
