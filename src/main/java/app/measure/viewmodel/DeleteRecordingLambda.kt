package app.measure.viewmodel

import app.data.model.RecordingValueType

internal class DeleteRecordingLambda(
    private val repository: LabelViewModel,
    private val recordingValue: RecordingValueType
) {

    /**
     * Deletes the value type, passing true to deleteAndSync unchanged.
     */
    suspend operator fun invoke() {
        repository.valueTypeRepository.deleteAndSync(recordingValue, true)
    }
}
