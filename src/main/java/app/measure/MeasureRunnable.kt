/*
 * Runs one of three UI tasks against MeasureFragment, chosen by action. MeasureObserver posts
 * actions 0 and 1 with runOnUiThread after a zero-adjustment status. Each branch returns early
 * when the fragment has no context, which covers a task arriving after the fragment has detached.
 */
package app.measure

import app.crashreport.UiHelper
import app.diskcache.AlertDialogBuilder
import app.ui.binding.MeasurementBaseBinding
import app.util.currentValue
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.customviews.views.MeasurementLineView
import com.jalrezo.masterapp.enums.MeasurementMode

class MeasureRunnable(private val fragment: MeasureFragment, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                if (fragment.context == null) return
                val device = fragment.getCurrentDevice() ?: return
                val builder = AlertDialogBuilder(fragment.requireContext()).apply {
                    setTitle(fragment.getString(R.string.adjustment_alert_fail_title))
                    setMessage(fragment.getString(R.string.force_zero_adjustment_alert_msg))
                    // Yes hands the current device to Handler 0, and no is left to
                    // DismissDialogClickListener.
                    setPositiveButton(R.string.yes, Handler(0, fragment, device))
                    setNegativeButton(R.string.no, DismissDialogClickListener(0))
                }
                val activity = fragment.mainActivity()
                // The dialog is not shown for a missing or finishing activity.
                if (activity != null && !activity.isFinishing) builder.show()
            }
            1 -> {
                val context = fragment.context ?: return
                val device = fragment.getCurrentDevice() ?: return
                // The message is formatted with the device type name supplied by deviceViewModel.
                val message = fragment.getString(
                    R.string.adjustment_alert_successful_message,
                    fragment.deviceViewModel.deviceTypeName(device, context)
                )
                fragment.addPopup(message)
            }
            else -> {
                // This branch also needs the view binding, since the line view is reached through
                // it below.
                if (fragment.context == null || fragment._binding == null) return
                // MeasureObserver applies incoming values only while errorFlow is true, so this
                // re-enables value handling.
                fragment.viewModel.errorFlow.set(true)
                fragment.viewModel.busyFlow.set(true)
                // Quick mode stops loading and posts a UiHelper event. Continuous mode animates
                // the line view to 10.0f, and that cast throws if the binding is not a
                // MeasurementBaseBinding.
                val isQuick = currentValue(fragment.viewModel.settings.mode) == MeasurementMode.quick
                if (isQuick) fragment.viewModel.loadingFlow.set(false)
                fragment.setResetMenuVisible(true)
                fragment.setUpgradeMenuVisible(false)
                fragment.prepareView()
                if (isQuick) UiHelper.postEvent()
                else (fragment.binding as MeasurementBaseBinding).childBinding.measurementLineView.animateTo(10.0f)
                fragment.viewModel.notifyChange()
            }
        }
    }
}
