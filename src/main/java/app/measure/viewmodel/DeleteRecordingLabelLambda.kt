/*
 * Deletes one recording label through the view model's labelRepository, passing true to
 * deleteAndSync. It serves as a suspend lambda whose CoroutineScope and completion arguments go
 * unused.
 */
package app.measure.viewmodel

import com.jalrezo.masterapp.data.model.local.RecordingLabel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class DeleteRecordingLabelLambda(
    private val repository: MeasureViewModel,
    private val recordingLabel: RecordingLabel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Both invoke overloads run this single call, so it can also be called without a scope.
     */
    suspend operator fun invoke() {
        repository.labelRepository.deleteAndSync(recordingLabel, true)
    }

    /** The body of the coroutine that the label dialog's delete button launches. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
