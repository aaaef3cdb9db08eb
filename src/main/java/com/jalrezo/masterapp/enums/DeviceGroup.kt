/*
 * Sorts devices into two families for Bluetooth LE discovery and display. For each group it
 * supplies scan filters matched on advertised service UUIDs, one representative DeviceType,
 * drawable and name resources, and a MeasureType. The displayed title goes through the MeasureType
 * rather than nameStringId, so a group is shown by what it measures. getImageResId, image() and
 * image(context) all resolve to the same drawable per group.
 */
package com.jalrezo.masterapp.enums

import android.bluetooth.le.ScanFilter
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.ParcelUuid
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.jalrezo.masterapp.R
import app.ui.base.TitledImage
import java.util.UUID

@Keep
enum class DeviceGroup : TitledImage {
    easydens,
    smartref;

    /**
     * Builds one ScanFilter per accepted service UUID, so a scan using this list finds a device
     * advertising any of them. easydens accepts two UUIDs; smartref accepts one.
     */
    fun getAdvertiseUuids(): List<ScanFilter> =
        when (this) {
            easydens -> arrayListOf(
                ScanFilter.Builder()
                    .setServiceUuid(
                        ParcelUuid(
                            UUID.fromString(
                                "41500000-D3D9-11E4-B7A4-0002A5D5C51B"
                            )
                        )
                    )
                    .build(),
                ScanFilter.Builder()
                    .setServiceUuid(
                        ParcelUuid(
                            UUID.fromString(
                                "41500000-D278-11EB-B8BC-0242AC130003"
                            )
                        )
                    )
                    .build()
            )
            smartref ->
                arrayListOf(
                    ScanFilter.Builder()
                        .setServiceUuid(
                            ParcelUuid(
                                UUID.fromString(
                                    "41500300-A812-11EB-BCBC-0242AC130002"
                                )
                            )
                        )
                        .build()
                )
        }

    /**
     * Each group gives back one type: easydens always yields ED2. DeviceType.getDeviceGroup, in
     * the other direction, also maps ED1 and the cloud instruments to easydens.
     */
    fun getDeviceType(): DeviceType =
        when (this) {
            easydens -> DeviceType.ED2
            smartref -> DeviceType.SMARTREF1
        }

    fun getImageResId(): Int =
        when (this) {
            easydens -> R.drawable.ic_easydens_2
            smartref -> R.drawable.rend_smartref
        }

    /**
     * Returns the same ids as getImageResId, here to satisfy TitledImage; it is nullable by
     * signature but gives a resource for both entries.
     */
    override fun image(): Int? =
        when (this) {
            easydens -> R.drawable.ic_easydens_2
            smartref -> R.drawable.rend_smartref
        }

    /**
     * Loads the same drawable through ContextCompat, so the result is nullable.
     */
    fun image(context: Context): Drawable? =
        when (this) {
            easydens -> ContextCompat.getDrawable(context, R.drawable.ic_easydens_2)
            smartref -> ContextCompat.getDrawable(context, R.drawable.rend_smartref)
        }

    @get:StringRes
    val nameStringId: Int
        get() =
            when (this) {
                easydens -> R.string.easydens
                smartref -> R.string.smartref
            }

    fun getMeasureType(): MeasureType =
        when (this) {
            easydens -> MeasureType.densitymeter
            smartref -> MeasureType.refractometer
        }

    /**
     * Goes through getMeasureType: for example, smartref becomes refractometer, and that measure
     * type's title is shown.
     */
    override fun title(context: Context): String =
        this.localizedName(context)

    fun localizedName(context: Context): String =
        getMeasureType().title(context)

    companion object
}
