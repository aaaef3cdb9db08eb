package formatting

import com.jalrezo.masterapp.enums.UnitEnum
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Turns numbers into the texts the app shows: a fixed number of decimals, or a unit's resolution.
 * The locale decides the decimal separator; null means the device locale.
 */
object NumberFormatter {

    /**
     * [decimals] places, rounded half up. With [decimalUnlimited], [decimals] is the least number
     * of places and a smaller value keeps up to [maxDigits] significant digits, so 0.000001 is not
     * shown as 0.00.
     */
    @JvmStatic
    @JvmOverloads
    fun formatDecimal(
        number: Double,
        decimals: Int,
        locale: Locale? = null,
        decimalUnlimited: Boolean = false,
        maxDigits: Int = 30,
    ): String {
        if (number.isNaN() || number.isInfinite()) return UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        // The shortest decimal form of the number is rounded, so 373.15 gives 373.2
        val exact = BigDecimal.valueOf(number)
        var places = decimals
        if (decimalUnlimited && number != 0.0) {
            val significant = exact.round(MathContext(maxDigits, RoundingMode.HALF_UP)).stripTrailingZeros()
            places = maxOf(decimals, significant.scale())
        }
        val format = DecimalFormat("0", DecimalFormatSymbols.getInstance(locale ?: Locale.getDefault()))
        format.minimumFractionDigits = places
        format.maximumFractionDigits = places
        val text = format.format(exact.setScale(places, RoundingMode.HALF_UP))
        // -0.00 reads as 0.00
        return if (text.startsWith("-") && text.none { it in '1'..'9' }) text.substring(1) else text
    }

    /** [value] with the resolution of [unit]. */
    @JvmStatic
    fun formatForUnit(value: Double, unit: UnitEnum): String = formatDecimal(value, unit.resolution)

    @JvmStatic
    fun formatValue(value: Double, unit: UnitEnum): String = formatForUnit(value, unit)

    @JvmStatic
    fun formatWithUnit(number: Double, unit: UnitEnum): String = formatForUnit(number, unit)

    @JvmStatic
    fun format(value: Double, unit: UnitEnum): String = formatForUnit(value, unit)

    @JvmStatic
    @JvmOverloads
    fun format(number: Number, decimals: Int = 2, locale: Locale? = null, decimalUnlimited: Boolean = false, maxDigits: Int = 30): String =
        formatDecimal(number.toDouble(), decimals, locale, decimalUnlimited, maxDigits)
}

fun Double.formatWithUnit(unit: UnitEnum): String = NumberFormatter.formatForUnit(this, unit)

fun Double.format(unit: UnitEnum): String = NumberFormatter.formatForUnit(this, unit)

fun Double.formatDecimal(decimals: Int = 2): String = NumberFormatter.formatDecimal(this, decimals)

fun Double.stringify(decimals: Int): String = NumberFormatter.formatDecimal(this, decimals)

fun Double.formatDecimals(decimals: Int): String = NumberFormatter.formatDecimal(this, decimals)

fun Double.formatted(): String = NumberFormatter.formatDecimal(this, 2)

/** An alcohol result in %; a failed calculation shows the placeholder. */
fun Result<Double>.format(locale: Locale): String =
    getOrNull()?.let { NumberFormatter.formatDecimal(it, UnitEnum.alcoholVolume.resolution, locale) }
        ?: UnitEnum.NO_VALID_VALUE_PLACEHOLDER

fun formatLocalized(value: Double?, locale: Locale): String =
    value?.let { NumberFormatter.formatDecimal(it, UnitEnum.alcoholVolume.resolution, locale) }
        ?: UnitEnum.NO_VALID_VALUE_PLACEHOLDER

fun Number.toFormattedString(decimals: Int = 1): String = NumberFormatter.format(this, decimals)
