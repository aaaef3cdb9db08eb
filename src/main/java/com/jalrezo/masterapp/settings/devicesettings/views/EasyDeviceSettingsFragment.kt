/*
 * Shows a device's settings and runs its zero adjustment and reset flow. Each handleEvent fills
 * the text fields and asks the device's connection for its zero adjustment, and the temperature
 * and gravity LiveData feed EasyDeviceResultHandler. requestAdjustmentStart either asks for
 * confirmation or calls startZeroAdjustment, which opens the loading screen, sends
 * setZeroAdjustment2 and posts a three-minute timeout task. handleAdjustmentResult then takes one
 * status at a time, guided by the three flags it shares with those calls.
 */
package com.jalrezo.masterapp.settings.devicesettings.views

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ble.device.BleDevice
import app.ble.device.DeviceStatus
import app.ui.binding.FormButtonsBinding
import com.jalrezo.masterapp.ActionGlobalLoading
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.error.GenericErrorCodes
import com.jalrezo.masterapp.error.SmartRefErrorCodes
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.measure.DismissDialogClickListener
import app.util.navigateSafe
import app.settings.ObserverAdapter
import app.viewmodel2.LogViewModel
import app.devices3.EasyDeviceDialogClick
import app.devices3.EasyDeviceSettingsClickListener
import settingsviews.EasyDeviceSettingsFragmentArgs
import app.devices3.EasyDeviceSettingsHiltFragment
import app.devices3.EasyDeviceSettingsTask
import app.devices3.EasyDeviceResultHandler

