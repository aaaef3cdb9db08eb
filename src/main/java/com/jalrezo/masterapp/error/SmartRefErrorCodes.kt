/*
 * Holds factory-reset codes 311–312 and zero-adjustment codes 301–310 for another device. Each is
 * exposed through ErrorInfo with its constructor value as the code and a message from
 * MasterApp.appContext string resources.
 */
package com.jalrezo.masterapp.error

import androidx.annotation.Keep
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R.string
import error.ordinals.ErrorInfo

@Keep
object SmartRefErrorCodes {
    @Keep
    enum class ResetToFactory(val value: Int) : ErrorInfo {
        failed(311),
        timedOut(312);

        override fun getCode(): Int {
            return value
        }

        override fun getMessage(): String {
            return when (this) {
                // Both reset codes share one message, so only getCode tells them apart.
                failed, timedOut -> MasterApp.appContext.getString(string.reset_device_failed_msg)
            }
        }
    }

    @Keep
    enum class ZeroAdjustment(val value: Int) : ErrorInfo {
        /**
         * Codes run 301–310 in declaration order, so each is 300 plus its position; timedOut is
         * eighth and therefore 308.
         */
        measuredTemperatureNotValid(301),
        characteristicNotFound(302),
        offsetDifferenceOutOfLimit(303),
        noMeasurementsReceived(304),
        flashNotWritable(305),
        warningDuringAdjustment(306),
        errorDuringAdjustment(307),
        timedOut(308),
        didntReceiveAdjustmentValues(309),
        cleanPrismWarningDuringAdjustment(310);

        override fun getCode(): Int {
            return value
        }

        /**
         * The branch order below differs from the declaration order, which has no effect on an
         * exhaustive enum `when`; a new constant still needs its own branch.
         */
        override fun getMessage(): String {
            return when (this) {
                measuredTemperatureNotValid                                 -> MasterApp.appContext.getString(string.adjustment_smartref_error_301)
                characteristicNotFound                     -> MasterApp.appContext.getString(string.adjustment_smartref_error_302)
                offsetDifferenceOutOfLimit                   -> MasterApp.appContext.getString(string.adjustment_smartref_error_303)
                noMeasurementsReceived                       -> MasterApp.appContext.getString(string.adjustment_smartref_error_304)
                flashNotWritable                  -> MasterApp.appContext.getString(string.adjustment_smartref_error_305)
                warningDuringAdjustment                     -> MasterApp.appContext.getString(string.adjustment_smartref_error_306)
                errorDuringAdjustment                    -> MasterApp.appContext.getString(string.adjustment_smartref_error_307)
                // Code 310 uses the 306 warning string, so it shows the same text as
                // warningDuringAdjustment and only getCode tells the two apart.
                cleanPrismWarningDuringAdjustment -> MasterApp.appContext.getString(string.adjustment_smartref_error_306)
                timedOut                       -> MasterApp.appContext.getString(string.adjustment_smartref_error_308)
                didntReceiveAdjustmentValues      -> MasterApp.appContext.getString(string.adjustment_smartref_error_309)
            }
        }
    }
}
