/*
 * Holds three parallel lists of decoded measurement data and zips them by index into an
 * InstrumentMeasurementsList, logging an error and returning null when any list is null.
 */
package com.jalrezo.masterapp.data.model.remote

import androidx.annotation.Keep
import app.data.model2.InstrumentMeasurement
import app.data.model2.InstrumentMeasurementsList
import app.data.repository2.Logger2
import app.feed.LogRepository
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class InstrumentMeasurements(
    val measuredAt: List<Long>? = emptyList(),
    val temperatureCelsius: List<Double>? = emptyList(),
    val specificGravity: List<Double>? = emptyList()
) {
    fun toInstrumentMeasurementObject(logRepository: LogRepository): InstrumentMeasurementsList? {
        return if (measuredAt != null && temperatureCelsius != null && specificGravity != null) {
            // measuredAt sets the count, and the other two lists need at least as many entries;
            // extra entries are ignored. For example, times [t0, t1], temperatures [20.0, 21.0]
            // and gravities [1.05, 1.04] give two measurements.
            InstrumentMeasurementsList(measuredAt.mapIndexed { index, it ->
                InstrumentMeasurement(
                    temperatureCelsius[index],
                    specificGravity[index],
                    it
                )
            })
        } else {
            (logRepository as Logger2).log(
                "Error in Method \"toInstrumentMeasurementObject\": Could not parse received instrument measurements (measuredAt is null (${measuredAt == null}), temperatureCelsius is null (${temperatureCelsius == null}), specificGravity is null (${specificGravity == null}))",
                LogLevel.error,
                "InstrumentMeasurements",
                null
            )
            // Empty lists still take the branch above and yield an empty list; null results only
            // from a null list.
            null
        }
    }
}
