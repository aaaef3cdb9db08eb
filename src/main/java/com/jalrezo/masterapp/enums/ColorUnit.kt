/*
 * Lists the three beer color scales as a SetupUnit. Each scale maps to the string resource for its
 * label, and titleString fills a shared color title template with that label.
 */
package com.jalrezo.masterapp.enums

import android.content.Context
import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import app.units.SetupUnit

@Keep
enum class ColorUnit : SetupUnit {
    srm,
    lovibond,
    ebc;

    override val keyName: String = "ColorUnit"

    /**
     * Returns null for every entry.
     */
    override fun apiName(): String? = null

    /**
     * Chooses the label from the current argument, not from this receiver, so every entry builds
     * the same title for a given unit. Lovibond takes its label from the selector string, while
     * the other two use the converter titles.
     */
    fun titleString(context: Context, current: ColorUnit): String =
        when (current) {
            srm -> context.getString(R.string.color_title_template).format(
                context.getString(
                    R.string.tool_beer_color_converter_srm_title
                )
            )
            ebc -> context.getString(R.string.color_title_template).format(
                context.getString(
                    R.string.tool_beer_color_converter_ebc_title
                )
            )
            lovibond -> context.getString(R.string.color_title_template).format(
                context.getString(
                    R.string.selector_beer_color_lovibond_unit
                )
            )
        }

    override fun getStringResId(): Int? =
        when (this) {
            srm -> R.string.tool_beer_color_converter_srm_title
            lovibond -> R.string.selector_beer_color_lovibond_unit
            ebc -> R.string.tool_beer_color_converter_ebc_title
        }

    companion object
}
