/*
 * Shows the connect screen while no instrument is ready, building its "learn more" text from the
 * unit families UnitEnum offers and wiring the text links and the connect button to
 * ConnectFragmentClickListener indexes 0 to 3. setupUI also observes four LiveData sources of the
 * activity-scoped DeviceViewModel, each through its own ConnectFragmentCallback index.
 * onDeviceChanged leaves the screen once a ready device fits the selected group or its own group.
 * updateEmptyState sets the screen view model's initialized flag. startPulseAnimation and
 * stopPulseAnimation share the pulse animator and the image container's scale and alpha, and both
 * return early when no binding exists.
 */
package com.jalrezo.masterapp.measurement.views

import android.view.View
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavGraph
import androidx.navigation.navOptions
import androidx.navigation.fragment.findNavController
import app.ble.device.BleDevice
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import app.project.AppViewModel
import app.ui.binding.ConnectionBindingBase
import app.devices2.DeviceViewModel
import app.measure.ConnectFragmentCallback
import app.measure.ConnectFragmentClickListener
import app.measure.ConnectFragmentHiltBase
import app.measure.ConnectMenuProvider
import app.settings.ObserverAdapter
import ui.ColorUtils

class ConnectFragment : ConnectFragmentHiltBase<ConnectionBindingBase, AppViewModel>() {

    override val layoutId = R.layout.fragment_connect

    /**
     * Only stopPulseAnimation touches this here, resetting it to 0.
     */
    var pulseStep = 0

    override fun onResume() {
        super.onResume()
        mainActivity()?.applyScreenColors(
            R.color.backgroundScreen,
            R.color.backgroundScreen
        )
    }

    override val viewModel by viewModels<AppViewModel>()

    /**
     * Scoped to the activity, so selectedGroup and pendingDevice outlive this fragment and are
     * seen by other fragments of the same activity.
     */
    val connectViewModel by activityViewModels<DeviceViewModel>()

    val menuProvider = ConnectMenuProvider(this)

    override fun setupUI(view: View) {
        // The menu shows only while the view lifecycle is at least RESUMED, and it is removed when
        // the view is destroyed.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        val easydensText = getString(R.string.device_type_easydens)
        val smartrefText = getString(R.string.device_type_smartref)

        // Example: with density units only, the one-device format gets the easydens name; when
        // neither family has units, the text falls back to the two-device format, as when both
        // exist.
        val learnMoreText = when {
            UnitEnum.getDensityUnits().isNotEmpty() && UnitEnum.getRefractiveIndexUnits().isNotEmpty() ->
                getString(R.string.home_connect_learn_more_format_2_devices, easydensText, smartrefText)
            UnitEnum.getDensityUnits().isNotEmpty() ->
                getString(R.string.home_connect_learn_more_format_1_device, easydensText)
            UnitEnum.getRefractiveIndexUnits().isNotEmpty() ->
                getString(R.string.home_connect_learn_more_format_1_device, smartrefText)
            else ->
                getString(R.string.home_connect_learn_more_format_2_devices, easydensText, smartrefText)
        }

        val learnMoreTextView = binding.homeNoConnectionDevicesLearnmore
        learnMoreTextView.text = learnMoreText
        // The link texts are the same strings inserted into learnMoreText, so each device name
        // becomes a link with listener index 0 or 1.
        ColorUtils.applyLinks(
            learnMoreTextView, false,
            Pair(getString(R.string.device_type_easydens), ConnectFragmentClickListener(this, 0)),
            Pair(getString(R.string.device_type_smartref), ConnectFragmentClickListener(this, 1)),
        )
        ColorUtils.applyLinks(
            binding.homeNoConnectionHelpTextview, true,
            Pair(getString(R.string.home_no_connection_help_support_team), ConnectFragmentClickListener(this, 2))
        )
        binding.connectButton.setOnClickListener(ConnectFragmentClickListener(this, 3))

        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again on the next setupUI.
        connectViewModel.timestamp.observe(viewLifecycleOwner, ObserverAdapter(
            0, ConnectFragmentCallback(this, 0),
        ))
        connectViewModel.deviceGroupByAddress.observe(viewLifecycleOwner, ObserverAdapter(
            0, ConnectFragmentCallback(this, 1),
        ))
        connectViewModel.deviceByAddress.observe(viewLifecycleOwner, ObserverAdapter(
            0, ConnectFragmentCallback(this, 2),
        ))
        connectViewModel.devicesList.observe(viewLifecycleOwner, ObserverAdapter(
            0, ConnectFragmentCallback(this, 3),
        ))
    }

