/*
 * Rebuilds the add batch root screen's navigation arguments from a Bundle: measureType is required
 * and non-null, while batchId is optional and becomes null when its key is absent. Each bad input
 * is reported by an exception rather than replaced by a default.
 */
package app.addbatch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalrezo.masterapp.enums.MeasureType
import java.io.Serializable
import java.util.UUID

public data class AddBatchRootFragmentArgs public constructor(
    public val measureType: MeasureType,
    public val batchId: UUID?,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): AddBatchRootFragmentArgs {
            // Sets the bundle's class loader so the stored enum and UUID values can be read back.
            bundle.setClassLoader(AddBatchRootFragmentArgs::class.java.classLoader)
            val measureType: MeasureType?
            val batchId: UUID?
            if (!bundle.containsKey("measureType")) {
                throw IllegalArgumentException("Required argument \"measureType\" is missing and does not have an android:defaultValue")
            } else if (
                !Parcelable::class.java.isAssignableFrom(MeasureType::class.java) &&
                !Serializable::class.java.isAssignableFrom(MeasureType::class.java)
            ) {
                throw UnsupportedOperationException(MeasureType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                measureType = bundle.get("measureType") as MeasureType?
                if (measureType == null) {
                    throw IllegalArgumentException("Argument \"measureType\" is marked as non-null but was passed a null value.")
                } else if (bundle.containsKey("batchId")) {
                    if (!Parcelable::class.java.isAssignableFrom(UUID::class.java) && !Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                        throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    } else {
                        batchId = bundle.get("batchId") as UUID?
                    }
                } else {
                    batchId = null
                }

                return AddBatchRootFragmentArgs(measureType, batchId)
            }
        }
    }
}
