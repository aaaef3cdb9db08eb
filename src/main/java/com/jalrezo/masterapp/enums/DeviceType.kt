/*
 * Lists the supported device models, each with an integer code, and maps them to display
 * resources, a tracking identifier, a support article, firmware settings and connection rules.
 * ED1, ED2 and SMARTREF1 are the AP devices; TILT, RAPTPILL and ISPINDEL are the instruments; NONE
 * marks an undefined device. The device group and the measure type follow the same split, and
 * canConnect tests the measure type against the app configuration. The companion offers every type
 * except NONE and a lookup from the integer code.
 */
package com.jalrezo.masterapp.enums

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.jalrezo.masterapp.R
import analytics.SettingsRepository
import app.analytics.SupportUrls
import app.util.LiveDataUtils

@Keep
enum class DeviceType(val type: Int) {
    ED1(0),
    ED2(1),
    SMARTREF1(2),
    TILT(100),
    RAPTPILL(101),
    ISPINDEL(102),
    NONE(99);

    /**
     * Thumbnail used as an icon; it is null only for NONE.
     */
    fun getDeviceIcon(): Int? =
        when (this) {
            ED2 -> R.drawable.img_easydens_2_thumbnail
            SMARTREF1 -> R.drawable.img_smartref_thumbnail
            ED1 -> R.drawable.rend_easydens_1
            TILT -> R.drawable.ic_tilt
            RAPTPILL -> R.drawable.ic_rapt_pill
            ISPINDEL -> R.drawable.ic_ispindel
            NONE -> null
        }

    fun getDeviceName(): Int =
        when (this) {
            ED2 -> R.string.easydens_gen_2
            SMARTREF1 -> R.string.smartref
            ED1 -> R.string.easydens_gen_1
            TILT -> R.string.tilt_hydrometer
            RAPTPILL -> R.string.rapt_pill
            ISPINDEL -> R.string.ispindel
            NONE -> R.string.not_defined
        }

    fun deviceName(context: Context): String =
        when (this) {
            ED2 -> context.getString(R.string.easydens_gen_2)
            SMARTREF1 -> context.getString(R.string.smartref)
            ED1 -> context.getString(R.string.easydens_gen_1)
            TILT -> context.getString(R.string.tilt_hydrometer)
            RAPTPILL -> context.getString(R.string.rapt_pill)
            ISPINDEL -> context.getString(R.string.ispindel)
            NONE -> context.getString(R.string.not_defined)
        }

    /**
     * The short name folds ED1 and ED2 into the same easydens string.
     */
    fun getDeviceNameShort(): Int =
        when (this) {
            ED2 -> R.string.easydens
            SMARTREF1 -> R.string.smartref
            ED1 -> R.string.easydens
            TILT -> R.string.tilt_short
            RAPTPILL -> R.string.rapt_pill
            ISPINDEL -> R.string.ispindel
            NONE -> R.string.not_defined
        }

    /**
     * Every type other than SMARTREF1 gets the EasyDens message, including the instruments and
     * NONE.
     */
    fun localizedStartAdjustmentMessage(context: Context): String =
        when (this) {
            ED2, ED1 -> context.getString(R.string.adjustment_start_alert_message_easydens)
            SMARTREF1 -> context.getString(R.string.adjustment_start_alert_message_smartref)
            else -> context.getString(R.string.adjustment_start_alert_message_easydens)
        }

    /**
     * Only the AP devices get a thumbnail, and ED1 reuses the ED2 image here, unlike
     * getDeviceIcon.
     */
    fun thumbnail(context: Context): Drawable? =
        when (this) {
            ED2, ED1 -> ContextCompat.getDrawable(context, R.drawable.img_easydens_2_thumbnail)
            SMARTREF1 -> ContextCompat.getDrawable(context, R.drawable.img_smartref_thumbnail)
            else -> null
        }

    val valuesOutOfRangeUrlString: String
        get() =
            when (this) {
                // ED1 and ED2 share one article, and the remaining branches give back that same
                // article.
                ED2, ED1 -> "https://support.example/hc/en-us/articles/5702161621404"
                SMARTREF1 -> "https://support.example/hc/en-us/articles/5918942713628"
                // the support URL is read, but the EasyDens article is returned
                TILT, RAPTPILL, ISPINDEL -> {
                    SupportUrls.url
                    "https://support.example/hc/en-us/articles/5702161621404"
                }
                else -> {
                    // Only NONE reaches this branch, since every other entry is matched above.
                    SupportUrls.url
                    "https://support.example/hc/en-us/articles/5702161621404"
                }
            }

