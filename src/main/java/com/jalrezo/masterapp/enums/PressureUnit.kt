/*
 * Pressure units that plug into unit setup through SetupUnit. They share one key, have no API
 * name, and each has its own string resource.
 */
package com.jalrezo.masterapp.enums

import android.content.Context

import androidx.annotation.Keep

import com.jalrezo.masterapp.R

import app.units.SetupUnit

@Keep
enum class PressureUnit : SetupUnit {
    psi, kPa, bar;

    companion object;

    /**
     * The same key is used for all three constants, so the key identifies the unit type, not the
     * chosen unit.
     */
    override val keyName: String
        get() = "PressureUnit"

    override fun apiName(): String? = null

    override fun getStringResId(): Int? = when(this) {
        bar -> R.string.additional_value_pressure_bar_unit
        psi -> R.string.additional_value_pressure_psi_unit
        kPa -> R.string.additional_value_pressure_kpa_unit
    }

    /**
     * The result depends only on current, not on the receiver. The unit label fills the template's
     * placeholder through String.format.
     */
    fun titleString(context: Context, current: PressureUnit): String {
        val pressure = when (current) {
            bar -> context.getString(R.string.additional_value_pressure_bar_unit)
            psi -> context.getString(R.string.additional_value_pressure_psi_unit)
            kPa -> context.getString(R.string.additional_value_pressure_kpa_unit)
        }
        return context.getString(R.string.pressure_title_template).format(pressure)
    }
}
