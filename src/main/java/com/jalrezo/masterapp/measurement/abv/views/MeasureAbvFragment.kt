/*
 * Computes alcohol by volume and related values from a density meter (easydens group) and a
 * refractometer (smartref group), and shows them as one headline value plus a set of swipeable
 * detail cards. Device-list and measurement LiveData, clicks and navigation results all lead to
 * calculateAndShowAbv. That method takes each device's latest reading, or else the raw value
 * stored in the view model, checks it, runs the selected ABVCalculationMethod and writes the
 * formatted texts back to the view model. updateResultViews then rebuilds the card list in the
 * activity-scoped InfoCardsViewModel and passes it to the child SwipeableInfoCardsFragment. The
 * raw values persist between calls until clearMeasurements sets them to NaN, and show() syncs
 * device state and the method from settings each time the screen appears.
 */
package com.jalrezo.masterapp.measurement.abv.views

import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ble.device.BleDevice
import com.jalrezo.masterapp.ActionGlobalAbvOnboardingDialog
import com.jalrezo.masterapp.ActionGlobalChooseProjectDialog
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.account.AccountViewModel
import app.brewing.AbvMethodSelector
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.UnitEnum
import app.ui.binding.FragmentMeasureAbvBinding
import app.measure2.Density
import app.measure2.PlatoUnit
import app.measure2.SpecificGravityBeer
import app.devices2.DeviceViewModel
import app.measurement.abv.countAbvMeasurement
import app.measurement.abv.hasMeasurementsLeft
import app.measurement.abv.MeasureAbvActionLambda
import app.project.InvalidValuesException
import exceptions.NoProjectSelectedException
import app.haptics.HapticEvent
import formatting.formatWithUnit
import formatting.toFormattedString
import app.measurement.abv.AbvFragmentInjector
import app.ui.base.HiltBindingFragment
import app.ui.base.ContentProviderSource
import app.ui.base.ScopeState as InfoCardsViewModel
import app.ui.base.BaseViewModelFragment2
import app.ui.base.SwipeableInfoCardsFragment
import app.extract.DensityItem as DensityResultItem
import app.extract.EnergyKcalItem
import app.extract.EnergyKjItem
import app.extract.FinalGravityPercentItem
import app.extract.FinalGravitySgItem
import app.extract.ReadingBase as InfoItem
import app.extract.MustWeightItem
import app.extract.OriginalGravityPercentItem
import app.extract.OriginalGravitySgItem
import app.extract.RealExtractItem
import app.extract.SgExtractItem as RealExtractSgItem
import app.extract.RefractiveIndexItem as RefractiveIndexResultItem
import app.extract.TotalExtractItem
import kotlinx.coroutines.launch
import app.util.navigateSafe
import app.util.observeNavigationResult
import app.data.model.Project
import org.greenrobot.eventbus.EventBus
import app.units2.RefractiveIndex
import app.ui.devices.Resource
import ui.animateBeerFill
import ui.animateTextSize
import util.currentValue
import measurement2.AbvMeasureViewModel

class MeasureAbvFragment: HiltBindingFragment<FragmentMeasureAbvBinding, AbvMeasureViewModel>(), ContentProviderSource {

    /**
     * Casts the component to AbvFragmentInjector; a component of any other type throws
     * ClassCastException here.
     */
    override fun inject(component: Any) {
        component as AbvFragmentInjector
    }

    /**
     * Kotlin would compile this property's getter to getDeviceViewModel(), which clashes with the
     * function of that name below, so the getter gets a different JVM name.
     */
    @get:JvmName("deviceViewModelDelegate") private val deviceViewModel: DeviceViewModel by activityViewModels()
    /**
     * Activity-scoped, so the signed-in state is shared with other fragments of the same activity.
     */
    private val accountViewModel: AccountViewModel by activityViewModels()
    /**
     * Activity-scoped holder of the detail card list; updateResultViews writes it, and
     * showDetailResults reads it to decide whether to create the card fragment.
     */
    private val detailResultViewModel: InfoCardsViewModel by activityViewModels()
    override val viewModel: AbvMeasureViewModel by viewModels()

    override fun getProvider(): BaseViewModelFragment2<*, *> = this

    override val layoutId: Int = R.layout.fragment_measure_abv

    /**
     * When true, the first valid ABV result expands the result views once, and the flag is then
     * reset to false.
     */
    private var needsInitialResultNotice = false

