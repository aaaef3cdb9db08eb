package app.measure

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import app.analytics.AnalyticsKeys
import app.project.AppViewModel
import app.analytics.SupportUrls
import connection.NotConnectedException
import app.ble.device.BleDevice
import app.ble.device.MeasurementValues
import org.greenrobot.eventbus.EventBus
import app.ui.devices.Resource
import app.data.model.Project
import app.devices2.DeviceViewModel
import util.firstBlocking as blockingValue
import app.project.DeviceMismatchException
import app.project.InvalidValuesException
import app.project.MeasureViewModel
import app.project.MeasurementException
import app.subscription.TimeoutPaywallReason
import app.subscription.SubscriptionViewModel
import app.haptics.HapticEvent
import app.ui.binding.MeasurementBaseBinding
import app.measurement.LineCallback
import com.jalrezo.masterapp.ActionGlobalChooseProjectDialog
import com.jalrezo.masterapp.ActionGlobalPurchaseDialog
import com.jalrezo.masterapp.ActionGlobalLoading
import app.util.navigateSafe
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.MasterNavDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.error.GenericErrorCodes
import com.jalrezo.masterapp.error.SmartRefErrorCodes
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Calendar
import kotlin.time.Duration.Companion.minutes

/**
 * Measurement screen for one device group. It starts and stops listening, runs zero adjustment and
 * counts free measurements. State kept in the view model outlives the view; the fields here do
 * not.
 */
class MeasureFragment() : HiltFragmentBase<MeasurementBaseBinding, MeasureViewModel>() {
    private var zeroPending = false
    private var zeroCompleted = false
    private var zeroAdjusting = false
    var connecting = false
    private var measurementMode: MeasurementMode? = null
    var connectAttempts = 0
    private var paused = false
    private var zeroHandler: Handler? = null

    @get:LayoutRes
    override val layoutId: Int = R.layout.fragment_measurement

    override val viewModel: MeasureViewModel by viewModels()
    val deviceViewModel: DeviceViewModel by activityViewModels()
    private val sharedViewModel: SubscriptionViewModel by activityViewModels()
    private val feedViewModel: AppViewModel by viewModels()

    private val lineViewCallback = LineCallback { if (!handleTimerTick()) { viewModel.errorFlow.set(true); refreshValues() } }

    val deviceType: DeviceType
        get() = currentDevice?.type ?: viewModel.selectedDeviceType ?: DeviceType.NONE

    val currentDevice: BleDevice?
        get() = deviceViewModel.findDeviceByGroup(deviceGroup)

    /**
     * True only when continuous mode is active, the measure type's definition asks for averaging,
     * and the high-resolution preference is set. The preference is read blocking on the calling
     * thread.
     */
    private val isHighResContinuous: Boolean
        get() = measurementMode == MeasurementMode.continuous &&
                viewModel.measureUnitsFactory.createForMeasureType(deviceGroup.getMeasureType()).averageMeasurementsInContinuousHighResMode &&
                viewModel.personalising.higherResolutionEnabled.blockingValue()

    /**
     * The latest values of the current device; averaged over the last four readings in
     * continuous high resolution mode.
     */
    private val measurementValues: MeasurementValues?
        get() {
            // With fewer than four readings, takeLast averages whatever is there. On an empty
            // series average() gives NaN. So for a connected device this branch never returns
            // null, unlike the fallback below.
            if (isHighResContinuous) {
                val device = currentDevice
                if (device != null) {
                    val repository = deviceViewModel.repository
                    // Example: raw readings 1.0, 1.2, 1.4, 1.6, 1.8 average the last four to 1.5.
                    val raw = repository.rawValues(device).takeLast(4).average()
                    val temperature = repository.temperatureValues(device).takeLast(4).average()
                    return MeasurementValues(raw, temperature, device)
                }
            }
            // Returns null when there is no device or either series has no reading yet.
            val device = currentDevice ?: return null
            val repository = deviceViewModel.repository
            val raw = repository.rawValues(device).lastOrNull() ?: return null
            val temperature = repository.temperatureValues(device).lastOrNull() ?: return null
            return MeasurementValues(raw, temperature, device)
        }

