/*
 * Maps device error and warning codes to their messages and help popups. Each entry keeps a code
 * that getCode returns and a string resource that getMessage resolves through MasterApp's
 * application context at call time. Error reuses Warning's popups, so popup content lives in
 * Warning alone, and popupInfo builds a new PopupInfo on each read.
 */
package com.jalrezo.masterapp.bluetooth.constants

import androidx.annotation.Keep
import com.jalrezo.masterapp.R
import error.ordinals.ErrorInfo
import app.popup.PopupInfo
import com.jalrezo.masterapp.MasterApp

object BluetoothConstants {
    object SmartRef {
        @Keep
        enum class Error(val bit: Int, val messageId: Int) : ErrorInfo {
            busy(0x00001000, R.string.device_error_busy),
            ignored(0x00002000, R.string.device_error_ignored),
            flashRead(0x00060001, R.string.device_error_flash_read),
            flashWrite(0x00060002, R.string.device_error_flash_write),
            bluetooth(0x00070000, R.string.device_error_bluetooth),
            getTemperature(0x00010001, R.string.device_error_get_temperature),
            ambLight(0x00010002, R.string.device_error_amb_light),
            lowSample(0x00010004, R.string.device_error_low_smpl),
            cryptoLength(0x00080000, R.string.device_error_crypto_length),
            invalidData(0x00090000, R.string.device_error_invalid_data);

            /**
             * Only ambLight and lowSample get their matching warning popup; every other error,
             * including busy and bluetooth, shows the clean-prism popup through
             * Warning.prismDirty.
             */
            val popupInfo: PopupInfo
                get() = when (this) {
                    ambLight -> Warning.ambLight.popupInfo
                    lowSample -> Warning.lowSample.popupInfo
                    else -> Warning.prismDirty.popupInfo
                }

            /**
             * The raw bit value is the code, with no shifting or masking.
             */
            override fun getCode(): Int =
                bit

            /**
             * Looked up on every access, so MasterApp must already hold an application context when
             * this is read.
             */
            override fun getMessage(): String =
                MasterApp.appContext.getString(messageId)
        }

        /**
         * invalidateValues is true only for ambLight and lowSample, and each entry uses a
         * different single bit from 0x01 to 0x20.
         */
        @Keep
        enum class Warning(
            val bit: Int,
            val messageId: Int,
            val invalidateValues: Boolean = false,
        ) : ErrorInfo {

            ambLight(0x00000001, R.string.device_warning_amb_light, true),
            prismDirty(0x00000002, R.string.device_warning_prism_dirty),
            lowSample(0x00000004, R.string.low_sample, true),
            /**
             * algBadFit and algNoConv reuse the prism-dirty message and fall into the else branch
             * of popupInfo, so they show the same popup as prismDirty.
             */
            algBadFit(0x00000008, R.string.device_warning_prism_dirty),
            algNoConv(0x00000010, R.string.device_warning_prism_dirty),
            tempDifference(0x00000020, R.string.temperature_difference_info_sheet_description);

            /**
             * Because this when ends in else, a new entry gets the clean-prism popup unless it is
             * given its own branch.
             */
            val popupInfo: PopupInfo
                get() = when (this) {
                    ambLight -> PopupInfo(
                        titleId = R.string.ambient_light,
                        descriptionId = R.string.ambient_light_info_sheet_description,
                        imageId = R.drawable.img_smartref_ambient_light,
                        popupMessageId = messageId,
                        learnMoreUrl = "https://help.vendor.example/hc/en-us/articles/5919643797660",
                    )
                    lowSample -> PopupInfo(
                        titleId = R.string.low_sample,
                        descriptionId = R.string.low_sample_info_sheet_description,
                        imageId = R.drawable.img_smartref_low_sample,
                        popupMessageId = messageId,
                        learnMoreUrl = "https://help.vendor.example/hc/en-us/articles/5919545347356",
                    )
                    // tempDifference has no image, popup message or help link, unlike every other
                    // branch.
                    tempDifference -> PopupInfo(
                        titleId = R.string.temperature,
                        descriptionId = R.string.temperature_difference_info_sheet_description,
                        imageId = null,
                        popupMessageId = null,
                        learnMoreUrl = null,
                    )
                    else -> PopupInfo(
                        titleId = R.string.clean_prism,
                        descriptionId = R.string.clean_prism_info_sheet_description,
                        imageId = R.drawable.img_smartref_clean_prism,
                        popupMessageId = messageId,
                        learnMoreUrl = "https://help.vendor.example/hc/en-us/articles/5919604298908",
                    )
                }

            override fun getCode(): Int =
                bit

            /**
             * Same context rule as Error.getMessage: MasterApp.appContext must be set before this
             * is called.
             */
            override fun getMessage(): String =
                MasterApp.appContext.getString(messageId)
        }
    }
}
