package app.format

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * This number with exactly [resolution] decimal places in the default locale, with grouped
 * thousands when [separateThousands] is set.
 */
fun Double.formatNumber(resolution: Int, separateThousands: Boolean = false): String {
    val format = DecimalFormat(if (separateThousands) "#,##0" else "0", DecimalFormatSymbols.getInstance(Locale.getDefault()))
    format.minimumFractionDigits = resolution
    format.maximumFractionDigits = resolution
    return format.format(this)
}

/** An energy value, in whole units. */
fun Double.formatDouble(): String = formatNumber(0)
