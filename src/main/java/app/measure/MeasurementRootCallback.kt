/*
 * Runs one of three actions, chosen by key, on the page the root fragment currently provides, and
 * does nothing when that page is not a MeasureFragment. Key 1 refreshes its values. Key 0 loads
 * the project whose UUID is passed, for a chosen device type, and observes the save result. Any
 * other key reads the argument as a Boolean and shows the upgrade item only when it is false.
 */
package app.measure

import androidx.lifecycle.liveData
import app.project.DeviceProjectLoader
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.measurement.views.MeasurementRootFragment
import java.util.UUID

public final class MeasurementRootCallback(
    private val fragment: MeasurementRootFragment,
    private val measurementRootCallbackKey: Int
) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        when (measurementRootCallbackKey) {
            1 -> {
                fragment.run {
                    getProvider().let { it as? MeasureFragment }?.refreshValues()
                }
            }

            0 -> {
                // The argument must be a UUID here, or the cast throws.
                val projectId = param as UUID
                fragment.run {
                    val measureFragment = getProvider() as? MeasureFragment
                    measureFragment?.run {
                        // Device type of the connected device, else the selected one, else the default one
                        var deviceType = currentDevice?.type
                            ?: viewModel.selectedDeviceType
                            ?: deviceGroup.getDeviceType()
                        // A NONE type from the device or the selection is replaced by the group's
                        // default, so loading never runs with NONE.
                        if (deviceType === DeviceType.NONE) {
                            deviceType = deviceGroup.getDeviceType()
                        }
                        val measureViewModel = viewModel
                        // The loader runs inside a liveData builder on the view model's io
                        // context, and whatever it emits reaches onSaveResult while the view is
                        // alive.
                        liveData(measureViewModel.io) {
                            DeviceProjectLoader(measureViewModel, deviceType, projectId).load(this)
                        }.observe(viewLifecycleOwner) { onSaveResult(it) }
                    }
                }
            }

            else -> {
                fragment.run {
                    getProvider().let { it as? MeasureFragment }?.setUpgradeMenuVisible(!(param as Boolean))
                }
            }
        }
    }
}
