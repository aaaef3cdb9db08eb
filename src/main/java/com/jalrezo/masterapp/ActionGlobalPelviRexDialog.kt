/*
 * Carries a navigation request to the PelviRex dialog holding a project UUID, a UnitEnum and an
 * optional identifier. The arguments getter converts these into a new Bundle on each read,
 * choosing Parcelable or Serializable storage for each declared type. The value-based equals and
 * hashCode use the same three fields.
 */
package com.jalrezo.masterapp

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.jalrezo.masterapp.enums.UnitEnum
import java.io.Serializable
import java.util.UUID

public class ActionGlobalPelviRexDialog(
  public val projectId: UUID,
  public val unit: UnitEnum,
  public val identifier: String?,
) : NavDirections {
  public override val actionId: Int = AppResources.id.action_global_pelviRexDialog

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // java.util.UUID implements Serializable but not Parcelable, so projectId always takes the
      // putSerializable branch. The receiver must read it back as a Serializable UUID.
      if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
        result.putParcelable("projectId", this.projectId as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
        result.putSerializable("projectId", this.projectId as Serializable)
      } else {
        throw UnsupportedOperationException(UUID::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // UnitEnum is tested the same way. If its class implements neither interface, the throw
      // happens after projectId has already been put, and the partial Bundle is never returned.
      if (Parcelable::class.java.isAssignableFrom(UnitEnum::class.java)) {
        result.putParcelable("unit", this.unit as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UnitEnum::class.java)) {
        result.putSerializable("unit", this.unit as Serializable)
      } else {
        throw UnsupportedOperationException(UnitEnum::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("identifier", this.identifier)
      return result
    }

  public override fun toString(): String =
      "ActionGlobalPelviRexDialog(projectId=${projectId}, unit=${unit}, identifier=${identifier})"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ActionGlobalPelviRexDialog) return false
    if (this.projectId != other.projectId) return false
    if (this.unit != other.unit) return false
    if (this.identifier != other.identifier) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = projectId.hashCode()
    result = 31 * result + unit.hashCode()
    result = 31 * result + (identifier?.hashCode() ?: 0)
    return result
  }
}
