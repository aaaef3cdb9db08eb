package com.jalrezo.masterapp.enums

import androidx.annotation.Keep
import app.brewing.SetupUnits
import com.jalrezo.masterapp.AppResources

/** Cloud hydrometers an app can pair with. */
@Keep
enum class InstrumentType {
    tilt,
    raptPill,
    iSpindel;

    /** The name the backend uses for this type. */
    val apiName: String get() = name

    /** The device type its recordings are stored under. */
    val deviceType: DeviceType
        get() = when (this) {
            tilt -> DeviceType.TILT
            raptPill -> DeviceType.RAPTPILL
            iSpindel -> DeviceType.ISPINDEL
        }

    /** The name shown for this type. */
    val nameStringId: Int
        get() = when (this) {
            tilt -> AppResources.string.tilt_hydrometer
            raptPill -> AppResources.string.rapt_pill
            iSpindel -> AppResources.string.ispindel
        }

    /** The icon drawn for this type: its device type's, a vector tinted with the text colour. */
    val iconResId: Int get() = deviceType.getDeviceIcon()!!
    val usesVector: Boolean get() = true

    /** The unit setting sent with the instrument: the temperature unit its readings come in. */
    val setupUnits: SetupUnits?
        get() = SetupUnits.temperature
}
