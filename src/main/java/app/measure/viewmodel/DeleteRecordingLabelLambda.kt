package app.measure.viewmodel

import com.jalrezo.masterapp.data.model.local.RecordingLabel

internal class DeleteRecordingLabelLambda(
    private val repository: LabelViewModel,
    private val recordingLabel: RecordingLabel
) {

    /**
     * Deletes the label, passing true to deleteAndSync unchanged.
     */
    suspend operator fun invoke() {
        repository.labelRepository.deleteAndSync(recordingLabel, true)
    }
}
