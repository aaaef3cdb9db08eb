/*
 * Two bottom sheet kinds, info and custom, with no data attached.
 */
package com.jalrezo.masterapp.enums

import androidx.annotation.Keep

@Keep
enum class InfoBottomSheetType {
    info,
    custom
}
