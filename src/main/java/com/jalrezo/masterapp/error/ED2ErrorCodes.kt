/*
 * Groups one device's error codes into three ErrorInfo enums: firmware status 0–6, factory reset
 * 211 and zero adjustment 201–204. Each code is its constructor value. Each message is looked up
 * from MasterApp.appContext when getMessage is called.
 */
package com.jalrezo.masterapp.error

import androidx.annotation.Keep
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R.string
import error.ordinals.ErrorInfo

@Keep
object ED2ErrorCodes {
    @Keep
    enum class Firmware(val value: Int) : ErrorInfo {
        success(0),
        invalidCommand(1),
        stateMachineRefusesChange(2),
        invalidDataFormat(3),
        deviceBusy(4),
        noAdjustmentData(5),
        unknown(6);

        override fun getCode(): Int {
            return value
        }

        override fun getMessage(): String {
            // A single format string serves every firmware code, with the number filled in;
            // deviceBusy inserts 4. success(0) also yields this error text.
            return MasterApp.appContext.getString(string.zero_adjustment_easydens_error_firmware_error_code, value)
        }

        companion object
    }

    @Keep
    enum class ResetToFactory(val value: Int) : ErrorInfo {
        /**
         * There is only one constant, but the exhaustive `when` below still forces a message
         * branch for any constant added later.
         */
        failed(211);

        override fun getCode(): Int {
            return value
        }

        override fun getMessage(): String {
            return when (this) {
                failed -> MasterApp.appContext.getString(string.reset_device_failed_msg)
            }
        }
    }

    @Keep
    enum class ZeroAdjustment(val value: Int) : ErrorInfo {
        didntReceiveAdjustmentValues(201),
        timedOut(202),
        wrongFormatAdjustmentResponse(203),
        offsetDifferenceOutOfLimit(204);

        override fun getCode(): Int {
            return value
        }

        override fun getMessage(): String {
            return when (this) {
                didntReceiveAdjustmentValues -> MasterApp.appContext.getString(string.zero_adjustment_easydens_error_201)
                timedOut -> MasterApp.appContext.getString(string.zero_adjustment_easydens_error_202)
                wrongFormatAdjustmentResponse -> MasterApp.appContext.getString(string.zero_adjustment_easydens_error_203)
                offsetDifferenceOutOfLimit -> MasterApp.appContext.getString(string.zero_adjustment_easydens_error_204)
            }
        }
    }
}
