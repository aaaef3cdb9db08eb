/*
 * Builds NavDirections for the two navigations out of the recordings screen: an optional
 * measurement id for the add-value dialog and a required recording id for the edit screen. The
 * private constructor leaves only the companion functions.
 */
package com.jalrezo.masterapp.projects.recordings

import androidx.navigation.NavDirections
import com.jalrezo.masterapp.enums.MeasureType
import java.util.UUID

class RecordingsFragmentDirections private constructor() {
  companion object {
    public fun actionRecordingsFragmentToAddValueDialog(
      projectId: UUID,
      measureType: MeasureType,
      measurementId: UUID?,
    ): NavDirections = ActionRecordingsFragmentToAddValueDialog(projectId, measureType, measurementId)

    public fun actionRecordingsFragmentToEditRecordingFragment(
      projectId: UUID,
      measureType: MeasureType,
      recordingId: UUID,
    ): NavDirections = ActionRecordingsFragmentToEditRecordingFragment(projectId, measureType, recordingId)
  }
}
