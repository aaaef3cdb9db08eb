/*
 * A deferred action that opens the global info sheet with a title, a description and a learn-more
 * link for a device.
 */
package app.ui.base

import app.ble.device.DeviceStatus
import com.jalrezo.masterapp.ActionGlobalInfoSheet
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InfoBottomSheetType
import app.util.navigateSafe

class InfoBottomSheetLauncher(private val fragment: BaseViewModelFragment2<*, *>, private val imageId: Int?, private val title: String, private val description: String, private val deviceStatus: DeviceStatus, private val learnMoreUrl: String) : () -> Unit {
    /**
     * Navigates only while the fragment has a context.
     */
    override fun invoke() {
        if (fragment.context != null) {
            // Any image gives the custom sheet type; with no image the info type is used and icon
            // falls back to 0.
            val sheetType = if (imageId == null) {
                InfoBottomSheetType.info
            } else {
                InfoBottomSheetType.custom
            }
            // The device type is read from deviceStatus.bleDevice at invoke time, not at
            // construction.
            fragment.navigateSafe(ActionGlobalInfoSheet(
                title = title,
                type = sheetType,
                description = description,
                primaryButtonTitle = fragment.getString(R.string.learn_more),
                icon = imageId ?: 0,
                bleDeviceType = deviceStatus.bleDevice.type,
                learnMoreLink = learnMoreUrl), null)
        }
    }
}
