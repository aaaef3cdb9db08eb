/*
 * Maps a raw LED intensity value to a level, using thresholds that LedIntensityEnum gives for each
 * device type.
 */
package app.brewing

import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LedIntensityEnum

object LedIntensityCalculator {
    fun levelForValue(value: Int, deviceType: DeviceType): LedIntensityEnum =
        when {
            value == 0 -> LedIntensityEnum.off
            // Ranges are half-open: if the low, medium and high thresholds were 10, 50 and 90, a
            // value of 50 would give medium, not low.
            value >= LedIntensityEnum.low.intensity(deviceType) &&
                value < LedIntensityEnum.medium.intensity(deviceType) -> LedIntensityEnum.low
            value >= LedIntensityEnum.medium.intensity(deviceType) &&
                value < LedIntensityEnum.high.intensity(deviceType) -> LedIntensityEnum.medium
            else -> LedIntensityEnum.high
        }
}