    /**
     * Identifier used for tracking; it is null for NONE, so callers must handle its absence.
     */
    fun getTrackingIdentifier(): String? =
        when (this) {
            ED2 -> "ED2"
            SMARTREF1 -> "SR"
            ED1 -> "ED1"
            TILT -> "TILT"
            RAPTPILL -> "RAPTPILL"
            ISPINDEL -> "ISPINDEL"
            NONE -> null
        }

    /**
     * Resolves the device_type strings, so it can differ from the no-argument getDeviceName for
     * the same entry; ED2 gives easydens_gen_2 there but device_type_easydens here.
     */
    fun getDeviceName(context: Context): String =
        when (this) {
            ED2 -> context.getString(R.string.device_type_easydens)
            SMARTREF1 -> context.getString(R.string.device_type_smartref)
            ED1 -> context.getString(R.string.device_type_easydens)
            TILT -> context.getString(R.string.tilt_short)
            RAPTPILL -> context.getString(R.string.rapt_pill)
            ISPINDEL -> context.getString(R.string.ispindel)
            NONE -> context.getString(R.string.device_type_unknown)
        }

    /**
     * Only ED2, SMARTREF1 and ED1 have a render; all other types give back null.
     */
    fun image(context: Context): Drawable? =
        when (this) {
            ED2 -> ContextCompat.getDrawable(context, R.drawable.ic_easydens_2)
            SMARTREF1 -> ContextCompat.getDrawable(context, R.drawable.rend_smartref)
            ED1 -> ContextCompat.getDrawable(context, R.drawable.rend_easydens_1)
            else -> null
        }

    /**
     * SMARTREF1 uses 3; every other type, NONE included, uses 5.
     */
    fun getRotationCounts(): Int =
        when (this) {
            SMARTREF1 -> 3
            else -> 5
        }

    /**
     * ED1 gives false even though isApDevice is true for it.
     */
    fun getSupportsFirmwareUpdates(): Boolean =
        when (this) {
            ED2, SMARTREF1 -> true
            else -> false
        }

    fun isApDevice(): Boolean =
        when (this) {
            ED2 -> true
            SMARTREF1 -> true
            ED1 -> true
            else -> false
        }

    /** The cloud hydrometers: Tilt, RAPT Pill and iSpindel. */
    fun isInstrument(): Boolean = this == TILT || this == RAPTPILL || this == ISPINDEL

    /**
     * Only ED2 and SMARTREF1 have a firmware path, the same two types for which
     * getSupportsFirmwareUpdates is true.
     */
    fun getFirmwarePath(): String =
        when (this) {
            ED2 -> "easydens2-firmware-versions"
            SMARTREF1 -> "smartref-firmware-versions"
            else -> ""
        }

    /**
     * The threshold is 10 for every type; the receiver is not consulted.
     */
    fun getMinRequiredBatteryForUpdate() = 10

    /**
     * Only ISPINDEL gives true.
     */
    fun getUsesVector(): Boolean =
        when (this) {
            RAPTPILL -> false
            ISPINDEL -> true
            else -> false
        }

    /**
     * The answer depends only on the measure type, so all types that map to densitymeter get the
     * same result.
     */
    fun canConnect(): Boolean =
        JalreZoApp.currentApp.appConfig.connectableDeviceTypes.contains(
            getMeasureType()
        )

    /**
     * ED1 and the instruments join ED2 in the easydens group; only NONE has no group.
     */
    fun getDeviceGroup(): DeviceGroup? =
        when (this) {
            NONE -> null
            ED2, ED1, TILT, RAPTPILL, ISPINDEL -> DeviceGroup.easydens
            SMARTREF1 -> DeviceGroup.smartref
        }

    /**
     * Follows the same split as getDeviceGroup, and NONE maps to MeasureType.none.
     */
    fun getMeasureType(): MeasureType =
        when (this) {
            NONE -> MeasureType.none
            ED2, ED1, TILT, RAPTPILL, ISPINDEL -> MeasureType.densitymeter
            SMARTREF1 -> MeasureType.refractometer
        }

    companion object {
        @JvmField
        val allDevices: List<DeviceType> = values().filter { it != NONE }

        @JvmStatic
        fun fromType(type: Int): DeviceType? = app.brewing.DeviceTypeLookup.fromType(type)
    }

    /**
     * Reads the current value of the matching per-device settings flag and casts it to Boolean?.
     * Types other than ED2, SMARTREF1 and ED1 give back null.
     */
    fun didUse(dataStoreRepository: SettingsRepository): Boolean? =
        when (this) {
            ED2 -> LiveDataUtils.currentValue(dataStoreRepository.didUseEd2) as Boolean?
            SMARTREF1 -> LiveDataUtils.currentValue(dataStoreRepository.didUseSmartRef) as Boolean?
            ED1 -> LiveDataUtils.currentValue(dataStoreRepository.didUseEd1) as Boolean?
            else -> null
        }
}
