package app.measure.viewmodel

import app.data.model.RecordingValueType

internal class InsertRecordingLambda(
    private val name: String,
    private val repository: LabelViewModel
) {

    /**
     * Builds a value type from the name and stores it via valueTypeRepository.
     */
    suspend operator fun invoke() {
        repository.valueTypeRepository.insert(
            RecordingValueType(name).apply {
                this.setName(name)
            }
        )
    }
}