    fun refreshValues() {
        // Without a device, the values last kept in the view model are redrawn.
        val values = if (currentDevice != null) {
            measurementValues
        } else {
            MeasurementValues(viewModel.firstValue, viewModel.secondValue, null)
        }
        // Values are applied only while refreshingContinuous is set; otherwise they are computed
        // and discarded.
        if (viewModel.errorFlow.get()) {
            applyMeasurementValues(values)
        }
        // Quick mode ends with the first value shown.
        if (values != null && viewModel.errorFlow.get() && viewModel.loadingFlow.get() &&
            measurementMode == MeasurementMode.quick
        ) {
            finishMeasurement()
        }
    }

    /**
     * Returns true only when it navigates to the connect popup. Non-pro users with a device bump
     * the stored count on each tick while it is at most 10. The tick that reads 10 writes 11 and
     * opens the popup, so ticks that read 0..10 make 11 increments. After that the condition
     * fails, so this path opens the popup once.
     */
    private fun handleTimerTick(): Boolean {
        val connectAttemptsCount = viewModel.personalising.connectAttemptCount.blockingValue()
        if (currentDevice != null && !viewModel.personalising.isPremium.blockingValue() && connectAttemptsCount <= 10) {
            // Blocks the calling thread until the new count is stored, so the next tick reads the
            // updated value.
            runBlocking {
                viewModel.personalising.setConnectAttemptCount(connectAttemptsCount + 1)
            }
            if (connectAttemptsCount == 10) {
                viewModel.analytics.logEvent(event = AnalyticsKeys.CONNECT_POPUP_SHOWN)
                sharedViewModel.paywallReason = TimeoutPaywallReason()
                navigateSafe(MasterNavDirections.actionPurchaseDialog(), null)
                return true
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set the unique identifier for the MeasureFragment view.
        viewName = MeasureFragment::class.java.name + deviceGroup.name
    }

    override fun onDestroyView() {
        // Records whether recording was running so onResume can restart the indicator animation on
        // the new view.
        viewModel.flag = viewModel.loadingFlow.get()
        _menu = null
        // Clears the callback so the indicator no longer calls handleTimerTick after the view is
        // gone.
        binding.childBinding.lineView.callback = null
        // Drops a pending zero-adjustment timeout, which would otherwise touch the destroyed view.
        zeroHandler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        hide()
    }

    override fun onResume() {
        super.onResume()

        val newMeasurementMode = viewModel.personalising.measurementMode.blockingValue()
        // Entering continuous mode from any other mode, including the initial null, first finishes
        // any running measurement. That also logs the finished-measurement event.
        if (measurementMode != newMeasurementMode && newMeasurementMode == MeasurementMode.continuous) {
            restartMeasurement()
        }
        measurementMode = newMeasurementMode
        if (viewModel.errorFlow.get() && currentDevice != null) {
            applyMeasurementValues(measurementValues)
        }

        // Resume a measurement that was running when the view was destroyed
        if (viewModel.flag && viewModel.loadingFlow.get()) {
            viewModel.flag = false
            // Continuous refreshing animates to a fixed 10.0. Every other case uses the
            // device-specific animation.
            if (viewModel.personalising.measurementMode.blockingValue() == MeasurementMode.continuous &&
                viewModel.errorFlow.get()
            ) {
                runAfter(250L) { binding.childBinding.lineView.animateTo(10.0f) }
            } else {
                runAfter(100L) { binding.childBinding.lineView.animateToDevice(deviceType) }
            }
        }

        if (newMeasurementMode == MeasurementMode.continuous) {
            if (viewModel.loadingFlow.get()) {
                viewModel.noteText.set(getString(R.string.home_stop_measurement))
            } else {
                viewModel.noteText.set(getString(R.string.home_restart))
            }
        } else {
            viewModel.noteText.set(getString(R.string.home_restart))
        }

        viewModel.notifyChange()

        // Reset and upgrade are shown in opposite states. setUpgradeMenuVisible also hides upgrade
        // for pro users.
        setResetMenuVisible(viewModel.errorFlow.get())
        setUpgradeMenuVisible(!viewModel.errorFlow.get())
        // Zero adjustment is offered only on a ready device with no recording running.
        _menu?.findItem(R.id.zeroAdjustment)?.isEnabled =
            currentDevice?.isDeviceReady == true && !viewModel.loadingFlow.get()

        updateFeedMenu()
    }

    private fun updateFeedMenu() {
        // The feed item is visible only when neither continuous refreshing nor recording is
        // active.
        _menu?.findItem(R.id.feed)?.isVisible =
            !viewModel.errorFlow.get() && !viewModel.loadingFlow.get()
    }

    /**
     * Handle the result of saving a measurement.
     */
    fun onSaveResult(result: Resource<Project>) {
        when (result.status) {
            Resource.Status2.SUCCESS -> {
                // Show the save success message.
                addPopup(getString(R.string.saved_to, result.data?.projectName))

                EventBus.getDefault().post(HapticEvent())
            }

            Resource.Status2.ERROR -> {
                when (result.throwable) {
                    is DeviceMismatchException -> {
                        // If the device types don't match, navigate to recordings.
                        navigateSafe(
                            ActionGlobalChooseProjectDialog(deviceGroup.getMeasureType(), false, null),
                            null
                        )
                    }

                    is InvalidValuesException -> {
                        // If the measurement values were invalid, show a popup.
                        addPopup(getString(R.string.home_view_save_wrong_values))
                    }

                    is MeasurementException -> {
                        context?.let {
                            // (0..10).random() draws from 11 values, 0 through 10 inclusive, so "<
                            // 7" passes for 7 of them, roughly 64% of MeasurementException
                            // results. The prompt also needs the stored app version to differ from
                            // the marker written below.
                            val randomValue = (0..10).random()
                            val appVersion = viewModel.personalising.appVersion.blockingValue()
                            if (randomValue < 7 && appVersion != "5.6.0") {
                                MaterialAlertDialogBuilder(it)
                                    .setTitle(R.string.app_rating_custom_alert_title)
                                    .setMessage(R.string.app_rating_custom_alert_message)
                                    .setPositiveButton(R.string.app_rating_custom_alert_pos_btn) { _, _ ->
                                        try {
                                            startActivity(
                                                Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse("market://details?id=" + requireContext().packageName)
                                                )
                                            )
                                        } catch (e: ActivityNotFoundException) {
                                            // No installed app handles the market scheme on this device.
                                        }
                                    }
                                    .setNegativeButton(R.string.app_rating_custom_alert_neg_btn) { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                    .show()
                                // Saving the marker right after the prompt is shown means later
                                // MeasurementException results never show it again.
                                runBlocking {
                                    viewModel.personalising.saveAppVersion("5.6.0")
                                }
                            }
                        }
                    }

                    else -> {
                    }
                }
            }

            else -> {
            }
        }
    }

    /**
     * Finish the measurement and perform any necessary cleanup.
     */
    private fun finishMeasurement() {
        // Called on stop, restart, measurementStopped and the zero-adjustment timeout, so it must
        // work with no device and when nothing is recording.
        EventBus.getDefault().post(HapticEvent())

        // Stop Bluetooth measurement listening for the current device.
        currentDevice?.let {
            deviceViewModel.repository.stopMeasurement(it)
        }

        // Update the state and UI to reflect measurement completion.
        viewModel.loadingFlow.set(false)
        // Re-enabled without a readiness check; onResume applies the device-ready condition again.
        _menu?.findItem(R.id.zeroAdjustment)?.isEnabled = true
        binding.childBinding.lineView.displayValues = false
        viewModel.notifyChange()

        // Track the completion of the measurement and any relevant data.
        val message = viewModel.valueText.get() ?: UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        // Valid means non-empty and different from the placeholder.
        val valueDisplayedSuccessfully =
            message.isNotEmpty() && message != UnitEnum.NO_VALID_VALUE_PLACEHOLDER

        Log.v("LOGS_FIREBASE", "Track Finished Measurement")
        val params = Bundle().apply {
            putString("serial", currentDevice?.deviceInformation?.serialNumber ?: "N/A")
            putString("device_type", currentDevice?.type?.deviceName(requireContext()) ?: "N/A")
            // -99.0 marks a missing raw value in the event.
            putDouble("raw_value", viewModel.firstValue?.toDouble() ?: -99.0)
            putString("user_value", viewModel.valueText.get() ?: "N/A")
            putString("user_unit", viewModel.personalising.unitFor(deviceGroup.getMeasureType()).name)
            putString("temperature", viewModel.displayD.get() ?: "N/A")
            putString("temp_unit", viewModel.temperatureUnit.get() ?: "N/A")
            putBoolean("is_valid", valueDisplayedSuccessfully)
            if (viewModel.personalising.measurementMode.blockingValue() == MeasurementMode.continuous) {
                putBoolean("is_during_continuous", true)
            }
        }
        viewModel.analytics.logEvent(params, "home_finished_measurement")
    }

    /**
     * Apply the measurement values, units, and temperature to UI and perform any necessary actions.
     */
    private fun applyMeasurementValues(values: MeasurementValues?) {
        Log.d("MeasureAverage", "receivedMeasurementValues")
        // Do not continue without a context or if the view is not ready yet
        if (context == null || _binding == null) return

        // Update the view model with measurement values and device type.
        viewModel.firstValue = values?.raw
        viewModel.secondValue = values?.temperature
        val raw = viewModel.firstValue?.toDouble() ?: Double.NaN
        val temperature = viewModel.secondValue?.toDouble() ?: Double.NaN
        // Only two types are ever selected here: SMARTREF1 for its own group and ED2 for every
        // other group.
        val deviceType = if (deviceGroup == DeviceType.SMARTREF1.getDeviceGroup()) DeviceType.SMARTREF1 else
            DeviceType.ED2
        viewModel.selectedDeviceType = deviceType

        // Create a Measurement object using default units.
        val baseMeasurement = viewModel.measureUnitsFactory.createForDevice(raw, temperature, deviceType)

        // The unit shown in place of the temperature, none to show the temperature.
        val secondaryUnit = viewModel.personalising.getSecondaryUnitFor(deviceGroup.getMeasureType())

        val highResolution = viewModel.personalising.higherResolutionEnabled.blockingValue()
        val highResolutionTemperature = viewModel.personalising.higherResolutionEnabled.blockingValue()
        val temperatureUnit = viewModel.personalising.temperatureUnit.blockingValue()

        val baseDefinedUnitMeasurement = baseMeasurement.readableForMeasurementView(requireContext())
        // A non-null second element means the value is readable. Null switches the view to its
        // error state with an empty value but keeps the unit.
        if (baseMeasurement.readableForMeasurementView(requireContext()).second != null) {
            viewModel.measurementHasError.set(false)
            viewModel.displayA.set(baseDefinedUnitMeasurement.first)
            viewModel.displayB.set(baseDefinedUnitMeasurement.second)
        } else {
            viewModel.measurementHasError.set(true)
            viewModel.displayA.set(baseDefinedUnitMeasurement.first)
            viewModel.displayB.set("")
        }

        // Update the UI after these changes
        viewModel.notifyChange()

        // Set the measurement value.
        viewModel.valueText.set(
            baseMeasurement.getValueStringified(
                correction = viewModel.personalising.zalraNexFactor.blockingValue(),
                supportsHigherResolution = highResolution
            )
        )
        viewModel.visibleState.set(baseMeasurement.supportsHigherResolution)

        var tempNeedsAutoShutOff = false
        // With no secondary unit, the temperature slot shows the temperature. Otherwise it shows
        // the measurement converted into the secondary unit, handled below.
        if (secondaryUnit == UnitEnum.none) {
            // Show the temperature and check whether it is out of range.
            val temperatureValue = viewModel.secondValue
            if (temperatureValue != null) {
                val device = currentDevice
                // The temperature warning needs a connected device with at least one non-NaN
                // temperature reading and a current temperature outside the measurement's valid
                // range. A device that has only sent NaN never raises it.
                tempNeedsAutoShutOff = device != null &&
                        deviceViewModel.repository.temperatureValues(device).any { !it.isNaN() } &&
                        !baseMeasurement.isValidTemperature(temperatureValue)
                viewModel.displayD.set(
                    temperatureUnit.temperatureStringified(
                        temperatureValue,
                        highResolutionTemperature,
                        temperatureUnit
                    )
                )
            } else {
                // Set the placeholder if there's no valid temperature.
                viewModel.displayD.set(UnitEnum.NO_VALID_VALUE_PLACEHOLDER)
            }
            viewModel.temperatureHighResolution.set(false)
            viewModel.temperatureUnit.set(temperatureUnit.unit(requireContext()))
        }

        val highResolutionConverted = viewModel.personalising.higherResolutionEnabled.blockingValue()
        if (secondaryUnit != UnitEnum.none) {
            // Convert measurement units and set the corresponding values
            val measurementConverted = viewModel.measureUnitsFactory.convertToUnit(baseMeasurement, secondaryUnit)
            viewModel.displayD.set(
                measurementConverted.getValueStringified(
                    correction = viewModel.personalising.zalraNexFactor.blockingValue(),
                    supportsHigherResolution = highResolutionConverted
                )
            )
            viewModel.temperatureHighResolution.set(measurementConverted.supportsHigherResolution)
            val measurementReadable = measurementConverted.readableForMeasurementView(requireContext())
            viewModel.temperatureUnit.set(measurementReadable.first)
            viewModel.displayC.set(measurementReadable.second ?: "")
        } else {
            viewModel.displayC.set("")
        }

        // Check if measurement and temperature are valid and enable/disable the button accordingly
        viewModel.enabledState.set(
            viewModel.valueText.get() != UnitEnum.NO_VALID_VALUE_PLACEHOLDER &&
                    viewModel.displayD.get() != UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        )

        val device = currentDevice
        // Uses contains rather than equality, so a placeholder inside a longer string also counts
        // as an error. It also needs at least one non-NaN raw reading from a connected device.
        val hasError = device != null &&
                deviceViewModel.repository.rawValues(device).any { !it.isNaN() } &&
                (viewModel.valueText.get().orEmpty().contains(UnitEnum.NO_VALID_VALUE_PLACEHOLDER) ||
                        viewModel.displayD.get().orEmpty().contains(UnitEnum.NO_VALID_VALUE_PLACEHOLDER))

        // Show a popup if the unit is not compatible, otherwise update the view on the main thread.
        if (baseMeasurement.measureType != deviceGroup.getMeasureType()) {
            val valuesOutOfRangeUrlString =
                currentDevice?.type?.valuesOutOfRangeUrlString ?: SupportUrls.VALUES_OUT_OF_RANGE_URL
            addPopup(
                getString(R.string.unit_incompatible),
                true,
                getString(R.string.learn_more)
            ) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(valuesOutOfRangeUrlString)))
            }
        } else {
            // With no activity attached, the warning update is skipped.
            activity?.runOnUiThread {
                binding.childBinding.lineView.showWarnings(tempNeedsAutoShutOff, hasError)
                OutOfRangePopupTask(this, tempNeedsAutoShutOff, hasError).run()
            }
        }

