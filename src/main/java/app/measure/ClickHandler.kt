/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance holds a target
 * object and an integer id, and onClick casts the target to the type that id expects. It then
 * navigates back, dismisses, edits a text field, connects Bluetooth devices or shows an alert.
 * Most ids make a single call. The largest branch is reached by any id outside 0 to 19: it checks
 * app version and battery before starting a firmware update over DFU, then schedules a follow-up
 * action two minutes later. Callers must pair each id with the matching target type, since a
 * mismatch fails the cast at click time.
 */
package app.measure

import android.os.Build
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Switch
import androidx.lifecycle.lifecycleScope
import app.haptics.HapticEvent
import app.ui.base.BaseBottomSheetFragment
import app.ui.base.NavigableDialogHostFragment
import org.greenrobot.eventbus.EventBus
import app.ui.widgets.AppUtils
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import inputfields.ClearTextIconDelegate
import inputfields.EndIconClickDelegate
import inputfields.PasswordToggleDelegate
import app.feed.LogRepository as AppLogger
import androidx.navigation.ActionOnlyNavDirections
import util.DelayedRunner
import app.abv.DialogClickListener
import app.update.UpdateDialogClickListener
import app.update.UpdateFragmentAction
import app.util.navigateSafe
import app.util.parseGroupedInt
import app.ble.gatt.BluetoothRepository
import app.devices2.DeviceViewModel
import com.jalrezo.masterapp.ActionGlobalLoading
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.account.RegisterEmailFragment
import com.jalrezo.masterapp.account.RegisterNameFragment
import com.jalrezo.masterapp.bluetooth.ui.views.FoundBluetoothDevicesFragment
import com.jalrezo.masterapp.devices.InstrumentMeasurementsFragment
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.measurement.views.MeasurementUnitDialogFragment
import com.jalrezo.masterapp.projects.add_value.AddValueFragment
import com.jalrezo.masterapp.projects.detail.BatchCompletedFragment
import com.jalrezo.masterapp.projects.detail.BatchNotesFragment
import com.jalrezo.masterapp.projects.recordings.PelviRexDialogFragment
import com.jalrezo.masterapp.services.DfuService
import com.jalrezo.masterapp.settings.devicesettings.adjustment.views.ZeroAdjustmentEasyDensFragment
import com.jalrezo.masterapp.settings.devicesettings.change_name.views.ChangeNameFragment
import com.jalrezo.masterapp.settings.devicesettings.update.views.ForceEasyDeviceUpdateFragment
import com.jalrezo.masterapp.settings.views.ContactSupportFragment
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

