package app.measure.viewmodel

import com.jalrezo.masterapp.data.model.local.RecordingLabel

/**
 * Builds a RecordingLabel named labelName and inserts it through labelRepository.
 */
internal suspend fun insertLabel(labelName: String, viewModel: MeasureViewModel) {
    val recordingLabel = RecordingLabel(labelName)
    recordingLabel.name = labelName
    viewModel.labelRepository.insert(recordingLabel)
}
