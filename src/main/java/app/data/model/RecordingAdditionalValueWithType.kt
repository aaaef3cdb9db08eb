/*
 * Pairs an extra value with its optional type and renders it as text, converting a stored pressure
 * from bar into the pressure unit the caller passes.
 */
package app.data.model

import app.format.formatNumber
import com.jalrezo.masterapp.enums.PressureUnit

data class RecordingAdditionalValueWithType(
    val recordingAdditionalValue: RecordingAdditionalValue,
    val type: RecordingValueType?
) {

    /**
     * Uses the type's default resolution, or 2 when the type or its default is absent; only
     * pressureBar is converted, e.g. 2.0 bar gives 29.007548 psi or 200 kPa before formatting.
     */
    fun formattedValue(currentPressureUnit: PressureUnit): String {
        return if (type?.apiName == "pressureBar") {
            when (currentPressureUnit) {
                PressureUnit.bar -> recordingAdditionalValue.value.formatNumber(
                    resolution = type?.defaultType?.resolution ?: 2, separateThousands = true
                )
                PressureUnit.psi -> (recordingAdditionalValue.value * 14.503774).formatNumber(
                    resolution = type?.defaultType?.resolution ?: 2, separateThousands = true
                )
                PressureUnit.kPa -> (recordingAdditionalValue.value * 100).formatNumber(
                    resolution = type?.defaultType?.resolution ?: 2, separateThousands = true
                )
            }
        } else {
            recordingAdditionalValue.value.formatNumber(
                resolution = type?.defaultType?.resolution ?: 2, separateThousands = true
            )
        }
    }
}
