/*
 * Measurement modes, continuous or quick, with continuous as the default and a localized title for
 * each mode.
 */
package com.jalrezo.masterapp.enums

import android.content.Context

import androidx.annotation.Keep

import com.jalrezo.masterapp.R

@Keep
enum class MeasurementMode {
    continuous,
    quick;

    companion object {
        @JvmField
        val default: MeasurementMode = continuous
    }

    fun title(context: Context): String {
        return when (this) {
            continuous -> context.getString(R.string.settings_measurement_continuous)
            quick -> context.getString(R.string.settings_measurement_quick)
        }
    }
}
