/*
 * Defines the three beer colour scales, SRM, EBC and Lovibond, and converts a value in one scale
 * into display strings for the other two. Every conversion passes through SRM: EBC and Lovibond
 * are first turned into SRM, and the remaining scale is derived from that unrounded SRM. The
 * companion also maps an integer SRM to a hex colour for the fragment's preview.
 */
package com.jalrezo.masterapp.tools.items.beer_color_converter

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import formatting.NumberFormatter
import app.tool.ui.ToolInputableConversionItem
import app.tool.ui.ToolItem

@Keep
enum class ToolBeerColorConverterInputItem : ToolItem {

    srm,
    ebc,
    lovibond;

    override val importableUnit: UnitEnum?
        get() = null

    override val titleResId: Int
        get() = when (this) {
            srm -> R.string.tool_beer_color_converter_srm_title
            lovibond -> R.string.tool_beer_color_converter_lovibond_title
            ebc -> R.string.tool_beer_color_converter_ebc_title
        }

    /**
     * Returns exactly the two scales other than this one, each formatted to valueDecimals places.
     * For srm 10, EBC is 10 × 1.97 = 19.7 and Lovibond is (10 + 0.76) / 1.3546 ≈ 7.943.
     */
    override fun converted(value: Double): List<ToolInputableConversionItem> {
        return when (this) {
            srm -> {
                val ebcValue = NumberFormatter.formatDecimal(
                    number = ebcFromSrm(value),
                    decimals = valueDecimals
                )
                val lovibondValue = NumberFormatter.formatDecimal(
                    number = lovibondFromSrm(value),
                    decimals = valueDecimals
                )

                listOf(
                    ToolInputableConversionItem(
                        item = ebc,
                        importedValue = ebcValue
                    ),
                    ToolInputableConversionItem(
                        item = lovibond,
                        importedValue = lovibondValue
                    )
                )
            }

            // Example: 10 Lovibond gives SRM 10 × 1.3546 − 0.76 = 12.786 and EBC 12.786 × 1.97 ≈
            // 25.188, with the EBC computed from the unrounded SRM.
            lovibond -> {
                val value1 = srmFromLovibond(value)
                val srmValue = NumberFormatter.formatDecimal(
                    number = value1,
                    decimals = valueDecimals
                )
                val ebcValue = NumberFormatter.formatDecimal(
                    number = ebcFromSrm(value1),
                    decimals = valueDecimals
                )

                listOf(
                    ToolInputableConversionItem(
                        item = srm,
                        importedValue = srmValue
                    ),
                    ToolInputableConversionItem(
                        item = ebc,
                        importedValue = ebcValue
                    )
                )
            }

            // Example: 20 EBC gives SRM 20 × 0.508 = 10.16 and Lovibond (10.16 + 0.76) / 1.3546 ≈
            // 8.061.
            ebc -> {
                val value1 = srmFromEbc(value)
                val srmValue = NumberFormatter.formatDecimal(
                    number = value1,
                    decimals = valueDecimals
                )
                val lovibondValue = NumberFormatter.formatDecimal(
                    number = lovibondFromSrm(value1),
                    decimals = valueDecimals
                )

                listOf(
                    ToolInputableConversionItem(
                        item = srm,
                        importedValue = srmValue
                    ),
                    ToolInputableConversionItem(
                        item = lovibond,
                        importedValue = lovibondValue
                    )
                )
            }
        }
    }

    /**
     * These two factors are close to but not exact inverses (1.97 × 0.508 ≈ 1.0008), so converting
     * EBC to SRM and back can shift the value slightly.
     */
    private fun ebcFromSrm(srm: Double): Double  = srm * 1.97
    private fun srmFromEbc(ebc: Double): Double  = ebc * 0.508
    /**
     * These two are exact inverses of each other, so Lovibond to SRM and back returns the starting
     * value up to floating-point error.
     */
    private fun srmFromLovibond(lovibond: Double): Double  = lovibond * 1.3546 - 0.76
    private fun lovibondFromSrm(srm: Double): Double  = (srm + 0.76) / 1.3546

    companion object {

        // Hex colours indexed by SRM value
        @JvmField
        val colorsFromSrm: List<String> = listOf(
            "#FFF4D4",
            "#FFE699",
            "#FFD878",
            "#FFCA5A",
            "#FFBF42",
            "#FBB123",
            "#F8A600",
            "#F39C00",
            "#EA8F00",
            "#E58500",
            "#DE7C00",
            "#D77200",
            "#CF6900",
            "#CB6200",
            "#C35900",
            "#BB5100",
            "#B54C00",
            "#B04500",
            "#A63E00",
            "#A13700",
            "#9B3200",
            "#952D00",
            "#8E2900",
            "#882300",
            "#821E00",
            "#7B1A00",
            "#771900",
            "#701400",
            "#6A0E00",
            "#660D00",
            "#5E0B00",
            "#5A0A02",
            "#600903",
            "#520907",
            "#4C0505",
            "#470606",
            "#420607",
            "#3D0708",
            "#370607",
            "#2D0607",
            "#1F0506",
            "#000000"
        )

        /**
         * Number of decimal places used for every converted string.
         */
        private const val valueDecimals: Int = 1

        /**
         * Uses srm as a list index, 0 to 41 for the 42 entries. Any index outside that range,
         * whether negative or 42 and up, yields the last entry.
         */
        fun colorFromSrm(srm: Int): String = colorsFromSrm.getOrElse(srm) { colorsFromSrm.last() }
    }
}
