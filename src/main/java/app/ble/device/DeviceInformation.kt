/*
 * Holds nullable device details and turns the LED intensity and stand-by time into localized
 * display strings.
 */
package app.ble.device

import android.content.Context
import app.brewing.LedIntensityCalculator
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType

data class DeviceInformation(
    var name: String? = null,
    var serialNumber: String? = null,
    var assemblySerialNumber: String? = null,
    var firmwareVersion: String? = null,
    var softwareVersion: String? = null,
    var hardwareVersion: String? = null,
    var modelName: String? = null,
    var battery: Int? = null,
    var ledIntensity: Int? = null,
    var standByTime: Int? = null,
    var boardSerial: String? = null
) {
    fun getLedIntensityTitle(deviceType: DeviceType, context: Context): String? {
        // A null intensity returns null without reading any string; otherwise
        // LedIntensityCalculator picks the level whose title resource is shown.
        return this.ledIntensity?.let {
            val ledIntensity = LedIntensityCalculator.levelForValue(it, deviceType)
            context.getString(ledIntensity.layoutFormTitleResId)
        }
    }

    fun getStandByTimeText(context: Context): String {
        // A missing stand-by time counts as 0 and shows as not available.
        val timeInSeconds = this.standByTime ?: 0
        return when {
            timeInSeconds == 0 -> context.getString(R.string.n_slash_a_not_available)
            timeInSeconds == 1 -> context.getString(R.string.stand_by_time_util_one_second)
            // Checked before the multiple-of-60 case, so 60 reads as one minute; 120 gives the
            // minutes text with 2, and 90 the seconds text with 90.
            timeInSeconds == 60 -> context.getString(R.string.stand_by_time_util_one_minute)
            timeInSeconds % 60 == 0 -> context.getString(R.string.stand_by_time_util_minutes, timeInSeconds / 60)
            else -> context.getString(R.string.stand_by_time_util_seconds, timeInSeconds)
        }
    }
}
