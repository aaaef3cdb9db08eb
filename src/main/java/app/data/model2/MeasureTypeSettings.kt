/*
 * Holds the settings AppSettings stores for both its densitymeter and refractometer: three numeric
 * constants, a fermentation method encoded by FermentationEnumSerializer, primary and secondary
 * units, and a map of named parameters, under a fixed serial name.
 */
package app.data.model2

import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.UnitEnum
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializers.FermentationEnumSerializer

@Serializable
@SerialName("com.jalrezo.masterapp.data.model.remote.UserPreferences.App.MeasureTypeSettings")
data class MeasureTypeSettings(
    val alphaValue: Double,
    val wineStandardConstant: Double,
    val zalraNex: Double,
    @Serializable(with = FermentationEnumSerializer::class)
    val alcoholMethod: FermentationEnum,
    val primaryUnit: UnitEnum,
    val secondaryUnit: UnitEnum,
    val unitParameters: Map<String, Double>,
)
