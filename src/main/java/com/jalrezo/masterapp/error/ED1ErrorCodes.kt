/*
 * Defines factory-reset error codes 111 and 112, each reporting a localized reset-failure message
 * through the application context.
 */
package com.jalrezo.masterapp.error

import androidx.annotation.Keep
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R.string
import error.ordinals.ErrorInfo

@Keep
object ED1ErrorCodes {
    @Keep
    enum class ResetToFactory(val value: Int) : ErrorInfo {
        failed(111),
        timedOut(112);

        override fun getCode(): Int {
            return value
        }

        override fun getMessage(): String {
            return when (this) {
                // Both codes share one message, so only getCode tells them apart.
                failed, timedOut -> MasterApp.appContext.getString(string.reset_device_failed_msg)
            }
        }
    }
}
