/*
 * Base for one reading that is turned into a value in the subclass's unit, either from a raw
 * reading plus temperature or from a manually entered value in some unit. calculate takes the
 * manual path when both manual fields are set and the raw path otherwise, then turns any result
 * outside the unit's valid range into NaN. The stringify methods run calculate or
 * calculateFermented and format the result with the unit's resolution. The wort methods divide or
 * multiply by a correction factor for two units. Subclasses supply the unit, the raw formula, the
 * conversion and the labels, and switch features on through the open flags.
 */
package measurement3

import android.content.Context
import app.ui.UnitLabel
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.Plato
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.SpecificGravity
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import formatting.NumberFormatter
import java.util.Locale

abstract class Measurement2 {

    abstract val unit: UnitEnum
    open val supportsZalraNex: Boolean = false
    open val supportsAlcoholCorrection: Boolean = false
    open val supportsHigherResolution = false
    open val supportsFermentation = false
    open val averageMeasurementsInContinuousHighResMode = false
    open val measureType: MeasureType? = null
    /**
     * Only the raw-reading constructor sets this, so manual measurements keep NONE and
     * isValidTemperature accepts any temperature for them.
     */
    var deviceType: DeviceType = DeviceType.NONE
    /**
     * These bounds are used by isValidTemperature only for SMARTREF1 devices, and subclasses may
     * override them.
     */
    open val minTemperature: Double = 10.0
    open val maxTemperature: Double = 100.0

    /**
     * Raw-reading form: both manual fields stay null, so calculate always takes the raw path.
     */
    constructor(
        r: Double,
        t: Double,
        deviceType: DeviceType,
    ) {
        raw = r
        temperature = t
        manualValue = null
        manualUnit = null
        this.deviceType = deviceType
    }

    /**
     * Manual form: raw stays null and deviceType stays NONE, so calculate can only use the manual
     * path, and only while manualValue is not later set to null.
     */
    constructor(
        v: Double,
        manualUnit: UnitEnum,
        t: Double,
    ) {
        raw = null
        temperature = t
        manualValue = v
        this.manualUnit = manualUnit
    }

    val raw: Double?
    val temperature: Double
    var manualValue: Double?
    val manualUnit: UnitEnum?

    open fun convert(): Double = Double.NaN

    /**
     * Subclass formula that turns a raw reading, a temperature and a correction factor into a
     * value; calculate passes in the stored raw and temperature.
     */
    abstract fun calculateWithRawAndTemp(
        r: Double,
        t: Double,
        c: Double,
    ): Double

    /**
     * NaN always fails this check; any other value must lie in the unit's validRange.
     */
    open fun isValid(value: Double) = value.isNaN().not() && unit.validRange.contains(value)

    fun hasRawAndTemp(): Boolean = raw != null

    /**
     * Example: an ED1 reading at 31.0 is rejected, a SMARTREF1 reading at 31.0 passes with the
     * default 10..100 bounds, and any other device passes.
     */
    open fun isValidTemperature(temperature: Double): Boolean =
        when (deviceType) {
            DeviceType.ED1,
            DeviceType.ED2,
            -> temperature in 5.0..30.0

            DeviceType.SMARTREF1,
            -> temperature in minTemperature..maxTemperature

            else -> true
        }

    open fun calculate(correction: Double): Double {
        var result = Double.NaN
        var needRawAndTemp = true
        // The manual path wins whenever both manual fields are set, even if a raw reading also
        // exists.
        if (manualUnit != null && manualValue != null) {
            needRawAndTemp = false

            var v = manualValue!!
            // A value entered in another unit goes through convert(). The base version returns
            // NaN, so subclasses that accept foreign units must override it.
            if (unit != manualUnit) {
                v = convert()
            }
            result = wortCorrectedValue(v, correction)
        }
        // Reached only without a usable manual entry; with neither raw nor manual data the result
        // stays NaN.
        if (needRawAndTemp && raw != null) {
            result = calculateWithRawAndTemp(raw!!, temperature, correction)
        }
        // The range check covers both paths, so callers only need to test for NaN.
        if (isValid(result).not()) {
            result = Double.NaN
        }
        return result
    }

    /**
     * The base version ignores the original measurement, the method and the alcohol flag, and
     * returns calculate with the given factor.
     */
    open fun calculateFermented(
        og: Measurement2,
        fermentationMethod: FermentationEnum,
        zalraNex: Double,
        useAlcoholCorrection: Boolean,
    ): Double = calculate(zalraNex)

