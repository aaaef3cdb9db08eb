/*
 * Parcelable record for one acknowledgment, passed between screens; toString returns only its
 * name.
 */
package com.jalrezo.masterapp.settings.about

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class AcknowledgmentItem(
    val name: String,
    val licenseText: String,
    val urlString: String?
) : Parcelable {
    override fun toString() = name
}
