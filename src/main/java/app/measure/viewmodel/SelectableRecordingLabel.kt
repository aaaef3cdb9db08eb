/*
 * Pairs a recording label with a mutable selection flag, which LabelSelectionMapper sets.
 */
package app.measure.viewmodel

import com.jalrezo.masterapp.data.model.local.RecordingLabel

data class SelectableRecordingLabel(
    val recordingLabel: RecordingLabel,
    var isSelected: Boolean,
)
