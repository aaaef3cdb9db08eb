/*
 * Reads the stored color theme through SharedPreferencesUtil and maps it to a localized label for
 * display.
 */
package com.jalrezo.homebrew.utils

import android.app.Activity

import com.jalrezo.homebrew.R

class ColorThemeUtil {
    companion object {
        val MODE_COLOR = "MODE_COLOR"
        val MODE_NEUTRAL = "MODE_NEUTRAL"

        fun getLocalized(activity: Activity): String {
            val colorTheme = SharedPreferencesUtil.getColorTheme(activity)
            // Any stored value other than the two mode constants keeps this fallback text.
            var localized = "N/A"

            if (colorTheme == MODE_COLOR) {
                localized = activity.getString(R.string.color_theme_color)
            }
            if (colorTheme == MODE_NEUTRAL) {
                localized = activity.getString(R.string.color_theme_neutral)
            }
            return localized
        }
    }
}