    /**
     * Leaves the screen once a ready device matches the type of the selected device group.
     *
     * @param device The device whose state changed.
     */
    fun onDeviceChanged(device: BleDevice?) {
        // Null devices and devices that are not yet ready are ignored.
        if (device == null || !device.isDeviceReady) {
            return
        }
        // The first start's screen, opened for no group, waits for the group of any instrument.
        if ((connectViewModel.selectedGroup ?: device.type.getDeviceGroup())?.getDeviceType() == device.type) {
            // The group is cleared and the device handed on through pendingDevice; postValue
            // delivers it on the main thread after this method returns.
            connectViewModel.selectedGroup = null
            connectViewModel
                .pendingDevice
                .postValue(device)
            viewModel.initialized = false
            // As the measure tab's start (first start) it has nothing to go up to: the measure
            // screen takes its place.
            if (!findNavController().navigateUp()) {
                (findNavController().graph.findNode(R.id.measure) as NavGraph).setStartDestination(R.id.measureRootFragment)
                // The measure graph now starts at measureRootFragment, and popping connectFragment
                // inclusively removes this screen from the back stack, so Back does not return to
                // it.
                findNavController().navigate(R.id.measureRootFragment, null, navOptions { popUpTo(R.id.connectFragment) { inclusive = true } })
            }
        }
    }

    fun updateEmptyState() {
        // While a group is selected, the flag is always false, whatever the device list holds.
        if (connectViewModel.selectedGroup != null) {
            viewModel.initialized = false
            viewModel.notifyChange()
            stopPulseAnimation()
            return
        }

        // True when devices are listed, otherwise when one of them is neither ready nor in BL mode
        viewModel.initialized = !connectViewModel.devicesList.value.isNullOrEmpty() ||
            connectViewModel.devicesList.value.orEmpty().any { !it.isDeviceReady && !it.isInBLMode }
        // Example: a null or empty list gives false, while any non-empty list makes the first
        // clause true.
        viewModel.notifyChange()
        stopPulseAnimation()
    }

    /** The running pulse; stopPulseAnimation cancels it. */
    private var pulse: ValueAnimator? = null

    /**
     * Pulses the connect image until stopPulseAnimation. Each 2400 ms cycle scales it to
     * container/image size and fades it to alpha 0 over its first 1200 ms (decelerating), holds it
     * there for 1200 ms, then starts over at scale 1 and alpha 1: one repeating animator, not an
     * animation that restarts itself from its end.
     */
    fun startPulseAnimation() {
        // After the view is destroyed there is no container to animate, so nothing starts.
        val container = (_binding ?: return).connectImageContainer
        // Example: a container dimension twice the image dimension gives 2, so the image grows
        // until it fills the container.
        val targetScale = resources.getDimension(R.dimen.connect_image_container_size) /
            resources.getDimension(R.dimen.connect_image_size)
        val decelerate = DecelerateInterpolator()
        // Cancelling the old animator first keeps two animators from writing the same properties.
        pulse?.cancel()
        pulse = ValueAnimator.ofFloat(0f, 2f).apply {
            duration = 2_400L
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                // Values above 1 clamp to 1, giving the hold phase. At 600 ms the value is 0.5,
                // which the decelerate curve maps to 0.75, so alpha is 0.25.
                val fraction = decelerate.getInterpolation((it.animatedValue as Float).coerceAtMost(1f))
                container.scaleX = 1f + (targetScale - 1f) * fraction
                container.scaleY = container.scaleX
                container.alpha = 1f - fraction
            }
            start()
        }
    }

    fun stopPulseAnimation() {
        val currentBinding = _binding ?: return
        pulse?.cancel()
        // Also stops any View animation or ViewPropertyAnimator on the container before resetting
        // it to scale 1 and alpha 1.
        currentBinding.connectImageContainer.clearAnimation()
        currentBinding.connectImageContainer.animate().cancel()
        currentBinding.connectImageContainer.scaleX = 1f
        currentBinding.connectImageContainer.scaleY = 1f
        currentBinding.connectImageContainer.alpha = 1f
        pulseStep = 0
    }
}