    /**
     * Kept as a field so that setupUI and onDestroyView register and remove the same instance.
     */
    private val lineViewCallback: () -> Unit = {
        calculateAndShowAbv()
    }

    private var resultExpanded = false
    /**
     * Created in setupUI, because it needs a context that is only available once the view exists.
     */
    private var gestureDetector: GestureDetector? = null

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // distanceY is the previous Y minus the current Y, so a finger moving up from y=500 to
        // y=480 gives 20 and expands the results. A downward move returns false and is not
        // consumed.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = when {
            distanceY > 0 ->  {
                expandResultViews()
                true
            }
            else -> false
        }
    }

    override fun setupUI(view: View) {
        binding.firstMeasurementLine.setCallback(lineViewCallback)

        // True only when AbvMethodSelector offers more than one ABV method.
        viewModel.hasMultipleMethods = AbvMethodSelector.availableAbvMethods().size > 1

        // Builds the card list before showDetailResults at the end of setup checks it. Without
        // this step the list could still be empty on first run, and no card fragment would be
        // created.
        updateResultViews()

        // Starts the easydens icon animation. showConnectionAnimation returns at once unless at
        // least one device is missing.
        binding.actionButton.root.setOnClickListener { showConnectionAnimation(DeviceGroup.easydens) }

        // Same as above for the smartref icon.
        binding.extraView.root.setOnClickListener { showConnectionAnimation(DeviceGroup.smartref) }

        // The start card's link opens the ABV onboarding, which returns here when finished.
        binding.extraView.learnMoreView.setOnClickListener { navigateSafe(ActionGlobalAbvOnboardingDialog(R.id.measureABVFragment), null) }

        // The value, footer, title and hint texts all expand the result views.
        binding.valueText.setOnClickListener { expandResultViews() }

        binding.footerText.setOnClickListener { expandResultViews() }

        binding.titleText.setOnClickListener { expandResultViews() }

        binding.hintText.setOnClickListener { expandResultViews() }

        // Tapping the result area stops the line animation, marks the measurement inactive and
        // stops both devices.
        binding.checkView.root.setOnClickListener { resetMeasurement() }

        // The result's method line opens the ABV method dialog.
        binding.checkView.beerStyleText.setOnClickListener { navigateSafe(ActionOnlyNavDirections(R.id.action_measureABVFragment_to_abvCalculationMethodDialog), null) }

        // Recomputes. Only a valid result (by the view model's isAbvValid) is reported as a
        // finished measurement.
        binding.unitText.setOnClickListener {
            if (calculateAndShowAbv())
                trackFinishedMeasurement()
        }

        // Clears device buffers and stored raw values, but does not recompute or update the texts.
        binding.labelText.setOnClickListener { clearMeasurements() }

        gestureDetector = GestureDetector(requireContext(), gestureListener)

        // Returns false when no detector exists, so the touch is not consumed.
        binding.root.setOnTouchListener { _, motionEvent ->
            gestureDetector?.onTouchEvent(motionEvent) ?: false
        }

        // A chosen project only triggers a recalculation; the result value itself is not read.
        observeNavigationResult<Any>(R.id.measureABVFragment, "projectId") {
            calculateAndShowAbv()
        }

        observeNavigationResult<ABVCalculationMethod>(R.id.measureABVFragment, "updatedABVCalculationMethod") {
            // The dialog hands the chosen method itself, because its write to settings may not be
            // done yet. The result cards are created anew for that method's detail results.
            viewModel.abvMethod.set(it)
            calculateAndShowAbv()
            // Runs after the calculation, so the list it checks already holds the cards for the
            // new method.
            showDetailResults()
        }

        // Any change in the device list can change whether a device is missing.
        deviceViewModel.devicesList.observe(viewLifecycleOwner) {
            updateConnectedState()
        }

        // This observer drives the easydens icon from the scanning state: it animates while
        // scanning and resets when scanning stops.
        deviceViewModel.repository.isScanning.observe(viewLifecycleOwner) {
            if (it == true) showConnectionAnimation(DeviceGroup.easydens)
            else clearConnectionAnimation(DeviceGroup.easydens)
        }

        // Same scanning state, applied to the smartref icon.
        deviceViewModel.repository.isScanning.observe(viewLifecycleOwner) {
            if (it == true) showConnectionAnimation(DeviceGroup.smartref)
            else clearConnectionAnimation(DeviceGroup.smartref)
        }

        // New readings recalculate only after a measurement exists.
        deviceViewModel.repository.measurements.observe(viewLifecycleOwner) {
            if (viewModel.hasMeasurement.get()) calculateAndShowAbv()
        }

        deviceViewModel.repository.measurements.observe(viewLifecycleOwner) {
            if (viewModel.hasMeasurement.get()) calculateAndShowAbv()
        }

        // Looks up the density meter again on each list change, so a removed device leads to the
        // disconnected state (null).
        deviceViewModel.devicesList.observe(viewLifecycleOwner) {
            onDensityDeviceChanged(getDevice(DeviceGroup.easydens))
        }

        // Same lookup for the refractometer.
        deviceViewModel.devicesList.observe(viewLifecycleOwner) {
            onRefractometerDeviceChanged(getDevice(DeviceGroup.smartref))
        }

        accountViewModel.isSignedIn.observe(viewLifecycleOwner) {
            // On sign-in the free-measurement limit popup is removed.
            if (it == true) showDismissLimitPopup()
        }

        // Attaches the card fragment if updateResultViews above produced a non-empty list.
        showDetailResults()
    }

    /**
     * Stops the line animation, marks the measurement inactive, then stops both devices.
     */
    fun resetMeasurement() {
        binding.firstMeasurementLine.animating = false
        viewModel.isMeasurementActive.set(false)
        stopAbvMeasurement()
    }

    /**
     * Animates the measurement line back to translationY 0 and moves the value container and
     * result area to their dimension offsets, all over 200 ms. It then grows the title, dims the
     * card holder to 60% opacity and fades out the cards.
     */
    private fun expandResultViews() {
        binding.firstMeasurementLine.animate()
            .translationY(0f)
            .setDuration(200)

        binding.checkView.measureValueContainer.animate()
            .translationY(resources.getDimension(R.dimen.measure_abv_result_value_translation_y))
            .setDuration(200)

        binding.checkView.root.animate()
            .translationY(resources.getDimension(R.dimen.measure_abv_result_value_translation_beer_button_y))
            .setDuration(200)

        resultExpanded = false
        // Animates the title text size from the large to the extra-large measure size.
        binding.checkView.titleText.animateTextSize(R.dimen.text_size_measure_large, R.dimen.text_size_measure_xlarge)
        binding.checkView.detailResultHolder
            .animate()
            .alpha(0.6f)
            .setDuration(200)

        // Null while no card fragment has been created, for example when the card list was empty.
        detailResultFragment?.fadeOut()
    }

    override fun onDestroyView() {
        // Removed before the view is torn down, so the line view no longer calls
        // calculateAndShowAbv, which reads binding.
        binding.firstMeasurementLine.setCallback(null)
        super.onDestroyView()
    }

    /**
     * Set only by showDetailResults; each call replaces it with a new instance.
     */
    private var detailResultFragment: SwipeableInfoCardsFragment? = null

    private fun showDetailResults() {
        // An empty card list means no fragment is created and detailResultFragment keeps its
        // previous value.
        if (detailResultViewModel.value.isEmpty()) return

        val fragment = SwipeableInfoCardsFragment()
        detailResultFragment = fragment
        val transaction = childFragmentManager.beginTransaction()
        // replace removes any earlier card fragment in the holder, so repeated calls leave only
        // one.
        transaction.replace(R.id.detailResultHolder, fragment, null)
        transaction.commit()
    }

    fun getDeviceViewModel(): DeviceViewModel =
        deviceViewModel

    /**
     * Returns null when the device view model finds no device of the group.
     */
    fun getDevice(deviceGroup: DeviceGroup): BleDevice? = getDeviceViewModel().findDeviceByGroup(deviceGroup)

    fun onDensityDeviceChanged(device: BleDevice?) {
        // Connecting means present but not yet ready, and connected means only present. A found
        // device that is not ready therefore gives connecting true and connected true. The hint
        // shows only when the device is absent and hints are enabled.
        viewModel.isEasydensConnecting.set(device != null && !device.isDeviceReady)
        viewModel.isEasydensConnected.set(device != null)
        viewModel.showEasydensHint.set(device == null && viewModel.connectHintEnabled.get())

        // Recomputes isDeviceMissing from the flags just set.
        updateConnectedState()
    }

    fun onRefractometerDeviceChanged(device: BleDevice?) {
        // Same rules as onDensityDeviceChanged, applied to the refractometer flags.
        viewModel.isSmartrefConnecting.set(device != null && !device.isDeviceReady)
        viewModel.isSmartrefConnected.set(device != null)
        viewModel.showSmartrefHint.set(device == null && viewModel.connectHintEnabled.get())

        updateConnectedState()
    }

    private fun updateConnectedState() {
        // True when either device is not connected. With only the density meter connected the
        // result is true; with both connected it is false.
        viewModel.isDeviceMissing.set(!viewModel.isSmartrefConnected.get() || !viewModel.isEasydensConnected.get())
    }

    fun clearMeasurements() {
        // Each device present clears its own buffer; an absent device is skipped.
        getDevice(DeviceGroup.easydens)?.let { d -> getDeviceViewModel().repository.buffer(d)?.clear() }
        getDevice(DeviceGroup.smartref)?.let { d -> getDeviceViewModel().repository.buffer(d)?.clear() }
        // NaN marks each stored value as absent, so calculateAndShowAbv falls back to NaN when a
        // device has no reading.
        viewModel.rawDensity = Double.NaN
        viewModel.rawDensityTemperature = Double.NaN
        viewModel.rawRefractiveIndex = Double.NaN
        viewModel.rawRefractometerTemperature = Double.NaN
    }

    override fun show() {
        // Runs each time the fragment is shown and brings its state back in line with devices,
        // account and settings.
        super.show()

        onDensityDeviceChanged(getDevice(DeviceGroup.easydens))
        onRefractometerDeviceChanged(getDevice(DeviceGroup.smartref))

        if (accountViewModel.isSignedIn.value == true)
            // Signed-in users have no free-measurement limit, so that popup is removed.
            dismissPopup(getString(R.string.monthly_limit_of_free_measurements_reached))

        // Reloads the method from settings on every show and replaces any value held in memory.
        viewModel.abvMethod.set(AbvMethodSelector.currentAbvMethod(viewModel.dataStoreRepository))

        if (viewModel.hasMeasurement.get()) calculateAndShowAbv()

        if (viewModel.isAnimating.get() && !viewModel.hasMeasurement.get())
            // Restarts the waiting rotation (5000 ms, true) only while animating and before any
            // measurement exists.
            binding.firstMeasurementLine.startRotation(5000L, true)

        if (viewModel.isMeasurementActive.get() && viewModel.hasMeasurement.get()) {
            val line = binding.firstMeasurementLine
            // With an active measurement that has a value, the line moves to the large padding
            // offset.
            line.animateTo(line.context.resources.getDimension(R.dimen.padding_large))
        }
    }

    private fun showConnectionAnimation(deviceType: DeviceGroup) {
        // No icon animates once both devices are connected.
        if (!viewModel.isDeviceMissing.get()) return
        // The when has no else branch, so it compiles only because these two cases cover every
        // DeviceGroup value. easydens maps to the leading icon and smartref to the trailing one.
        when (deviceType) {
            DeviceGroup.easydens -> binding.actionButton.mLeadingView.iconView
            DeviceGroup.smartref -> binding.actionButton.mTrailingView.iconView
        }.let {
            it.animateBeerFill(
                0,
                resources.getDimension(R.dimen.measure_abv_connection_view_height) /
                        resources.getDimension(R.dimen.measure_abv_connect_device_image_size)
            )
        }
    }

    private fun clearConnectionAnimation(deviceType: DeviceGroup) {
        // Returns when the view binding is already gone, so a late scanning update does not touch
        // binding.
        if (_binding == null) return
        when (deviceType) {
            DeviceGroup.easydens -> binding.actionButton.mLeadingView.iconView
            DeviceGroup.smartref -> binding.actionButton.mTrailingView.iconView
        }.let {
            // Cancels both the view animation and the property animator, then restores scale and
            // alpha to 1.
            it.clearAnimation()
            it.animate().cancel()
            it.scaleX = 1f
            it.scaleY = 1f
            it.alpha = 1f
        }
    }

    /**
     * Builds every possible card on each call, from the texts the view model currently holds, then
     * keeps only the set the selected method needs.
     */
    fun updateResultViews() {
        val kcalItem = EnergyKcalItem(
            requireContext(),
            viewModel.finalKcal
        )

        val kjItem = EnergyKjItem(
            requireContext(),
            viewModel.finalKJ
        )

        val originalGravityPercentItem = OriginalGravityPercentItem(
            requireContext(),
            viewModel.originalGravityPlato
        )

        val originalGravitySgItem = OriginalGravitySgItem(
            requireContext(),
            viewModel.originalGravitySg
        )

        val realExtractItem = RealExtractItem(
            requireContext(),
            viewModel.realExtractPlato
        )

        val realExtractSgItem = RealExtractSgItem(
            requireContext(),
            viewModel.realExtractSg
        )

        val finalGravityPercentItem = FinalGravityPercentItem(
            requireContext(),
            viewModel.finalPercentPlato
        )

        val finalGravitySgItem = FinalGravitySgItem(
            requireContext(),
            viewModel.finalSG
        )

        // One temperature unit is read and used for both reading cards.
        val temperatureUnit = viewModel.dataStoreRepository.temperatureUnit.currentValue
        val densityResultItem = DensityResultItem(
            requireContext(),
            viewModel.densityText,
            viewModel.densityTemperatureText,
            false,
            temperatureUnit
        )

        val refractiveIndexResultItem = RefractiveIndexResultItem(
            requireContext(),
            viewModel.refractiveIndexText,
            viewModel.refractometerTemperatureText,
            false,
            temperatureUnit
        )

        val densitymeterUnit = viewModel.dataStoreRepository.unitFor(MeasureType.densitymeter)
        // A density setting is replaced with brix for the must weight card; for example, a density
        // setting shows brix, while any other unit is used as is.
        val mustWeightUnit = if (densitymeterUnit == UnitEnum.density) UnitEnum.brix else densitymeterUnit
        // Uses the stored raw density and its temperature, with the ED2 device type.
        val mustWeight = viewModel.measureUnitsFactory.createForDevice(
            viewModel.rawDensity,
            viewModel.rawDensityTemperature,
            DeviceType.ED2,
            mustWeightUnit
        )
        val mustWeightItem = MustWeightItem(
            requireContext(),
            mustWeight.getValueStringified(correction = 1.0, supportsHigherResolution = false),
            mustWeight.readableUnit(requireContext())
        )

        // Always computed with the wine method, whatever method is selected; the card appears only
        // in the wine list.
        val wineTotalExtract = ABVCalculationMethod.wineMustWeight.wineTotalExtractGramsPerLiter(
            viewModel.rawRefractiveIndex, viewModel.rawRefractometerTemperature,
            viewModel.rawDensity, viewModel.rawDensityTemperature
        )
        val totalExtractItem = TotalExtractItem(
            requireContext(),
            wineTotalExtract.formatWithUnit(UnitEnum.dissolvedSugar)
        )

        // The result cards depend on the selected calculation method
        detailResultViewModel.value = when(viewModel.abvMethod.get()) {
            // Beer and strong beer share the same ten cards. The wine method replaces the gravity
            // and extract cards with must weight and total extract. Any other method shows only
            // the density and refractive index readings.
            ABVCalculationMethod.beer,
            ABVCalculationMethod.strongBeer -> listOf<InfoItem>(
                kcalItem,
                kjItem,
                originalGravityPercentItem,
                originalGravitySgItem,
                realExtractItem,
                realExtractSgItem,
                finalGravityPercentItem,
                finalGravitySgItem,
                densityResultItem,
                refractiveIndexResultItem
            )

            ABVCalculationMethod.wineMustWeight -> listOf<InfoItem>(
                kcalItem,
                kjItem,
                mustWeightItem,
                totalExtractItem,
                densityResultItem,
                refractiveIndexResultItem
            )

            else -> listOf<InfoItem>(
                densityResultItem,
                refractiveIndexResultItem
            )
        }

        // If no card fragment exists yet, the list waits in the shared view model until
        // showDetailResults creates one.
        detailResultFragment?.also {
            it.adapter?.submitList(detailResultViewModel.value)
        }

    }

    /**
     * Handles the result of a save. Success shows the project name and posts a HapticEvent on the
     * default EventBus. Any other status, or an error of another type, shows nothing.
     */
    fun onSaveResult(resource: Resource<Project>) {
        when (resource.status) {
            Resource.Status2.SUCCESS -> {
                addPopup(getString(R.string.saved_to, resource.data?.projectName))
                EventBus.getDefault().post(HapticEvent())
            }

            Resource.Status2.ERROR -> {
                val throwable = resource.throwable
                // Without a selected project the project chooser opens (MeasureType.none, false,
                // null) instead of a popup.
                if (throwable is NoProjectSelectedException) {
                    navigateSafe(ActionGlobalChooseProjectDialog(MeasureType.none, false, null), null)
                } else if (throwable is InvalidValuesException) {
                    addPopup(getString(R.string.home_view_save_wrong_values))
                }
            }

            else -> Unit
        }
    }

    fun showDismissLimitPopup() {
        // Returns without a popup change when the fragment has no context.
        val context = context ?: return
        dismissPopup(context.getString(R.string.monthly_limit_of_free_measurements_reached))
    }

    override fun hide() {
        // Removes the limit popup before the base class hides the fragment.
        showDismissLimitPopup()
        super.hide()
    }

    private fun showSignInPopup() {
        val context = context ?: return
        // Adds the popup only when the stored count says no free measurements remain.
        if (!viewModel.dataStoreRepository.hasMeasurementsLeft.currentValue) {
            addPopup(
                context.getString(R.string.monthly_limit_of_free_measurements_reached),
                true,
                context.getString(R.string.sign_in_button_title)
            ) {
                // The popup's sign-in button runs MeasureAbvActionLambda with this fragment and 1.
                MeasureAbvActionLambda(this@MeasureAbvFragment, 1).invoke()
            }
        }
    }

    /**
     * Logs at debug level, then stops the measurement on each connected device; an absent device
     * is skipped.
     */
    private fun stopAbvMeasurement() {
        viewModel.logRepository.log("Stop ABV Measurement", LogLevel.debug, logTag, null)

        getDeviceViewModel().findDeviceByGroup(DeviceGroup.easydens)?.let { density ->
            getDeviceViewModel().repository.stopMeasurement(density)
        }

        getDeviceViewModel().findDeviceByGroup(DeviceGroup.smartref)?.let { refractometer ->
            getDeviceViewModel().repository.stopMeasurement(refractometer)
        }
    }

    /**
     * Resets, clears the stored values and dismisses all popups, then returns false in every case.
     */
    override fun onBackPressed(): Boolean {
        resetMeasurement()
        clearMeasurements()
        dismissAllPopups()
        return false
    }

    /**
     * Reads the latest values, validates them, computes every result for the selected method and
     * refreshes the cards. Returns false at once when the free limit is used up; otherwise it
     * returns the view model's isAbvValid().
     */
    private fun calculateAndShowAbv(): Boolean {
        if (viewModel.hasMeasurement.get()) {
            // Requires an existing measurement; showSignInPopup then checks the free-measurement
            // count itself.
            showSignInPopup()
        }

        val density = getDevice(DeviceGroup.easydens)
        val refractometer = getDevice(DeviceGroup.smartref)

        // Readings from connected devices override the stored values
        val densityValue = density?.let { getDeviceViewModel().repository.rawValues(it).lastOrNull() }
            ?: viewModel.rawDensity
        val densityTemperature = density?.let { getDeviceViewModel().repository.temperatureValues(it).lastOrNull() }
            ?: viewModel.rawDensityTemperature
        val refractiveIndex = refractometer?.let { getDeviceViewModel().repository.rawValues(it).lastOrNull() }
            ?: viewModel.rawRefractiveIndex
        val refractometerTemperature = refractometer?.let { getDeviceViewModel().repository.temperatureValues(it).lastOrNull() }
            ?: viewModel.rawRefractometerTemperature

        // Stores the values used, so the next calculation, the cards and the analytics bundle all
        // work from the same numbers.
        viewModel.rawDensity = densityValue
        viewModel.rawDensityTemperature = densityTemperature
        viewModel.rawRefractiveIndex = refractiveIndex
        viewModel.rawRefractometerTemperature = refractometerTemperature

        val densityMeasurement = Density(densityValue, densityTemperature, DeviceType.ED2)
        val refractiveIndexMeasurement = RefractiveIndex(refractiveIndex, refractometerTemperature, DeviceType.SMARTREF1)

        val densityRaw = densityMeasurement.raw
        // Valid only when the raw value is present, neither value nor temperature is NaN, and
        // lowerLimit ≤ raw ≤ upperLimit, both bounds inclusive.
        val isDensityValid = densityRaw != null && !densityRaw.isNaN() && !densityMeasurement.temperature.isNaN()
                && densityMeasurement.lowerLimit <= densityRaw && densityRaw <= densityMeasurement.upperLimit

        viewModel.densityText = densityMeasurement.getValueStringified(correction = 1.0, supportsHigherResolution = false)
        viewModel.densityTemperatureText = viewModel.formatTemperature(requireContext(), densityTemperature)
        viewModel.refractiveIndexText = refractiveIndexMeasurement.getValueStringified(correction = 1.0, supportsHigherResolution = false)
        viewModel.refractometerTemperatureText = viewModel.formatTemperature(requireContext(), refractometerTemperature)

        // With no free measurements left, the value shows the spaced placeholder and gravity and
        // extract become NaN. The card list is left as it was, because the method returns before
        // updateResultViews.
        val isMeasurementValid = viewModel.dataStoreRepository.hasMeasurementsLeft.currentValue
        if (!isMeasurementValid) {
            val newABValue = " ${UnitEnum.NO_VALID_VALUE_PLACEHOLDER} "
            viewModel.abvValue.set(newABValue)
            viewModel.updateOriginalGravity(Double.NaN)
            viewModel.updateRealExtract(Double.NaN)
            viewModel.isMeasurementAllowed.set(isMeasurementValid)
            viewModel.notifyChange()
            return false
        }

        // Falls back to the method stored in settings when the view model holds none.
        val abvMethod = viewModel.abvMethod.get() ?: AbvMethodSelector.currentAbvMethod(viewModel.dataStoreRepository)

        val samples = listOf(
            viewModel.densityText,
            viewModel.densityTemperatureText,
            viewModel.refractiveIndexText,
            viewModel.refractometerTemperatureText
        )

        // Checks for list elements that are exactly equal to the placeholder text. Any unreadable
        // value, or an invalid density, skips the calculation.
        if (!samples.contains(UnitEnum.NO_VALID_VALUE_PLACEHOLDER) && isDensityValid) {
            val abv = abvMethod.abv(
                refractiveIndex, refractometerTemperature,
                densityValue, densityTemperature
            )

            // NaN becomes the placeholder; otherwise the value is shown with one decimal.
            viewModel.abvValue.set(
                if (abv.isNaN()) UnitEnum.NO_VALID_VALUE_PLACEHOLDER else abv.toFormattedString(1)
            )

            val abw = abvMethod.abw(
                refractiveIndex, refractometerTemperature,
                densityValue, densityTemperature
            )

            viewModel.abw.set(
                if (abw.isNaN()) UnitEnum.NO_VALID_VALUE_PLACEHOLDER else abw.toFormattedString(1)
            )

            val isAbvInvalid = viewModel.abvValue.get() == UnitEnum.NO_VALID_VALUE_PLACEHOLDER
            // isWeightEntered follows the ABV text: it is false exactly when abvValue is the
            // placeholder.
            viewModel.isWeightEntered.set(!isAbvInvalid)

            // The calculation mode affects only the two energy strings below.
            val calculationMode = viewModel.dataStoreRepository.calculationMode.currentValue
            viewModel.updateOriginalGravity(abvMethod.og(
                refractiveIndex, refractometerTemperature,
                densityValue, densityTemperature
            ))

            viewModel.updateRealExtract(abvMethod.realExtract(
                refractiveIndex, refractometerTemperature,
                densityValue, densityTemperature
            ))

            viewModel.finalKcal = abvMethod.energyKcalString(
                refractiveIndex, refractometerTemperature,
                densityValue, densityTemperature,
                calculationMode
            )

            viewModel.finalKJ = abvMethod.energyKjString(
                refractiveIndex, refractometerTemperature,
                densityValue, densityTemperature,
                calculationMode
            )

            viewModel.finalPercentPlato = PlatoUnit(densityValue, densityTemperature, DeviceType.ED2)
                .getValueStringified(correction = 1.0, supportsHigherResolution = false)

            // Specific gravity uses the beer coefficient from settings, converted to Double.
            viewModel.finalSG = SpecificGravityBeer(
                densityValue, densityTemperature, DeviceType.ED2,
                viewModel.dataStoreRepository.getBeerCoefficient().currentValue.toDouble()
            )
                .getValueStringified(correction = 1.0, supportsHigherResolution = false)

            if (needsInitialResultNotice && !isAbvInvalid) {
                needsInitialResultNotice = false
                // Launched in the lifecycle scope, so the expansion runs outside this calculation
                // and is cancelled with the lifecycle.
                lifecycleScope.launch { expandResultViews() }
            }

            showPopupForInvalidAbv()
        } else if (viewModel.hasMeasurement.get()) {
            showPopupForInvalidAbv()
            viewModel.abvValue.set(UnitEnum.NO_VALID_VALUE_PLACEHOLDER)
            viewModel.updateOriginalGravity(Double.NaN)
            viewModel.updateRealExtract(Double.NaN)
        }

        // Rebuilds the cards for both the computed and the invalid paths.
        updateResultViews()

        viewModel.logRepository.log("ABV: ${viewModel.abvValue.get()}", LogLevel.debug, logTag, null)

        // Here the free-measurement count allowed the calculation, so this sets true.
        viewModel.isMeasurementAllowed.set(isMeasurementValid)

        return viewModel.isAbvValid()
    }

    private fun showPopupForInvalidAbv() {
        // Adds or removes the same message, so the popup follows the current validity on each
        // call.
        if (viewModel.isAbvValid()) {
            dismissPopup(getString(R.string.abv_value_not_valid))
        } else {
            val message = getString(R.string.abv_value_not_valid)
            addPopup(message, true, getString(R.string.learn_more)) {
                // The popup's learn-more button runs MeasureAbvActionLambda with this fragment and
                // 0.
                MeasureAbvActionLambda(this@MeasureAbvFragment, 0).invoke()
            }
        }
    }

    private fun trackFinishedMeasurement() {
        // Records nothing unless both devices are connected and a context exists.
        val ed2 = getDevice(DeviceGroup.easydens) ?: return
        val smartref1 = getDevice(DeviceGroup.smartref) ?: return
        val context = context ?: return

        Log.v("LOGS_FIREBASE", "Track ABV Finished Measurement")
        // Increments the stored ABV measurement count in the lifecycle scope, so the work is
        // cancelled if the lifecycle ends first.
        lifecycleScope.launch { viewModel.dataStoreRepository.countAbvMeasurement() }

        val data = Bundle().apply {
            // A null serial number is sent as "N/A".
            putString("densitymeter_serial", ed2.deviceInformation.serialNumber ?: "N/A")
            putString("refractometer_serial", smartref1.deviceInformation.serialNumber ?: "N/A")
            putString("densitymeter_type", ed2.deviceType.deviceName(context))
            putString("refractometer_type", smartref1.deviceType.deviceName(context))
            putDouble("density", viewModel.rawDensity)
            putString("densitymeter_unit", viewModel.dataStoreRepository.unitFor(MeasureType.densitymeter).name)
            putDouble("densitymeter_temperature", viewModel.rawDensityTemperature)
            putDouble("refractive_index", viewModel.rawRefractiveIndex)
            putString("refractometer_unit", viewModel.dataStoreRepository.unitFor(MeasureType.refractometer).name)
            putDouble("refractometer_temperature", viewModel.rawRefractometerTemperature)
            putString("temp_unit", viewModel.dataStoreRepository.temperatureUnit.currentValue.unit(context))
            putString("abv", viewModel.abvValue.get())
            putString("abw", viewModel.abw.get())
            putString("original_gravity", viewModel.originalGravity.formatWithUnit(UnitEnum.plato))
            putString("real_extract", viewModel.realExtract.formatWithUnit(UnitEnum.plato))
            // The method name comes from settings, not from viewModel.abvMethod.
            putString("beer_style", AbvMethodSelector.currentAbvMethod(viewModel.dataStoreRepository).name)
            putBoolean("is_valid", viewModel.isAbvValid())

            val isContinuous = viewModel.dataStoreRepository.measurementMode.currentValue == MeasurementMode.continuous
            // The key is added only in continuous mode; otherwise it is left out rather than set
            // to false.
            if (isContinuous) {
                putBoolean("is_during_continuous", true)
            }
        }

        // Sends the bundle as the "abv_finished_measurement" event.
        viewModel.analytics.logEvent(data, "abv_finished_measurement")
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