        // Update the view model and log the updated measurement value.
        viewModel.notifyChange()
        viewModel.logRepository.log(
            "Shown Measurement Value: ${viewModel.valueText.get()}, unit: ${
                baseMeasurement.readableUnit(MasterApp.appContext)
            }, temperature: ${viewModel.displayD.get()}",
            LogLevel.debug,
            logTag,
            currentDevice?.type
        )
    }

    /**
     * Set up UI components and observers for the view.
     *
     * @param view The root view of the fragment.
     */
    override fun setupUI(view: View) {
        // Add the menu provider to the host activity for the current fragment's lifecycle
        requireActivity().addMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        // Set the callback of the measurement view
        binding.childBinding.lineView.callback = lineViewCallback

        binding.headerBinding.secondaryInput.root.setOnClickListener {
            navigateSafe(
                ActionGlobalChooseProjectDialog(deviceGroup.getMeasureType(), false, null),
                null
            )
        }

        binding.headerBinding.primaryInput.root.setOnClickListener {
            ConnectPopupAction(this, 3).invoke()
        }

        binding.subtitleView.setOnClickListener {
            navigateSafe(ActionOnlyNavDirections(R.id.action_global_purchaseDialog), null)
        }

        binding.titleView.setOnClickListener {
            startMeasurement()
        }

        binding.childBinding.startLabel.setOnClickListener {
            navigateSafe(MeasureRootToUnitPickerAction(deviceGroup.getMeasureType(), false), null)
        }

        binding.childBinding.endLabel.setOnClickListener {
            navigateSafe(MeasureRootToUnitPickerAction(deviceGroup.getMeasureType(), true), null)
        }

        binding.contentLayout.setOnClickListener {
            ConnectPopupAction(this, 3).invoke()
        }

        binding.childBinding.container.setOnClickListener {
            navigateSafe(ActionOnlyNavDirections(R.id.action_measureRootFragment_to_measureABVFragment), null)
        }

        sharedViewModel.trialStatus.observe(viewLifecycleOwner) {
            viewModel.proFeatureActivity.postValue(it)
        }

        deviceViewModel.repository.connectionState.observe(viewLifecycleOwner) {
            refreshValues()
        }

        deviceViewModel.repository.measurements.observe(viewLifecycleOwner) {
            refreshValues()
        }

        // The end of a scan settles a connect attempt: a retry popup, or the connect screen after
        // the third attempt that found nothing.
        deviceViewModel.repository.isScanning.observe(viewLifecycleOwner) {
            if (it == false) runAfter(1500L, ConnectPopupAction(this, 1))
        }

        deviceViewModel.repository.alert.observe(viewLifecycleOwner) {
            // A result kept from before is delivered on observe too; only the awaited one is shown.
            val status = it?.status
            if (zeroAdjusting && status != null) {
                hideLoading()
                // A SmartRef's second clean-prism warning in a row offers to force the adjustment.
                val prismWarning = status.code == SmartRefErrorCodes.ZeroAdjustment.cleanPrismWarningDuringAdjustment.code && it.bleDevice.type == DeviceType.SMARTREF1
                if (paused && prismWarning) offerForcedZeroAdjustment(it.bleDevice) else addPopup(
                    if (status.code == GenericErrorCodes.success.code) getString(
                        R.string.adjustment_alert_successful_message,
                        DeviceViewModel.deviceTypeName(it.bleDevice, requireContext())
                    ) else status.message,
                    // A failure, such as an instrument that sent no values in time, stays until tapped.
                    status.code != GenericErrorCodes.success.code
                )
                paused = prismWarning && !paused
            }
            zeroAdjusting = false
            // Passing null removes every pending callback on this handler, which cancels the
            // zero-adjustment timeout.
            zeroHandler?.removeCallbacksAndMessages(null)
        }

        deviceViewModel.repository.status.observe(viewLifecycleOwner) {
            finishMeasurement()
        }

        deviceViewModel.repository.batteryLevel.observe(viewLifecycleOwner) {
            refreshValues()
        }

        deviceViewModel.repository.deviceStatus.observe(viewLifecycleOwner) {
            updateFeedMenu()
        }

        deviceViewModel.repository.firmwareVersion.observe(viewLifecycleOwner) {
            refreshValues()
        }
    }

    fun startMeasurement() {
        // Do nothing if the device is already measuring
        if (viewModel.loadingFlow.get()) return
        Log.v(logTag, "startMeasurement")

        // Check if a device is connected, and if not, attempt to connect and show a popup
        if (currentDevice === null) {
            // The counter and flag are set whatever the connect result. The method returns without
            // starting, so a measurement needs another tap once connected.
            runCatching { deviceViewModel.repository.startScan(true, deviceGroup) }
                .onSuccess {
                    addPopup(getString(R.string.connecting_dots), true)
                }.onFailure {
                    if (it is NotConnectedException) addPopup(getString(R.string.connecting_dots), true)
                }
            connectAttempts++
            connecting = true
            dismissGlobalPopup(getString(R.string.could_not_find_device))
            return
        }

        // Check if the device is not ready for measurement
        currentDevice?.let {
            // A present but not-ready device gets the connecting popup and no measurement start.
            if (!it.isDeviceReady) {
                addPopup(getString(R.string.connecting_dots), true)
                connecting = true
                return
            }
        }

        Log.v("LOGS_FIREBASE", "Track Start Measurement")
        // Get the current measurement mode from the user's preferences
        val measurementMode = viewModel.personalising.measurementMode.blockingValue()

        // Track the start of a measurement with appropriate details
        currentDevice?.type?.name?.lowercase()?.let { trackingIdentifier ->
            val fullIdentifier = "$trackingIdentifier" + "_start_" +
                    viewModel.personalising.unitFor(deviceGroup.getMeasureType()).name

            // Create a Bundle with measurement mode details
            val deviceInfo = bundleOf(
                "mode" to measurementMode.name
            )

            // Log the measurement start event
            viewModel.analytics.logEvent(deviceInfo, fullIdentifier)
        }

        EventBus.getDefault().post(HapticEvent())

        // Start listening for measurements on the current device
        currentDevice?.let {
            val continuous = measurementMode == MeasurementMode.continuous
            deviceViewModel.startMeasuring2(it, continuous)
        }

        // Set the measurement state and update the UI accordingly
        viewModel.loadingFlow.set(true)
        _menu?.findItem(R.id.zeroAdjustment)?.isEnabled = false

        if (measurementMode == MeasurementMode.continuous) {
            viewModel.noteText.set(getString(R.string.home_stop_measurement))

            if (!viewModel.errorFlow.get()) {
                binding.childBinding.lineView.animateToDevice(deviceType)
            } else {
                val decimals = 10.0f
                binding.childBinding.lineView.animateTo(decimals)
            }
        } else {
            // Single mode always turns off averaging and continuous refreshing.
            viewModel.busyFlow.set(false)
            viewModel.errorFlow.set(false)
            binding.childBinding.lineView.animateToDevice(deviceType)
        }

        updateFeedMenu()

        // Count measurements for users without pro features
        if (UnitEnum.densityUnits.isNotEmpty() || !viewModel.personalising.isPremium.blockingValue()) {
            runBlocking {
                viewModel.personalising.addFreeMeasurement(System.currentTimeMillis().toString())
            }

            // Pruning starts only once 50 or more entries are stored. Only entries from the last
            // 30 days then count, and entries that don't parse become 0 and drop out. Example: 55
            // stored with 8 older than 30 days leaves 47, so the list is cut to 47 and no dialog
            // is shown.
            if (viewModel.personalising.freeMeasurements.blockingValue().size >= 50 &&
                (UnitEnum.densityUnits.isNotEmpty() || !viewModel.personalising.isPremium.blockingValue())
            ) {
                // Create a Calendar instance and subtract 30 days from the current date
                val oneMonthAgo = Calendar.getInstance().apply {
                    add(Calendar.DAY_OF_YEAR, -30)
                }

                val filteredMeasurements = viewModel.personalising.freeMeasurements.blockingValue().filter { time ->
                    (time.toLongOrNull() ?: 0L) >= oneMonthAgo.time.time
                }

                // With 50 or more recent starts, the list is emptied and the dialog opens. Unlike
                // the add above, these writes are launched and not awaited.
                if (filteredMeasurements.size >= 50) {
                    // Handle the case when there are at least 50 measurements
                    lifecycleScope.launch {
                        viewModel.personalising.setFreeMeasurements(emptyList())
                    }
                    navigateSafe(ActionOnlyNavDirections(R.id.action_global_dma35AdDialog), null)
                } else {
                    // Handle the case when there are fewer than 50 measurements
                    lifecycleScope.launch {
                        viewModel.personalising.setFreeMeasurements(filteredMeasurements)
                    }
                }
            }
        }
        viewModel.notifyChange()
    }

    /**
     * Requests the zero adjustment of the current device.
     * @param confirmed True if zero adjustment is confirmed, false to show a confirmation dialog.
     */
    private fun requestZeroAdjustment(confirmed: Boolean) {
        // Don't change anything while the measurement is in progress
        if (viewModel.loadingFlow.get()) return
        // Preconditions: no recording, attached to a context, device present. The menu item is
        // disabled before the dialog, so cancelling leaves it disabled until onResume or
        // finishMeasurement enables it again.
        context ?: return
        val device = currentDevice ?: return
        _menu?.findItem(R.id.zeroAdjustment)?.isEnabled = false
        zeroPending = false
        if (confirmed) {
            performZeroAdjustment()
        } else {
            // If zero adjustment is not confirmed yet, display a confirmation dialog
            val builder = MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.adjustment_start_alert_title))
                .setMessage(device.type!!.localizedStartAdjustmentMessage(requireContext()))
                .setPositiveButton(
                    getString(R.string.adjustment_start_alert_btn)
                ) { _, _ -> requestZeroAdjustment(true) }
                .setNegativeButton(R.string.general_cancel) { dialog, _ -> dialog.dismiss() }
            val activity = mainActivity()
            // Check if the activity is not finishing before showing the dialog
            if (activity != null && !activity.isFinishing) {
                builder.show()
            }
        }
    }

    /** Asks whether to force the zero adjustment of [device]; yes sends it. */
    private fun offerForcedZeroAdjustment(device: BleDevice) {
        val activity = mainActivity()
        if (activity == null || activity.isFinishing) return
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.adjustment_alert_fail_title))
            .setMessage(getString(R.string.force_zero_adjustment_alert_msg))
            .setPositiveButton(R.string.yes) { _, _ -> deviceViewModel.forceZeroAdjustment2(device) }
            .setNegativeButton(R.string.no, DismissDialogClickListener(0))
            .show()
    }

    /**
     * Restarts the measurement by updating the UI title and finalizing the measurement.
     */
    private fun restartMeasurement() {
        // Update the UI title to indicate the restart action
        viewModel.noteText.set(getString(R.string.home_restart))

        // Finalize the measurement
        finishMeasurement()
    }

    /**
     * Performs a zero adjustment on the current device and navigates to the setup unit fragment.
     */
    private fun performZeroAdjustment() {
        // Get the current device or return if it's null
        val device = currentDevice ?: return

        // Log a message about starting the zero adjustment process
        viewModel.logRepository.log(
            "Start Zero Adjustment from Measure",
            LogLevel.debug,
            logTag,
            device.type
        )

        // Navigate to the setup unit fragment
        navigateSafe(
            ActionGlobalLoading(getString(R.string.adjustment_locked_loading)),
            null
        )
        // Start the zero adjustment process on the specified device
        deviceViewModel.setZeroAdjustment2(device)

        // Update flags and start a timer for zero adjustment process
        zeroCompleted = false
        zeroAdjusting = true
        // The handler uses the main looper, so the timeout runs on the UI thread where
        // finishMeasurement touches the binding.
        zeroHandler = Handler(Looper.getMainLooper()).also {

            // Define the duration for zero adjustment timeout as 3 minutes (180,000 milliseconds)
            val duration = 3.minutes
            // Unless the zeroAdjustmentResult observer removes this callback first, the timeout
            // finishes the measurement, closes the loading, drops the link and reports it.
            it.postDelayed(
                {
                    finishMeasurement()
                    hideLoading()
                    deviceViewModel.bluetooth.disconnectDevice(device)
                    addPopup(getString(R.string.adjustment_timed_out_message) + " Measurement fragment", true)
                }, duration.inWholeMilliseconds
            )
        }
    }

    /**
     * Set the visibility of the "Reset" menu item based on the visibility state.
     *
     * @param visible true to show the "Reset" menu item, false to hide it.
     */
    private fun setResetMenuVisible(visible: Boolean) {
        // Check if the view is available
        if (_binding != null) {
            // Use the menu if it's not null to find the "Reset" menu item
            _menu?.findItem(R.id.reset)?.let { menuItem ->
                // Set the visibility of the found menu item based on the 'visible' parameter
                menuItem.isVisible = visible
            }
        }
    }

    /**
     * Set the visibility of the "Upgrade" menu item based on the visibility state.
     *
     * @param visible true to show the "Upgrade" menu item, false to hide it.
     */
    fun setUpgradeMenuVisible(visible: Boolean) {
        // Check if the view is available
        if (_binding != null) {
            // Use the menu if it's not null to find the "Upgrade" menu item
            _menu?.findItem(R.id.upgrade)?.let { menuItem ->
                // Set the visibility of the found menu item, considering user preference for pro version
                menuItem.isVisible = if (viewModel.personalising.isPremium.blockingValue()) false else visible
            }
        }
    }

    private var _menu: Menu? = null
    /**
     * Registered with the RESUMED state, so the menu exists only while resumed. _menu can be null
     * at any time, hence the null-safe access everywhere.
     */
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            // Inflate the menu XML and keep a reference to it.
            menuInflater.inflate(R.menu.measure, menu)
            _menu = menu
            // The feed item shows how many news are unseen, as on the connect screen, and opens them.
            menu.findItem(R.id.feed)?.actionView?.setOnClickListener { navigateSafe(ActionOnlyNavDirections(R.id.action_global_feedListDialog), null) }
            feedViewModel.appState.removeObservers(viewLifecycleOwner)
            feedViewModel.appState.observe(viewLifecycleOwner, MenuStateUpdater(0, menu))
        }

        /**
         * Called when a menu item is selected by the user.
         *
         * @param menuItem The selected menu item.
         * @return `true` if the menu item selection is handled, otherwise `false`.
         */
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            // Handle different menu item selections.
            when (menuItem.itemId) {
                R.id.reset -> {
                    restartMeasurement()
                    return true
                }

                R.id.zeroAdjustment -> {
                    requestZeroAdjustment(false)
                    return true
                }

                R.id.feed -> {
                    navigateSafe(ActionOnlyNavDirections(R.id.action_global_feedListDialog), null)
                    return true
                }

                R.id.upgrade -> {
                    navigateSafe(ActionGlobalPurchaseDialog(R.id.measureRootFragment), null)
                    return true
                }
            }
            // Unhandled items return false so the host can process them.
            return false
        }
    }
}
