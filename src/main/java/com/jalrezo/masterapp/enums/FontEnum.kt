/*
 * Maps each font choice to an Android font resource through fontRes, so callers can store or pass
 * the enum and resolve the typeface only when they need it.
 */
package com.jalrezo.masterapp.enums

import androidx.annotation.Keep

import com.jalrezo.masterapp.R

@Keep
enum class FontEnum(val fontRes: Int) {
    rgNarrowLight(R.font.rightgrotesk_narrowlight),
    rgTallFine(R.font.rightgrotesk_tallfine),
    rgTightBlack(R.font.rightgrotesk_tightblack),
    rgTightRegular(R.font.rightgrotesk_tightregular),
    rgtRegular(R.font.rightgrotesktext_regular),
    rgtMedium(R.font.rightgrotesktext_medium),
    rgtBold(R.font.rightgrotesktext_bold),
    rgtCompactBold(R.font.rightgrotesktext_compactbold),
    rgtCompactMedium(R.font.rightgrotesktext_compactmedium),
    rgtCompactRegular(R.font.rightgrotesktext_compactregular)
}