class EasyDeviceSettingsFragment :
    EasyDeviceSettingsHiltFragment<FormButtonsBinding, LogViewModel>() {

    override val layoutId = R.layout.fragment_easy_device_settings

    val deviceInfo: EasyDeviceSettingsFragmentArgs by navArgs()

    override val viewModel: LogViewModel by viewModels()

    override fun getKey() = deviceInfo.deviceAddress

    // Adjustment State Flags
    var isAwaitingPrismCleanup = false
    /**
     * Set when a result has been taken; handleAdjustmentResult ignores further results until
     * requestAdjustmentStart or the prism-cleanup branch clears it.
     */
    var isAdjusting = false
    /**
     * Cleared when an adjustment starts and set when a result is taken, except that the
     * prism-cleanup branch clears it again.
     */
    var isAdjustmentConfirmed = false
    /**
     * Main-looper handler holding the pending timeout; it is replaced on each startZeroAdjustment
     * and emptied on destroy or on an adjustment-mode failure.
     */
    var timeoutHandler: Handler? = null

    override fun handleEvent(device: BleDevice?) {
        val context = requireContext()

        viewModel.title.set(device?.deviceInformation?.name)
        viewModel.filter.set(
            device?.deviceInformation?.getStandByTimeText(
                context
            )
        )
        viewModel.tag.set(
            device?.deviceInformation?.getLedIntensityTitle(
                device.type, context
            )
        )
        viewModel.format.set((device?.deviceInformation?.battery?.toString() ?: "--") + " %")

        // Each event also asks the connection for the zero adjustment. Nothing is logged or sent
        // when the address is not in the device list, and no request goes out when connectionFor
        // returns null.
        deviceViewModel.apply {
            findDeviceByAddress(deviceInfo.deviceAddress)?.let { bleDevice ->
                bluetooth.run {
                    logger.log("Get Zero Adjustment", LogLevel.debug, "getZeroAdjustment(bleDevice)", bleDevice.type)
                    connectionFor(bleDevice)?.getZeroAdjustment()
                }
            }
        }
    }


    override fun setupUI(view: View) {
        // Each EasyDeviceSettingsClickListener gets the fragment and a distinct index from 0 to 7.
        binding.formElementTwo.root.setOnClickListener(EasyDeviceSettingsClickListener(this, 0))
        binding.formElementThree.root.setOnClickListener(EasyDeviceSettingsClickListener(this, 1))
        binding.formElementOne.root.setOnClickListener(EasyDeviceSettingsClickListener(this, 2))
        binding.formElementFour.root.setOnClickListener(EasyDeviceSettingsClickListener(this, 3))
        binding.firstButton.setOnClickListener(EasyDeviceSettingsClickListener(this, 4))
        binding.thirdButton.setOnClickListener(EasyDeviceSettingsClickListener(this, 5))
        binding.buttonContainer.setOnClickListener(EasyDeviceSettingsClickListener(this, 6))
        binding.secondButton.setOnClickListener(EasyDeviceSettingsClickListener(this, 7))
        // The buttons' words; the remove row has its own in the layout.
        binding.firstButton.setFirstText(getString(R.string.adjustment_start_adjustment))
        binding.thirdButton.setFirstText(getString(R.string.reset))
        binding.secondButton.setFirstText(getString(R.string.settings_disconnect))


        // Temperature goes to handler index 0 and gravity to index 1; the cast to (Any?) -> Any?
        // lets ObserverAdapter take them.
        deviceViewModel.temperature.observe(viewLifecycleOwner, ObserverAdapter(0, EasyDeviceResultHandler(this, 0) as (Any?) -> Any?))
        deviceViewModel.gravity.observe(viewLifecycleOwner, ObserverAdapter(0, EasyDeviceResultHandler(this, 1) as (Any?) -> Any?))
    }

    override fun onDestroyView() {
        // Drops a pending zero-adjustment timeout, which would otherwise need the gone screen.
        timeoutHandler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Clears isAdjusting so the next status is accepted. Correction mode starts at once. Otherwise
     * a confirmation dialog is shown whose positive button carries EasyDeviceDialogClick index 0,
     * but only while the main activity exists and is not finishing, so nothing happens otherwise.
     * An unknown address returns before either path.
     */
    fun requestAdjustmentStart(isCorrectionMode: Boolean) {
        val bleDevice =
            deviceViewModel.findDeviceByAddress(deviceInfo.deviceAddress) ?: return
        isAdjusting = false

        if (isCorrectionMode) {
            startZeroAdjustment()
        } else {
            AlertDialogBuilder(requireContext()).apply {
                setTitle(getString(R.string.adjustment_start_alert_title))
                setMessage(bleDevice.type.localizedStartAdjustmentMessage(requireContext()))
                setPositiveButton(
                    getString(R.string.adjustment_start_alert_btn),
                    EasyDeviceDialogClick(
                        this@EasyDeviceSettingsFragment, 0
                    )
                )
                setNegativeButton(R.string.general_cancel, DismissDialogClickListener(16))
                val activity = mainActivity()
                if (activity != null && !activity.isFinishing) {
                    show()
                }
            }
        }
    }

    fun startZeroAdjustment() {
        val bleDevice =
            deviceViewModel.findDeviceByAddress(deviceInfo.deviceAddress) ?: return

        viewModel.logRepository.log(
            "Start Zero Adjustment from Device Settings",
            LogLevel.debug,
            logTag,
            bleDevice.type
        )

        // The loading screen is opened before the command is sent, so it covers the wait for the
        // result.
        val loadingMessage = getString(R.string.adjustment_locked_loading)
        navigateSafe(
            this, ActionGlobalLoading(loadingMessage), null
        )

        deviceViewModel.setZeroAdjustment2(bleDevice)
        isAdjustmentConfirmed = false
        // Give up waiting for the adjustment result after three minutes
        timeoutHandler = Handler(Looper.getMainLooper()).apply {
            // EasyDeviceSettingsTask receives index 8 with the fragment and the device; the
            // handler is kept so that onDestroyView and an adjustment failure can drop it.
            postDelayed(EasyDeviceSettingsTask(8, this@EasyDeviceSettingsFragment, bleDevice), 180000L)
        }
    }

    /**
     * A null status is skipped without touching any flag, so a later status still counts. Success
     * shows a popup chosen by isAdjustmentMode. A failure in adjustment mode arms
     * isAwaitingPrismCleanup and cancels the timeout before the error task runs. If the next
     * accepted status is the clean-prism warning from a SMARTREF1 in adjustment mode, the flags
     * are reset and task 21 runs instead of the error task.
     */
    fun handleAdjustmentResult(status: DeviceStatus, isAdjustmentMode: Boolean) {
        if (isAdjusting) return
        val error = status.status ?: return
        val device =
            deviceViewModel.findDeviceByAddress(deviceInfo.deviceAddress) ?: return

        isAdjusting = true
        isAdjustmentConfirmed = true
        // Posted for every accepted status, before the branch is chosen.
        sharedLoadingDialogViewModel.visible.postValue(true)
        if (error.code == GenericErrorCodes.success.code) {
            if (isAdjustmentMode) {
                addPopup(
                    getString(
                        R.string.adjustment_alert_successful_message,
                        deviceViewModel.deviceTypeNameByAddress(
                            requireContext(),
                            deviceInfo.deviceAddress
                        )
                    )
                )
            } else {
                addPopup(getString(R.string.easydens_interaction_reset_success_alert_title))
            }
        } else if (isAwaitingPrismCleanup && error.code == SmartRefErrorCodes.ZeroAdjustment.cleanPrismWarningDuringAdjustment.code && device.type == DeviceType.SMARTREF1 && isAdjustmentMode) {
            // Resetting all three flags lets the following status be handled as a fresh result.
            isAwaitingPrismCleanup = false
            isAdjustmentConfirmed = false
            isAdjusting = false
            activity?.runOnUiThread(EasyDeviceSettingsTask(21, this, device))
        } else {
            if (isAdjustmentMode) {
                isAwaitingPrismCleanup = true
                timeoutHandler?.removeCallbacksAndMessages(null)
            }
            val message = error.message
            // Hands the error message to EasyDeviceSettingsTask index 7 on the UI thread; nothing
            // runs when the fragment has no activity.
            activity?.runOnUiThread(EasyDeviceSettingsTask(7, this, message))
        }
    }
}
