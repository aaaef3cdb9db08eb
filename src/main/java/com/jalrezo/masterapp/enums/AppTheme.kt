/*
 * Three theme choices, each mapping to an AppCompatDelegate night-mode constant and a localized
 * title.
 */
package com.jalrezo.masterapp.enums

import android.content.Context
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDelegate
import com.jalrezo.masterapp.R

@Keep
enum class AppTheme {
    light,
    dark,
    auto;

    /**
     * These are AppCompatDelegate night-mode values, so auto leaves the light or dark choice to
     * the system setting.
     */
    val mode: Int
        get() {
            return when (this) {
                light -> AppCompatDelegate.MODE_NIGHT_NO
                dark -> AppCompatDelegate.MODE_NIGHT_YES
                auto -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        }

    fun title(context: Context): String {
        return when (this) {
            light -> context.getString(R.string.light)
            dark -> context.getString(R.string.dark)
            auto -> context.getString(R.string.auto)
        }
    }

    companion object
}
