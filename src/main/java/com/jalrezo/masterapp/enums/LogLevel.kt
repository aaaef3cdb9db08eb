/*
 * Log severity levels whose readable form is the uppercase name, so warning becomes WARNING
 * regardless of device locale.
 */
package com.jalrezo.masterapp.enums

import androidx.annotation.Keep

import java.util.Locale

@Keep
enum class LogLevel {
    debug,
    info,
    warning,
    error;

    val readable: String
        get() = this.name.uppercase(Locale.ROOT)
}