    fun getValueStringified(
        correction: Double,
        supportsHigherResolution: Boolean,
    ): String = getValueStringified(Locale.getDefault(), correction, supportsHigherResolution)

    open fun getValueStringified(
        locale: Locale = Locale.getDefault(),
        correction: Double,
        supportsHigherResolution: Boolean,
    ): String {
        val value = calculate(correction)
        if (value.isNaN()) {
            return UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        }
        // The extra digit is added only when both the caller and this class allow it; for example,
        // resolution 2 becomes 3 decimals.
        val decimalPlaces =
            if (supportsHigherResolution && this.supportsHigherResolution) unit.resolution + 1 else unit.resolution
        return NumberFormatter.formatDecimal(value, decimalPlaces, locale)
    }

    fun getValueFermentedStringified(
        original: Measurement2?,
        supportsHigherResolution: Boolean,
        refractometerFermentationMethod: FermentationEnum,
        zalraNex: Double,
        useAlcoholCorrection: Boolean,
    ): String =
        getValueFermentedStringified(
            Locale.getDefault(),
            original,
            supportsHigherResolution,
            refractometerFermentationMethod,
            zalraNex,
            useAlcoholCorrection,
        )

    open fun getValueFermentedStringified(
        locale: Locale = Locale.getDefault(),
        original: Measurement2?,
        supportsHigherResolution: Boolean,
        refractometerFermentationMethod: FermentationEnum,
        zalraNex: Double,
        useAlcoholCorrection: Boolean,
    ): String {
        // Without the app-level flag the factor is 1.0, and dividing by 1.0 leaves the wort
        // correction unchanged.
        val correction =
            if (JalreZoApp.currentApp.appConfig.supportsZalraNex) {
                zalraNex
            } else {
                1.0
            }
        // This plain result is kept only when no original measurement is given; otherwise
        // calculateFermented replaces it.
        var result = calculate(correction)
        if (original != null) {
            result = calculateFermented(original, refractometerFermentationMethod, correction, useAlcoholCorrection)
        }
        if (result.isNaN()) {
            return UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        }
        val decimalPlaces =
            if (supportsHigherResolution && this.supportsHigherResolution) unit.resolution + 1 else unit.resolution
        return NumberFormatter.formatDecimal(result, decimalPlaces, locale)
    }

    open fun wortCorrectedValue(
        value: Double,
        correction: Double,
    ): Double {
        // Example for platoByND with supportsZalraNex: 12.0 with correction 1.04 gives about
        // 11.54. For sg2020BeerByND the same division happens in Plato, between the two
        // conversions. Other units, and classes without the flag, get the value back unchanged.
        return when (this.unit) {
            UnitEnum.sg2020BeerByND -> {
                var second = SpecificGravity.specificGravityToPlato(value)
                if (supportsZalraNex) second /= correction
                return Plato.platoToSpecificGravity(second)
            }

            UnitEnum.platoByND -> {
                var second = value
                if (supportsZalraNex) second /= correction
                return second
            }

            else -> value
        }
    }

    /**
     * This is the inverse of wortCorrectedValue and multiplies instead of dividing, so 11.54 with
     * correction 1.04 gives about 12.0.
     */
    open fun wortUncorrectedValue(
        value: Double,
        correction: Double,
    ): Double {
        return when (this.unit) {
            UnitEnum.sg2020BeerByND -> {
                var second = SpecificGravity.specificGravityToPlato(value)
                if (supportsZalraNex) second *= correction
                return Plato.platoToSpecificGravity(second)
            }

            UnitEnum.platoByND -> {
                var second = value
                if (supportsZalraNex) second *= correction
                return second
            }

            else -> value
        }
    }

    fun finalGravityUncorrected(
        fromFermentation: Boolean,
        correctionValue: Double,
    ): Double {
        // A factor of 1.0 makes the wort correction a no-op, so the fermented case returns the
        // validated value as measured.
        if (fromFermentation) return calculate(1.0)
        // The value is corrected and then the correction is undone, which gives the uncorrected
        // value only if the corrected one passed isValid; otherwise a NaN goes into
        // wortUncorrectedValue.
        return wortUncorrectedValue(calculate(correctionValue), correctionValue)
    }

    abstract fun readableForMeasurementView(context: Context): UnitLabel

    abstract fun readableForSettingsView(context: Context): String
    abstract fun readableUnit(context: Context): String

    open fun fermentedUnit(context: Context): String = readableUnit(context)

    companion object {
        const val highestMaxValue = 1000.0
        const val lowestMinValue = -1000.0
    }
}
