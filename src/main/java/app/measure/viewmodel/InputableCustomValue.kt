/*
 * Pairs a recording value type with an editable Compose state that starts at the given initial
 * value.
 */
package app.measure.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.data.model.RecordingValueType

data class InputableCustomValue(
    val recordingCustomValue: RecordingValueType,
    val initialValue: String?,
) {
    /**
     * Declared in the body, so it is left out of the data class's equals and hashCode, and edits
     * never change equality.
     */
    val valueState: MutableState<String?> = mutableStateOf(initialValue)
}
