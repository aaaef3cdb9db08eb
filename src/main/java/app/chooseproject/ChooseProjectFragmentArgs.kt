/*
 * Rebuilds the choose-project screen's arguments from a Bundle. measureType is required and must
 * be non-null, while pelviRex and identifier fall back to defaults when their keys are missing.
 */
package app.chooseproject

import android.os.Bundle
import android.os.Parcelable
import com.jalrezo.masterapp.enums.MeasureType
import androidx.navigation.NavArgs

public data class ChooseProjectFragmentArgs(
  public val measureType: MeasureType,
  public val pelviRex: Boolean,
  public val identifier: String?,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChooseProjectFragmentArgs {
      // The class loader is set before reading, so values stored as Parcelable or Serializable can
      // be unpacked with this class's loader.
      bundle.setClassLoader(ChooseProjectFragmentArgs::class.java.classLoader)
      val __measureType : MeasureType?
      if (bundle.containsKey("measureType")) {
        // A missing key, or a present key with a null value, throws IllegalArgumentException. A
        // MeasureType that is neither Parcelable nor Serializable throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(MeasureType::class.java) ||
            java.io.Serializable::class.java.isAssignableFrom(MeasureType::class.java)) {
          __measureType = bundle.get("measureType") as MeasureType?
        } else {
          throw UnsupportedOperationException(MeasureType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__measureType == null) {
          throw IllegalArgumentException("""Argument "measureType" is marked as non-null but was passed a null value.""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"measureType\" is missing and does not have an android:defaultValue")
      }
      // pelviRex is optional and defaults to false when the key is absent.
      val __pelviRex : Boolean
      if (bundle.containsKey("pelviRex")) {
        __pelviRex = bundle.getBoolean("pelviRex")
      } else {
        __pelviRex = false
      }
      val __identifier : String?
      if (bundle.containsKey("identifier")) {
        // A present key holding null yields null, the same as an absent key. For example, a Bundle
        // holding only measureType gives pelviRex false and identifier null.
        __identifier = bundle.getString("identifier")
      } else {
        __identifier = null
      }
      return ChooseProjectFragmentArgs(__measureType, __pelviRex, __identifier)
    }
  }
}
