/*
 * Instrument categories used as list items, each mapped to a title, a thumbnail icon, a device
 * group, a default device type and a rotation count. The lookups use chained equality checks, so
 * none falls into the else branches.
 */
package com.jalrezo.masterapp.enums

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.core.content.ContextCompat

import com.jalrezo.masterapp.R

import model.ItemModel

@Keep
enum class MeasureType: ItemModel {
    none,
    densitymeter,
    refractometer;

    companion object;

    /**
     * none yields 0 here and in getIconResId.
     */
    val titleResId: Int
        get() = when {
            this == densitymeter -> R.string.easydens
            this == refractometer -> R.string.smartref
            else -> 0
        }

    @DrawableRes
    fun getIconResId(): Int {
        return when {
            this == refractometer -> R.drawable.img_smartref_thumbnail
            this == densitymeter -> R.drawable.img_easydens_2_thumbnail
            else -> 0
        }
    }

    override fun icon(context: Context): Drawable? {
        return ContextCompat.getDrawable(
            context,
            getIconResId()
        )
    }

    /**
     * Unlike titleResId, none gives an empty string here instead of a resource id.
     */
    override fun title(context: Context): String {
        return when {
            this == densitymeter -> context.getString(R.string.easydens)
            this == refractometer -> context.getString(R.string.smartref)
            else -> ""
        }
    }

    /**
     * Every constant except refractometer, including none, maps to easydens.
     */
    val deviceGroup: DeviceGroup
        get() = if (this == refractometer) {
            DeviceGroup.smartref
        } else {
            DeviceGroup.easydens
        }

    val defaultDeviceType: DeviceType
        get() = when {
            this == refractometer -> DeviceType.SMARTREF1
            this == densitymeter -> DeviceType.ED2
            else -> DeviceType.NONE
        }

    /**
     * The value is 3 for refractometer and 5 for densitymeter and none.
     */
    val rotationCounts: Int
        get() = if (this == refractometer) {
            3
        } else {
            5
        }
}
