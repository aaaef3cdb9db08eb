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

/** The insert as the body of the coroutine that the label dialog's save button launches. */
internal class InsertLabelCoroutine(
    private val labelName: String,
    private val viewModel: MeasureViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = insertLabel(labelName, viewModel)
}
