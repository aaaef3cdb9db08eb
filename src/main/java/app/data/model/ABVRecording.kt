/*
 * Models one ABV measurement of a project, holding the density reading with its meter temperature,
 * the refractive reading with its temperature, the calculation method and timestamps. It is a
 * SyncableRecord whose setTimestamp writes updatedAt. Density is turned into display text either
 * through MeasureUnitFactory, or in the companion by formatting a Plato value.
 */
package app.data.model

import android.content.Context
import app.capture.CaptureUtils
import formatting.NumberFormatter
import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import measurement3.MeasureUnitFactory
import java.util.UUID

data class ABVRecording(
    override val id: UUID,
    val projectId: UUID,
    var density: Double = 0.0,
    var densitymeterTemperature: Double = 0.0,
    var refractiveIndex: Double = 0.0,
    var refractometerTemperature: Double = 0.0,
    var abvCalculationMethod: ABVCalculationMethod,
    var createdAt: Long = CaptureUtils.currentTimeMillis(),
    var updatedAt: Long? = null,
    override var deletedAt: Long? = null,
    val archivedAt: Long? = null,
) : SyncableRecord(), TimestampSetter, Deletable {

    /**
     * Only updatedAt changes here; createdAt keeps the value it got at construction.
     */
    override fun setTimestamp(timestamp: Long?) {
        updatedAt = timestamp
    }

    fun getDensityString(definedDensityUnitEnum: UnitEnum, measureUnitFactory: MeasureUnitFactory): String {
        // Plato stays Plato; every other requested unit is shown as specific gravity.
        val resultingUnit = if (definedDensityUnitEnum == UnitEnum.plato) {
            UnitEnum.plato
        } else {
            UnitEnum.specificGravityBeerCoefficient
        }

        // The stored density is the density meter's reading at densitymeterTemperature, so it is
        // converted to the resulting unit as the ABV page does, at factor 1.0 and without a unit
        // suffix.
        return measureUnitFactory.createForDevice(
            density,
            densitymeterTemperature,
            DeviceType.ED2,
            resultingUnit,
        ).getValueStringified(correction = 1.0, supportsHigherResolution = false)
    }

    companion object {
        /**
         * density is taken as Plato: for plato it is formatted as it is, and for any other ue it
         * is first converted to specific gravity.
         */
        fun formatDensity(density: Double, ue: UnitEnum, context: Context): String = if (ue == UnitEnum.plato) {
            NumberFormatter.format(density, UnitEnum.plato)
        } else {
            NumberFormatter.format(
                MethodsWrapper.Helpers.Generic.Plato.platoToSpecificGravity(density),
                UnitEnum.specificGravityBeerCoefficient
            )
        }
    }
}
