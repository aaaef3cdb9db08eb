package app.recording

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.data.model.RecordingAdditionalValue
import app.data.model.RecordingValueType
import app.project.markModified
import app.ui.devices.ErrorMessage
import app.ui.devices.Resource
import app.util.parseDecimal
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import java.util.UUID

class RecordingValueUpdater(
    private val viewModel: RecordingViewModel,
    private val defaultTypeValue: RecordingCustomValueDefaultType,
    private val recordingUuid: UUID
) {

    // Saves the entered value for the recording and emits the result as LiveData.
    operator fun invoke(): LiveData<Resource<Unit>> = liveData {
        // The enum constant's name is the stored type identifier, so renaming a constant breaks
        // matching with previously saved types and values.
        val defaultType: String = defaultTypeValue.name

        // --- Step 1: Ensure the RecordingValueType exists ---

        val existingType = viewModel.customValueRepository.get(defaultType)

        // The type row is created before any value that refers to it, and it is kept even if
        // parsing below fails.
        if (existingType == null) {
            viewModel.customValueRepository.insertAndSync(
                RecordingValueType(defaultType),
                true
            )
        }

        // --- Step 2: Parse the input data ---

        val valueString = viewModel.nameText.get()
        // A null or unparseable entry ends the block with an error, so no value is written.
        val valueDouble = valueString?.parseDecimal()
            ?: return@liveData emit(Resource.error(ErrorMessage(4)))

        // --- Step 3: Insert or update RecordingValue ---

        val allValuesForRecording = viewModel.valueRepository.getAllByRecordingId(recordingUuid)
        // Each recording holds at most one value per type; later matches are ignored.
        val existingValue = allValuesForRecording.find { it.typeIdentifier == defaultType }

        if (existingValue == null) {
            // Insert a new value
            val newValue = RecordingAdditionalValue(
                typeIdentifier = defaultType,
                value = valueDouble,
                recordingId = recordingUuid
            )
            viewModel.valueRepository.insert(newValue)

            // --- Step 4: Update ProjectData ---

            val updatedRecording = viewModel.recordingRepository.projectDataDao.get(recordingUuid)
            // Only a new value marks the project data modified and syncs it; editing an existing
            // value leaves it unchanged.
            if (updatedRecording != null) {
                updatedRecording.markModified()
                viewModel.recordingRepository.updateAndSync(updatedRecording, true)
            }
        } else {
            // Update the existing value (only the value field changes)
            existingValue.value = valueDouble
            viewModel.valueRepository.update(existingValue)
        }

        // Emit the success state
        emit(Resource.success(Unit))
    }
}
