/*
 * Describes a navigation to the add-batch dialog, carrying a required measure type and an optional
 * batch id that the navigation library reads through actionId and arguments.
 */
package com.jalrezo.masterapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.enums.MeasureType
import java.io.Serializable
import java.util.UUID

data class ActionGlobalAddBatchDialog(
    val measureType: MeasureType,
    val batchId: UUID?
) : NavDirections {
    override val actionId: Int = R.id.action_global_addBatchDialog

    /**
     * Built anew on each read. Each value is stored under its property name: as a Parcelable if
     * its class implements that interface, otherwise as a Serializable.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(MeasureType::class.java)) {
                putParcelable("measureType", this@ActionGlobalAddBatchDialog.measureType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MeasureType::class.java)) {
                putSerializable("measureType", this@ActionGlobalAddBatchDialog.measureType as Serializable)
            } else {
                // Reached only if MeasureType implements neither interface, so the failure shows
                // up when arguments are read, not at compile time.
                throw UnsupportedOperationException(
                    MeasureType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // UUID implements Serializable, so the second branch stores batchId, and a null id is
            // still put under the key; no branch throws here.
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                putParcelable("batchId", this@ActionGlobalAddBatchDialog.batchId as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                putSerializable("batchId", this@ActionGlobalAddBatchDialog.batchId as Serializable?)
            }
        }
}
