/*
 * Describes the navigation action from the recordings screen to the add-value dialog, carrying a
 * project id, a measure type and an optional recording id. The arguments getter packs these into a
 * new Bundle under fixed keys. For each value it picks putParcelable or putSerializable by
 * checking at runtime which interface the declared type implements. Equality, hashCode and
 * toString depend only on the three values, so two actions with equal fields are interchangeable.
 */
package com.jalrezo.masterapp.projects.recordings

import android.os.Bundle
import android.os.Parcelable
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import java.io.Serializable
import java.util.UUID

public class ActionRecordingsFragmentToAddValueDialog(
  public val projectId: UUID,
  public val measureType: MeasureType,
  public val recordingId: UUID?,
) : androidx.navigation.NavDirections {
  /**
   * Resource id of the action that the navigation controller follows to reach the dialog.
   */
  public override val actionId: Int = R.id.action_recordingsFragment_to_addValueDialog

  @get:SuppressWarnings("CheckResult")
  public override val arguments: Bundle get() {
    val result = Bundle()
    // java.util.UUID is Serializable and not Parcelable, so the putSerializable branch is the one
    // taken; the throwing branch is reached only for a type that implements neither interface.
    if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
      result.putParcelable("projectId", this.projectId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
      result.putSerializable("projectId", this.projectId as Serializable)
    } else {
      throw UnsupportedOperationException(UUID::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The same check applies to MeasureType; the exception fires only if that type implements
    // neither interface.
    if (Parcelable::class.java.isAssignableFrom(MeasureType::class.java)) {
      result.putParcelable("measureType", this.measureType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MeasureType::class.java)) {
      result.putSerializable("measureType", this.measureType as Serializable)
    } else {
      throw UnsupportedOperationException(MeasureType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
      // The cast is to a nullable type, so a null recordingId is still written under "recordingId"
      // as a null entry rather than being left out.
      result.putParcelable("recordingId", this.recordingId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
      result.putSerializable("recordingId", this.recordingId as Serializable?)
    } else {
      throw UnsupportedOperationException(UUID::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Comparing runtime classes means an instance of a subclass is never equal to an instance of
    // this class.
    if (other == null || other::class != this::class) return false

    other as ActionRecordingsFragmentToAddValueDialog

    if (projectId != other.projectId) return false
    if (measureType != other.measureType) return false
    if (recordingId != other.recordingId) return false

    return true
  }

  /**
   * Mixes the three fields with multiplier 31, and a null recordingId contributes 0, so objects
   * that are equal under equals always get the same hash.
   */
  public override fun hashCode(): Int {
    var result = projectId.hashCode()
    result = 31 * result +
        measureType.hashCode()
    result = 31 * result +
        (recordingId?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "ActionRecordingsFragmentToAddValueDialog(projectId=${projectId}, measureType=${measureType}, recordingId=${recordingId})"
}
