package analytics

import androidx.datastore.preferences.core.Preferences
import app.brewing.CalculationMode
import app.brewing.FermentationLookup
import app.capture.CaptureUtils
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
     * Every Preferences snapshot produces exactly one emission, chosen by caseIndex. Any index
     * outside 0 to 28, including a negative one, falls to the last branch and reads the heartbeat
     * flag.
     */
    override suspend fun emit(value: Preferences) {
        when (caseIndex) {
            // valueOf throws on a stored name that matches no ColorUnit. The app config default
            // applies only when the key is absent.
            0 -> collector.emit(
                value[PreferenceKeys.COLOR_UNIT]?.let { ColorUnit.valueOf(it) }
                    ?: CaptureUtils.getAppConfig(JalreZoApp.Companion).colorUnit
            )
            1 -> collector.emit(value[PreferenceKeys.DETAILED_MEASUREMENT] ?: false)
            // An unrecognised stored name becomes MeasureType.none. It does not fall back to the
            // app config default, which is used only when the key is absent.
            2 -> collector.emit(
                value[PreferenceKeys.DEVICES_TAB_PREFERENCE]?.let { name ->
                    MeasureType.values().firstOrNull { it.name == name } ?: MeasureType.none
                } ?: CaptureUtils.getAppConfig(JalreZoApp.Companion).measureType
            )
            // An absent key is compared as -1. If no theme mode matches the value, auto is used.
            3 -> collector.emit(
                AppTheme.values().firstOrNull { it.mode == (value[PreferenceKeys.APP_THEMING] ?: -1) }
                    ?: AppTheme.auto
            )
            // Emits null when no ID is stored. UUID.fromString throws on a malformed string.
            4 -> collector.emit(
                value[PreferenceKeys.DEVICE_ID]?.let { UUID.fromString(it) }
            )
            5 -> collector.emit(
                value[PreferenceKeys.ALPHA_COEFFICIENT]
                    ?: CaptureUtils.getAppConfig(JalreZoApp.Companion).alphaCoefficient.toFloat()
            )
            6 -> collector.emit(value[PreferenceKeys.SHOWN_APP_RATING_FOR_VERSION] ?: "")
            7 -> collector.emit(value[PreferenceKeys.DEBUG_BATTERY_VALUE] ?: -1)
            8 -> collector.emit(value[PreferenceKeys.TAP_TO_CHANGE_ACTIVE] ?: true)
            9 -> collector.emit(value[PreferenceKeys.FIRST_APP_START] ?: true)
            10 -> collector.emit(value[PreferenceKeys.DEBUG_PREMIUM] ?: false)
            11 -> collector.emit(value[PreferenceKeys.DENIED_BLUETOOTH_PERMISSION_PERMANENT] ?: false)
            12 -> collector.emit(value[PreferenceKeys.USER_HAS_DENIED_GPS_PERMISSION_PERMANENT] ?: false)
            13 -> collector.emit(value[PreferenceKeys.WINE_STANDARD_CONSTANT] ?: FermentationEnum.wineStandardConstant)
            14 -> collector.emit(
                FermentationLookup.findByConfigName(
                    value[PreferenceKeys.ALCOHOL_CALCULATION_FORMULA]
                        ?: CaptureUtils.getAppConfig(JalreZoApp.Companion).alcoholFermentation.configName
                )
            )
            15 -> collector.emit(value[PreferenceKeys.USED_EASY_DENS_GEN_ONE] ?: false)
            16 -> collector.emit(value[PreferenceKeys.USED_EASY_DENS_GEN_TWO] ?: false)
            17 -> collector.emit(value[PreferenceKeys.USED_SMART_REF] ?: false)
            // valueOf throws on an unknown stored name.
            18 -> collector.emit(
                MeasurementMode.valueOf(
                    value[PreferenceKeys.MEASUREMENT_MODE] ?: MeasurementMode.continuous.name
                )
            )
            19 -> collector.emit(value[PreferenceKeys.USER_WAS_CONNECTED_ONCE] ?: false)
            // Splits on commas without trimming, so "1,2" gives ["1", "2"].
            20 -> collector.emit(
                value[PreferenceKeys.MEASUREMENT_TIMESTAMPS]?.split(",") ?: emptyList<String>()
            )
            // The double is stored as its raw long bits.
            21 -> collector.emit(
                Double.fromBits(
                    value[PreferenceKeys.WORT_CORRECTION_FACTOR]
                        ?: CaptureUtils.getAppConfig(JalreZoApp.Companion).zalraNexFactor.toRawBits()
                )
            )
            22 -> collector.emit(
                CalculationMode.valueOf(
                    value[PreferenceKeys.ENERGY_CALCULATION_FORMULA] ?: CalculationMode.b.name
                )
            )
            23 -> collector.emit(
                FermentationLookup.findByConfigName(
                    value[PreferenceKeys.REFRACTOMETER_CORRECTION_FORMULA]
                        ?: CaptureUtils.getAppConfig(JalreZoApp.Companion).refractometerFermentation.configName
                )
            )
            // The stored value is an ordinal, so reordering SortOption entries changes what saved
            // values mean. An out-of-range ordinal falls back to default.
            24 -> collector.emit(
                value[PreferenceKeys.PREFERRED_PROJECT_SORT_TYPE]?.let { ordinal ->
                    SortOption.entries.firstOrNull { it.ordinal == ordinal }
                } ?: SortOption.default
            )
            25 -> collector.emit(
                value[PreferenceKeys.PREFERRED_RECIPE_SORT_TYPE]?.let { ordinal ->
                    SortOption.entries.firstOrNull { it.ordinal == ordinal }
                } ?: SortOption.default
            )
            // Entries that do not parse as Long are dropped, so {"5", "x"} gives [5].
            26 -> collector.emit(
                value[PreferenceKeys.ABV_MEASUREMENT_COUNT]?.mapNotNull { it.toLongOrNull() } ?: emptyList<Long>()
            )
            // valueOf throws on an unknown stored name.
            27 -> collector.emit(
                value[PreferenceKeys.PREFERRED_ABV_BEER_STYLE]?.let { name ->
                    ABVCalculationMethod.valueOf(name)
                } ?: ABVCalculationMethod.beer
            )
            28 -> collector.emit(value[PreferenceKeys.HAS_CREATED_DEFAULT_PROJECT] ?: false)
            else -> collector.emit(value[PreferenceKeys.EASY_DENS1_HEARTBEAT_ENABLED] ?: false)
        }
    }
}
