/*
 * Deletes one recording value type through the view model's valueTypeRepository, passing true to
 * deleteAndSync. It serves as a suspend lambda that ignores its CoroutineScope and completion
 * arguments.
 */
package app.measure.viewmodel

import app.data.model.RecordingValueType
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class DeleteRecordingLambda(
    private val repository: MeasureViewModel,
    private val recordingValue: RecordingValueType,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Both invoke overloads share this body, so it also runs without a scope.
     */
    suspend operator fun invoke() {
        repository.valueTypeRepository.deleteAndSync(recordingValue, true)
    }

    /** The body of the coroutine that the value-type dialog's button launches. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
