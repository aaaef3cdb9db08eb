/*
 * Provides a single success code 0 through ErrorInfo, whose message is an empty string.
 */
package com.jalrezo.masterapp.error

import androidx.annotation.Keep
import error.ordinals.ErrorInfo

@Keep
enum class GenericErrorCodes(val value: Int) : ErrorInfo {
    success(0);

    override fun getCode(): Int {
        return value
    }

    override fun getMessage(): String {
        return ""
    }
}
