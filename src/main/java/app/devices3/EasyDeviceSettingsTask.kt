package app.devices3

import app.ble.device.BleDevice
import app.measure.DismissDialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.devicesettings.views.EasyDeviceSettingsFragment

/**
 * The zero-adjustment steps of the SmartRef settings screen that run later or on the UI thread:
 * kind 7 shows the failed adjustment with retry and cancel, kind 8 gives up after the timeout and
 * kind 21 offers to force the adjustment after a clean-prism warning.
 */
class EasyDeviceSettingsTask(
    private val kind: Int,
    private val fragment: EasyDeviceSettingsFragment,
    private val argument: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            7 -> {
                // A detached fragment shows nothing.
                if (fragment.context == null) return
                val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle(fragment.getString(R.string.adjustment_alert_fail_title))
                    .setMessage(argument as String?)
                    .setPositiveButton(fragment.getString(R.string.retry), EasyDeviceDialogClick(fragment, 1))
                    .setNegativeButton(R.string.general_cancel, EasyDeviceDialogClick(fragment, 2))
                show(builder)
            }
            8 -> {
                // A timeout arriving after a result was accepted is ignored.
                if (fragment.isAdjustmentConfirmed) return
                fragment.hideLoading()
                fragment.deviceViewModel.bluetooth.disconnectDevice(argument as BleDevice)
                fragment.addPopup(
                    fragment.getString(R.string.adjustment_timed_out_message) + " Measurement fragment",
                    true
                )
            }
            else -> {
                if (fragment.context == null) return
                val device = argument as BleDevice
                val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle(fragment.getString(R.string.adjustment_alert_fail_title))
                    .setMessage(fragment.getString(R.string.force_zero_adjustment_alert_msg))
                    .setPositiveButton(R.string.yes) { _, _ -> fragment.deviceViewModel.forceZeroAdjustment2(device) }
                    .setNegativeButton(R.string.no, DismissDialogClickListener(0))
                show(builder)
            }
        }
    }

    /** No dialog is shown for a missing or finishing activity. */
    private fun show(builder: MaterialAlertDialogBuilder) {
        val activity = fragment.mainActivity()
        if (activity != null && !activity.isFinishing) builder.show()
    }
}