/** Shared click listener; [id] selects which action is run on [target]. */
class ClickHandler(val target: Any, val id: Int) : View.OnClickListener {
    /**
     * The clicked view is ignored; behaviour depends only on id and target, so buttons built with
     * the same pair behave the same.
     */
    override fun onClick(v: View) {
        // Any id not listed below, including negative ones, falls into the else branch and is
        // treated as the forced update screen.
        when (id) {
            0 -> {
                val fragment = target as MeasurementUnitDialogFragment
                fragment.navigateSafe(ActionOnlyNavDirections(R.id.action_unitPickerDialog_to_appsPromotionDialog), null)
            }
            1 -> (target as ContactSupportFragment).onDismissRequested()
            // Ids 2, 8, 9, 10 and 14 all pop the back stack of their fragment's NavController;
            // they differ only in the type the target is cast to.
            2 -> NavHostFragment.findNavController(target as AddValueFragment).popBackStack()
            3 -> (target as BaseBottomSheetFragment<*, *>).navigateBack()
            4 -> (target as NavigableDialogHostFragment<*>).onDismissRequested()
            5 -> {
                val delegate = target as ClearTextIconDelegate
                val editText = delegate.editText
                // A delegate without an attached edit text ignores the click.
                if (editText != null) {
                    editText.text?.clear()
                    // Called after clearing so the icon reflects the now empty field.
                    delegate.updateIconState()
                }
            }
            6 -> (target as EndIconClickDelegate).onEndIconClicked()
            7 -> {
                val delegate = target as PasswordToggleDelegate
                val textView = delegate.textView
                if (textView != null) {
                    // The end of the current selection is saved before the transformation method
                    // is swapped, and put back afterwards so the cursor stays where it was.
                    val selectionStart = textView.selectionEnd
                    val isPassword = delegate.textView?.transformationMethod is PasswordTransformationMethod
                    // Toggles between masked and plain text: a masked field becomes visible, and
                    // any other field becomes masked.
                    delegate.textView?.transformationMethod = if (isPassword) {
                        null
                    } else {
                        PasswordTransformationMethod.getInstance()
                    }
                    // A negative value means the field had no selection, so nothing is restored.
                    if (selectionStart >= 0) {
                        delegate.textView?.setSelection(selectionStart)
                    }
                    delegate.updateIconState()
                }
            }
            8 -> NavHostFragment.findNavController(target as InstrumentMeasurementsFragment).popBackStack()
            9 -> NavHostFragment.findNavController(target as BatchCompletedFragment).popBackStack()
            10 -> NavHostFragment.findNavController(target as BatchNotesFragment).popBackStack()
            11 -> {
                val fragment = target as FoundBluetoothDevicesFragment
                // With nothing selected, the click does nothing and the screen stays open.
                if (fragment.adapter.selectedAddresses.isNotEmpty()) {
                    fragment.adapter.selectedAddresses.forEach { address ->
                        val deviceViewModel = fragment.scanViewModel
                        val bluetooth = deviceViewModel.bluetooth
                        // Addresses that are no longer among the discovered devices are skipped
                        // without error.
                        val device = bluetooth.discoveredDevices.find { it.bluetoothDevice.address == address }?.bluetoothDevice
                        if (device != null) {
                            // Set before connectDevice so the connection is marked as started by
                            // the user.
                            bluetooth.userInitiatedConnection = true
                            bluetooth.connectDevice(device, null)
                        }
                    }
                    // The screen closes once all connect calls have been issued, not after they
                    // complete.
                    NavHostFragment.findNavController(fragment).popBackStack()
                }
            }
            12 -> (target as RegisterEmailFragment).onContinueButtonClicked()
            13 -> (target as RegisterNameFragment).onContinueButtonClicked()
            14 -> NavHostFragment.findNavController(target as PelviRexDialogFragment).popBackStack()
            // Runs an arbitrary callback supplied as the target; its result is discarded.
            15 -> (target as Function0<*>).invoke()
            16 -> {
                val dialog = target as com.google.android.material.datepicker.MaterialDatePicker<*>
                dialog.dismiss()
            }
            17 -> {
                val fragment = target as ZeroAdjustmentEasyDensFragment
                // The flag is reset before the user is asked to confirm the start of the
                // adjustment.
                fragment.isCalibrating = false
                val builder = AlertDialogBuilder(fragment.requireContext())
                val title = fragment.getString(R.string.adjustment_start_alert_title)
                builder.setTitle(title)
                builder.setMessage(fragment.getString(R.string.adjustment_start_alert_message_easydens))
                builder.setPositiveButton(
                    fragment.getString(R.string.adjustment_start_alert_btn),
                    DialogClickListener(fragment, 3)
                )
                builder.setNegativeButton(
                    R.string.general_cancel,
                    DismissDialogClickListener(13)
                )
                // The dialog is shown only when the host activity exists and is not finishing; the
                // return inside let is a non-local return that leaves onClick.
                fragment.mainActivity()?.let { activity ->
                    if (activity.isFinishing) return
                    builder.show()
                }
            }
            18 -> {
                val fragment = target as ChangeNameFragment
                // Clears the name text held by the view model rather than the view.
                fragment.viewModel.text = ""
            }
            19 -> {
                val switch = target as Switch
                // Flips the switch state directly, as if the switch itself had been tapped.
                switch.isChecked = !switch.isChecked
            }
            else -> {
                val fragment = target as ForceEasyDeviceUpdateFragment

                // The progress listener is registered before any check, so it is in place even
                // when a later check stops the update.
                DfuServiceListenerHelper.registerProgressListener(fragment.requireContext(), fragment.progressListener)

                // The versions are compared part by part. A larger value in args blocks the
                // update with a dialog the user cannot cancel.
                if (BluetoothRepository.compareVersions(fragment.args.appVersion, "5.6.0") > 0) {
                    // Without a context, the click ends silently with no log entry and no dialog.
                    val context = fragment.context ?: return
                    (fragment.viewModel.logger as AppLogger).log(
                        "Cannot update device - app version is outdated: Current version: " + "5.6.0".parseGroupedInt() + ", required: " + (
                            fragment.args.appVersion
                        ).parseGroupedInt(),
                        LogLevel.info,
                        "ForceEasyDeviceUpdateFragment",
                        fragment.deviceViewModel.findDeviceByAddress(fragment.args.deviceAddress)?.type
                    )
                    val builder = AlertDialogBuilder(context)
                    builder.setCancelable(false)
                    builder.setTitle(fragment.getString(R.string.update_not_possible))
                    builder.setMessage(fragment.getString(R.string.update_not_possible_message))
                    builder.setPositiveButton(fragment.getString(R.string.update_app), UpdateDialogClickListener(fragment, 4))
                    builder.show()
                    // Only the dialog is shown here; no device update is attempted.
                    return
                }

                val easyDensDevice = fragment.deviceViewModel.findDeviceByAddress(
                    fragment.args.deviceAddress
                )
                // A missing battery reading counts as 100, and the check uses less than or equal.
                // With a required minimum of 20, a reading of 20 blocks the update while 21 lets
                // it continue. If the device is not found, this check is skipped.
                if (easyDensDevice != null &&
                    (easyDensDevice.deviceInformation.battery ?: 100) <= easyDensDevice.type.getMinRequiredBatteryForUpdate()
                ) {
                    // The same silent exit as the version check applies when the fragment has no
                    // context.
                    val context = fragment.context ?: return
                    (fragment.viewModel.logger as AppLogger).log(
                        "Cannot update device - battery level too low.",
                        LogLevel.info,
                        "ForceEasyDeviceUpdateFragment",
                        fragment.deviceViewModel.findDeviceByAddress(fragment.args.deviceAddress)?.type
                    )
                    val builder = AlertDialogBuilder(context)
                    builder.setCancelable(false)
                    builder.setTitle(fragment.getString(R.string.update_not_possible))
                    builder.setMessage(fragment.getString(R.string.update_not_possible_low_battery_message))
                    // Unlike the version dialog, this one offers a plain OK button with listener
                    // id 3 instead of listener id 4.
                    builder.setPositiveButton(fragment.getString(R.string.general_alert_ok_btn), UpdateDialogClickListener(fragment, 3))
                    builder.show()
                    return
                }

                // Ends the click when no update is available or one is already running, so
                // repeated taps do not start a second update.
                if (!fragment.viewModel.updateAvailable.value || fragment.viewModel.updateInProgress.value) {
                    return
                }

                val firmwareUri = fragment.firmwareUri
                // A null firmware URI leads to the else branch, which hides the loading screen and
                // reports a failed download.
                if (firmwareUri != null) {
                    val deviceAddress = fragment.args.deviceAddress
                    val viewModel = fragment.deviceViewModel
                    val device = viewModel.findDeviceByAddress(deviceAddress)
                    if (device != null) {
                        // ED1 devices get no DFU start here, yet the steps after this block still
                        // run for them.
                        if (device.type != DeviceType.ED1) {
                            val gatt = viewModel.bluetooth.getMeasuringSession(device)?.getDevice()?.gatt
                            // The address comes from the GATT connection of the measuring session.
                            // Without one, no DFU is started, but the haptic event is still
                            // posted.
                            val functionParameter = gatt?.device?.address
                            if (functionParameter != null) {
                                val dfuInitiator = DfuServiceInitiator(functionParameter)
                                    .setDeviceName(functionParameter)
                                    .setKeepBond(false)
                                // Enables buttonless entry into the bootloader for secure DFU,
                                // with the bond not kept after the update.
                                dfuInitiator.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                                dfuInitiator.setZip(firmwareUri)
                                val contextGlobal = AppUtils.getAppContext()
                                // The service is started with the application context, so the
                                // start is not tied to this fragment's context.
                                dfuInitiator.start(contextGlobal, DfuService::class.java)
                                // Notification channels exist from API 26 on, so the channel is
                                // only created there.
                                if (Build.VERSION.SDK_INT >= 26) {
                                    DfuServiceInitiator.createDfuNotificationChannel(contextGlobal)
                                }
                            }
                            EventBus.getDefault().post(HapticEvent())
                        }
                    }

                    // Set whenever a firmware URI exists, even if no DFU was started above.
                    fragment.viewModel.updateStarted = true

                    val loadingMessage = fragment.getString(
                        R.string.updating_your_easydens,
                        fragment.deviceViewModel.getDeviceDisplayName(fragment.requireContext(), fragment.args.deviceAddress),
                        0
                    )
                    val navAction = ActionGlobalLoading(loadingMessage)
                    // Shows the global loading screen with the device's display name in its
                    // message.
                    fragment.navigateSafe(navAction, null)

                    val writeTask = UpdateFragmentAction(fragment, 1)
                    // After 120000 ms (two minutes), the follow-up action with id 1 runs through
                    // the fragment's lifecycleScope.
                    DelayedRunner.runDelayed(fragment.lifecycleScope, 120_000L) { writeTask.invoke() }
                } else {
                    fragment.hideLoading()
                    fragment.showDownloadFailedAlert()
                }
            }
        }
    }
}
