/*
 * Turns one stored preference into a typed value and forwards it to a downstream collector, so a
 * Flow of Preferences snapshots can be mapped into a flow of one setting. The class is itself a
 * FlowCollector of Preferences: each snapshot it receives goes to emit, which reads the single key
 * chosen by caseIndex, applies a fallback when the key is absent, and emits exactly one value
 * downstream. caseIndex is fixed at construction, so each instance serves one setting for its
 * whole life. Fallbacks come from constants, enum defaults or the app config returned by
 * getAppConfig.
 */
package analytics

import androidx.datastore.preferences.core.Preferences
import app.brewing.CalculationMode
import app.brewing.FermentationLookup
import app.capture.getAppConfig
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.AppTheme
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.SortOption
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

/**
 * Reads one stored preference, selected by [caseIndex], falls back to its default
 * and emits the typed value to [collector].
 */
class PreferenceMapper(
    val collector: FlowCollector<Any?>,
    val caseIndex: Int
) : FlowCollector<Preferences> {
    /**
     * Runs once per snapshot. Indices 0 to 28 select named cases. Any other value, including
     * negatives, reaches the else branch and reads easyDens1HeartbeatEnabled.
     */
    override suspend fun emit(value: Preferences) {
        when (caseIndex) {
            // valueOf throws if the stored name matches no ColorUnit. Only a missing key falls
            // back to the config default.
            0 -> collector.emit(
                value[PreferenceKeys.colorUnit]?.let { ColorUnit.valueOf(it) }
                    ?: JalreZoApp.getAppConfig().defaultColorUnit
            )
            1 -> collector.emit(value[PreferenceKeys.detailedMeasurement] ?: false)
            // Two fallbacks apply here. A stored name that matches no MeasureType yields none,
            // while a missing key yields the config default.
            2 -> collector.emit(
                value[PreferenceKeys.devicesTabPreference]?.let { name ->
                    MeasureType.values().firstOrNull { it.name == name } ?: MeasureType.none
                } ?: JalreZoApp.getAppConfig().defaultMeasureType
            )
            // A missing key is compared as -1, so it and any stored mode without a matching theme
            // both end in auto.
            3 -> collector.emit(
                AppTheme.values().firstOrNull { it.mode == (value[PreferenceKeys.appTheming] ?: -1) }
                    ?: AppTheme.auto
            )
            // This case has no default and emits null when the key is absent. A malformed stored
            // string makes UUID.fromString throw.
            4 -> collector.emit(
                value[PreferenceKeys.deviceId]?.let { UUID.fromString(it) }
            )
            5 -> collector.emit(
                value[PreferenceKeys.alphaCoefficient]
                    ?: JalreZoApp.getAppConfig().standardAlpha.toFloat()
            )
            6 -> collector.emit(value[PreferenceKeys.shownAppRatingForVersion] ?: "")
            7 -> collector.emit(value[PreferenceKeys.debugBatteryValue] ?: -1)
            8 -> collector.emit(value[PreferenceKeys.tapToChangeActive] ?: true)
            9 -> collector.emit(value[PreferenceKeys.firstAppStart] ?: true)
            10 -> collector.emit(value[PreferenceKeys.debugPremium] ?: false)
            11 -> collector.emit(value[PreferenceKeys.deniedBluetoothPermissionPermanent] ?: false)
            12 -> collector.emit(value[PreferenceKeys.userHasDeniedGpsPermissionPermanent] ?: false)
            13 -> collector.emit(value[PreferenceKeys.wineStandardConstant] ?: FermentationEnum.wineStandardConstant)
            // The lookup name is chosen in order: the stored value, then the config default's
            // configName, then none's configName. For example, with no stored value and a null
            // config default, it becomes FermentationEnum.none.configName.
            14 -> collector.emit(
                FermentationLookup.findByConfigName(
                    value[PreferenceKeys.alcoholCalculationFormula]
                        ?: JalreZoApp.getAppConfig().defaultConversionUnit?.configName ?: FermentationEnum.none.configName
                )
            )
            15 -> collector.emit(value[PreferenceKeys.usedEasyDensGenOne] ?: false)
            16 -> collector.emit(value[PreferenceKeys.usedEasyDensGenTwo] ?: false)
            17 -> collector.emit(value[PreferenceKeys.usedSmartRef] ?: false)
            18 -> collector.emit(
                MeasurementMode.valueOf(
                    value[PreferenceKeys.measurementMode] ?: MeasurementMode.continuous.name
                )
            )
            19 -> collector.emit(value[PreferenceKeys.userWasConnectedOnce] ?: false)
            // A stored empty string splits into a list holding one empty string, not an empty
            // list. Only a missing key gives emptyList.
            20 -> collector.emit(
                value[PreferenceKeys.measurementTimestamps]?.split(",") ?: emptyList<String>()
            )
            // The double is stored as its raw long bits.
            21 -> collector.emit(
                Double.fromBits(
                    value[PreferenceKeys.zalraNexFactor]
                        ?: JalreZoApp.getAppConfig().zalraNexFactor.toRawBits()
                )
            )
            22 -> collector.emit(
                CalculationMode.valueOf(
                    value[PreferenceKeys.energyCalculationFormula] ?: CalculationMode.MEBAK.name
                )
            )
            23 -> collector.emit(
                FermentationLookup.findByConfigName(
                    value[PreferenceKeys.refractometerCorrectionFormula]
                        ?: JalreZoApp.getAppConfig().defaultRefractometerConversionUnit?.configName ?: FermentationEnum.none.configName
                )
            )
            // A stored ordinal outside the enum's range makes firstOrNull return null, so it falls
            // to SortOption.default just like a missing key.
            24 -> collector.emit(
                value[PreferenceKeys.preferredProjectSortType]?.let { ordinal ->
                    SortOption.entries.firstOrNull { it.ordinal == ordinal }
                } ?: SortOption.default
            )
            25 -> collector.emit(
                value[PreferenceKeys.preferredRecipeSortType]?.let { ordinal ->
                    SortOption.entries.firstOrNull { it.ordinal == ordinal }
                } ?: SortOption.default
            )
            // Entries that do not parse as Long are dropped silently. For example, "12" and "x"
            // yield [12].
            26 -> collector.emit(
                value[PreferenceKeys.abvMeasurementCount]?.mapNotNull { it.toLongOrNull() } ?: emptyList<Long>()
            )
            // Unlike the ordinal lookups above, an unknown stored name makes valueOf throw instead
            // of falling back to beer.
            27 -> collector.emit(
                value[PreferenceKeys.preferredAbvBeerStyle]?.let { name ->
                    ABVCalculationMethod.valueOf(name)
                } ?: ABVCalculationMethod.beer
            )
            28 -> collector.emit(value[PreferenceKeys.hasCreatedDefaultProject] ?: false)
            else -> collector.emit(value[PreferenceKeys.easyDens1HeartbeatEnabled] ?: false)
        }
    }
}
