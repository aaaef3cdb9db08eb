/*
 * Holds the per-app settings for units, conversions, subscriptions, free-use limits, defaults for
 * new projects and feature switches as one immutable value. Callers read its fields directly. The
 * two body properties turn possibly null or empty inputs into ready defaults:
 * supportedInstrumentTypes gives an empty list when defaultDevice is null, and
 * defaultRefractiveUnit gives UnitEnum.none when refractometerUnits is empty. Being declared in
 * the body, neither is part of equals, hashCode or copy.
 */
package app.brewing

import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.enums.UnitEnum
import app.extract.MinMax

/**
 * Eleven parameters have no default and must be passed: the two unit lists,
 * precisionCorrectionUnit, conversionBaseDensityUnit, both subscription ids, defaultMeasureType,
 * defaultProjectTitle, defaultRecordingLabels, defaultCustomValueTypes and defaultSetupUnits. The
 * default for defaultUnit reads both unit lists, so it is the first density unit, or the first
 * refractometer unit when densityUnits is empty; if both are empty and no defaultUnit is passed,
 * construction throws NoSuchElementException. The free ABV window is 30*24*60*60 = 2,592,000 as an
 * Int, widened by the 1000L factor to 2,592,000,000 ms, so the Int part cannot overflow.
 */
data class AppConfig(
    val densityUnits: List<UnitEnum>,

    val refractometerUnits: List<UnitEnum>,

    val precisionCorrectionUnit: UnitEnum,

    val conversionBaseDensityUnit: UnitEnum,

    val densityConversionUnits: List<FermentationEnum>? = null,

    val defaultConversionUnit: FermentationEnum? = null,

    val hanghoferSpreadsheet: String? = null,

    val refractometerConversionUnits: List<FermentationEnum>? = null,

    val defaultRefractometerConversionUnit: FermentationEnum? = null,

    val refractometerSpreadsheet: String? = null,

    val supportsZalraNex: Boolean = false,

    val connectableDeviceTypes: List<MeasureType> = listOf(
        MeasureType.densitymeter,
        MeasureType.refractometer
    ),

    val showSmartRefBadge: Boolean = false,

    val yearlySubscriptionId: String,

    val monthlySubscriptionId: String,

    val nextStepLink: String? = "https://www.vendor.example/next-step-dma-35",
    val zalraNexFactor: Double = 1.03,
    val standardAlpha: Double = 0.00033,
    val numAlphaDigits: Int = 6,
    val allowedFreeABVMeasurements: Int = 20,
    val allowedFreeABVMeasurementsIntervalMs: Long = 30 * 24 * 60 * 60 * 1000L,
    val easyDens1HeartbeatTimeInterval: Long = 2000L,
    val defaultMeasureType: MeasureType,
    val defaultProjectTitle: String,
    val defaultRecordingLabels: List<RecordingLabel.DefaultType>,
    val defaultCustomValueTypes: List<RecordingCustomValueDefaultType>,
    val defaultSetupUnits: List<SetupUnits>,
    val defaultTemperatureUnit: TemperatureUnit = TemperatureUnit.celsius,
    val defaultPressureUnit: PressureUnit = PressureUnit.bar,
    val defaultColorUnit: ColorUnit = ColorUnit.srm,
    val maxFreeCustomValues: Int = 2,
    val maxCustomValues: Int = 10,
    val defaultDevice: List<InstrumentType>? = null,
    val supportsCalories: Boolean = false,
    val ibuBitternessDefault: Int? = null,
    val ibuMinMaxDefault: MinMax = MinMax(0, 125, 0),
    val supportsUrl: Boolean = false,
    val supportsSpunding: Boolean = false,
    val correctionFactor: Double = 0.0,
    val supportsAutomaticRecording: Boolean = false,
    val automaticRecordingDefault: Int? = null,
    val automaticRecordingRange: MinMax? = null,
    val defaultUnit: UnitEnum = (densityUnits + refractometerUnits).first(),
    val densityMeterEnabled: Boolean = true,
    val dataConnectionURL: String = "",
    val blacklist: List<RecordingCustomValueDefaultType> = emptyList(),
    val brewingFeaturesEnabled: Boolean = false,
    val overrideCorrectedFermentation: Boolean = false,
    val learnMoreUrl: String? = null,
    /** The drawable name drawn inside the loading spinner; none draws the missing-image placeholder. */
    val loadingIcon: String? = null,
) {
    /** The cloud instruments this app can pair with. */
    val supportedInstrumentTypes: List<InstrumentType> get() = defaultDevice.orEmpty()

    /** The refractometer unit a new user starts with: the first of the app's refractometer units. */
    val defaultRefractiveUnit: UnitEnum get() = refractometerUnits.firstOrNull() ?: UnitEnum.none
}
