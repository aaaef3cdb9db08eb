/*
 * Lists popup message keys, each holding a string resource id that localized resolves through the
 * application context at call time.
 */
package com.jalrezo.masterapp.customviews.models

import androidx.annotation.Keep
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R

class PopupElement {
    @Keep
    enum class Keys(val rawValue: Int) {
        valuesOutOfRange(R.string.home_values_out_of_range),
        temperatureOutOfRangeKey(R.string.home_temperature_out_of_range);

        fun localized(): String = MasterApp.appContext.getString(rawValue)
    }
}
