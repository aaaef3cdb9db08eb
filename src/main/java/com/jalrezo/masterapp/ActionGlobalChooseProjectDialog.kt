/*
 * Carries a navigation request to the choose-project dialog with a MeasureType, a pelviRex flag
 * and an optional identifier. A NavController takes actionId and the Bundle that is built fresh on
 * each read of arguments. Value equality lets two requests with the same three fields count as the
 * same request.
 */
package com.jalrezo.masterapp

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.jalrezo.masterapp.enums.MeasureType
import java.io.Serializable

public class ActionGlobalChooseProjectDialog(
  public val measureType: MeasureType,
  public val pelviRex: Boolean,
  public val identifier: String?,
) : NavDirections {
  public override val actionId: Int = AppResources.id.action_global_chooseProjectDialog

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // MeasureType goes in as Parcelable if its class implements that interface, and otherwise as
      // Serializable, which any enum satisfies. If its class is neither, building the Bundle
      // throws before pelviRex or identifier are added.
      if (Parcelable::class.java.isAssignableFrom(MeasureType::class.java)) {
        result.putParcelable("measureType", this.measureType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MeasureType::class.java)) {
        result.putSerializable("measureType", this.measureType as Serializable)
      } else {
        throw UnsupportedOperationException(MeasureType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("pelviRex", this.pelviRex)
      result.putString("identifier", this.identifier)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ActionGlobalChooseProjectDialog) return false
    if (this.measureType != other.measureType) return false
    if (this.pelviRex != other.pelviRex) return false
    if (this.identifier != other.identifier) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = measureType.hashCode()
    result = 31 * result + pelviRex.hashCode()
    // A null identifier adds 0 to the hash, while equals still tells it apart from any string.
    // Earlier, pelviRex adds Boolean's 1231 for true or 1237 for false.
    result = 31 * result + (identifier?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "ActionGlobalChooseProjectDialog(measureType=${measureType}, pelviRex=${pelviRex}, identifier=${identifier})"
}
