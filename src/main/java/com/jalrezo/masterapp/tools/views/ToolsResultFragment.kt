/*
 * Shows a tool's result summary and optional detail cards, both read from an activity-scoped
 * RecordingSaverResults, and saves chosen recordings as custom values. setupUI fills the view
 * model from the summary, starts the line animations and adds a SwipeableInfoCardsFragment when
 * details exist. It also wires clicks, swipe-up and navigation results. Recording ids from
 * navigation results and from allValuesLive all pass through loadRecording. The measurement
 * callback is attached in setupUI and removed in onDestroyView.
 */
package com.jalrezo.masterapp.tools.views

import android.os.Bundle
import android.view.GestureDetector
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.base.BaseViewModelFragment2
import app.ui.base.ContentProviderSource
import app.ui.base.ScopeState
import app.ui.base.SwipeableInfoCardsFragment
import app.ui.binding.MeasurementBinding
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.PressureUnit
import kotlin.jvm.internal.Ref
import app.util.LiveDataUtils
import resultmodels.RecordingSaverResults
import app.recording.RecordingViewModel
import app.tools.result.ToolResultClickListener
import app.tools.result.ResultFragmentInjector
import app.ui.base.HiltBindingFragment
import toolviews.MeasurementCallback
import app.util.MeasurementUnit
import util.SwipeGestureListener
import app.util.observeNavigationResult
import java.util.UUID
import app.haptics.HapticEvent
import org.greenrobot.eventbus.EventBus

class ToolsResultFragment : HiltBindingFragment<MeasurementBinding, RecordingViewModel>(
), ContentProviderSource {

    override fun inject(component: Any) {
        component as ResultFragmentInjector
    }

    override fun getProvider(): BaseViewModelFragment2<*, *> = this

    override val viewModel: RecordingViewModel by viewModels()
    override val layoutId = R.layout.fragment_tools_result

    private var detailFragment: SwipeableInfoCardsFragment? = null

    /**
     * Scoped to the activity, so the same instance is shared with the activity's other fragments
     * rather than created for this one.
     */
    val resultArgs: RecordingSaverResults by activityViewModels()
    private val animationDuration = 750L

    /**
     * Also activity-scoped; setupUI writes the detail list here, where other fragments of the
     * activity see the same instance.
     */
    private val detailsViewModel: ScopeState by activityViewModels()

    private val measurementCallback = MeasurementCallback(this)

    /**
     * The pressure unit is read once, at call time. Nothing is loaded when the result has no
     * additional value type. Otherwise each emission is saved as a custom value while the view
     * lifecycle is active, and a popup tells whether it was saved.
     */
    fun loadRecording(uuid: UUID) {
        // May be null; the popup title then falls back to bar, while the null itself is still
        // passed to saveCustomValue.
        val unit = LiveDataUtils.currentValue(viewModel.preferences.pressureUnit) as PressureUnit?
        val additionalValueType = resultArgs.additionalValueType
        if (additionalValueType != null) {
            // Observed with the view lifecycle owner, so updates stop when the view is destroyed;
            // each call adds one more observer.
            viewModel.loadRecording(additionalValueType, uuid)
                .observe(viewLifecycleOwner) { recordingValue ->
                    viewModel.saveCustomValue(recordingValue, additionalValueType, unit, uuid)
                    if (recordingValue.isSuccess) {
                        addPopup(getString(R.string.saved_as, additionalValueType.title(requireContext(), unit ?: PressureUnit.bar)))
                        EventBus.getDefault().post(HapticEvent())
                    } else {
                        addPopup(getString(R.string.saving_failed))
                    }
                }
        }
    }

    /**
     * Detaches the measurement callback from the line view before the view is destroyed.
     */
    override fun onDestroyView() {
        // The callback wraps this fragment; clearing it before super stops the line view from
        // calling it after the view is gone.
        binding.horizontalLine.setCallback(null)
        super.onDestroyView()
    }

    override fun onDetach() {
        dismissPopup(getString(R.string.home_values_out_of_range))
        super.onDetach()
    }

    override fun setupUI(view: View) {
        // While the view model reports loading, the summary fields, line callback and animations
        // are left as they are.
        if (!viewModel.isLoading.get()) {
            viewModel.isSaved.set(resultArgs.additionalValueType != null)
            viewModel.nameText.set(resultArgs.summary.title)
            viewModel.valueText.set(resultArgs.summary.text)
            viewModel.descriptionText.set(resultArgs.summary.description)

            resultArgs.summary.errorMessage?.let {
                viewModel.errorMessage.set(it)
            }

            // Also gates the swipe-up gesture below: with no details, no touch listener is
            // installed.
            viewModel.isEnabled = resultArgs.details.isNotEmpty()

            viewModel.notifyPropertyChanged(119)

            binding.horizontalLine.setCallback(measurementCallback)
            // Rotate the Values
            binding.verticalLine.rotate()
            binding.horizontalLine.startRotation(animationDuration)
        }

        if (resultArgs.details.isNotEmpty()) {
            detailsViewModel.value = resultArgs.details.toList()

            // A restored child fragment is reused, so a recreated view does not add a second card
            // fragment.
            detailFragment = childFragmentManager.findFragmentById(R.id.detailResultHolder) as? SwipeableInfoCardsFragment
            if (detailFragment == null) {
                detailFragment = SwipeableInfoCardsFragment()
                childFragmentManager.beginTransaction()
                    .add(R.id.detailResultHolder, detailFragment!!)
                    .commit()
            }
        }

        binding.labelText.setOnClickListener {
            dismissPopup(getString(R.string.home_values_out_of_range))
        }

        binding.valueText.setOnClickListener {
            dismissPopup(getString(R.string.home_values_out_of_range))
        }

        // Both buttons use one listener type, told apart by the index; a button missing from the
        // layout is skipped by the safe call.
        view.findViewById<View>(R.id.resetButton)?.setOnClickListener(ToolResultClickListener(this, 0))
        view.findViewById<View>(R.id.buttonContainer)?.setOnClickListener(ToolResultClickListener(this, 1))

        // Inside with, isNullOrEmpty checks the description text: null or empty picks the plain
        // offset, and any text picks the with-description dimension.
        val swipeUpOffset = with(viewModel.descriptionText.get()) {
            if (isNullOrEmpty()) resources.getDimension(R.dimen.tool_result_swipe_up_offset)
            else resources.getDimension(R.dimen.tool_result_swipe_up_offset_with_description)
        }

        viewModel.progress = MeasurementUnit(
            swipeUpOffset,
            resultArgs.summary.valueEnum
        )

        viewModel.notifyPropertyChanged(120)

        // A null bundle or null id in a navigation result is ignored.
        observeNavigationResult(R.id.toolsResultFragment, "projectBundle") { projectBundle: Bundle? ->
            projectBundle?.let { viewModel.saveToProject(it) }
        }

        observeNavigationResult(R.id.toolsResultFragment, "recordingId") { recordingId: UUID? ->
            recordingId?.let(::loadRecording)
        }

        // Each emitted id also goes through loadRecording, adding another observer per emission.
        viewModel.allValuesLive.observe(viewLifecycleOwner, ::loadRecording)

        // Register handler for on-screen touch events
        if (viewModel.isEnabled) {
            val root = binding.root
            // Mutable flag shared with the swipe listener across touch events.
            val swipeState = Ref.BooleanRef()
            val detector = GestureDetector(
                root.context,
                SwipeGestureListener(swipeState) { viewModel.onSwipeUp() }
            )
            // Returns whether the detector handled the event, so unhandled touches pass on to
            // other handlers.
            root.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
        }
    }
}
