package com.jalrezo.masterapp.enums

import androidx.annotation.Keep

/** Cloud hydrometers an app can pair with. */
@Keep
enum class InstrumentType {
    tilt,
    raptPill,
    iSpindel,
}
