/*
 * Inserts a new recording value type carrying the given name through the view model's
 * valueTypeRepository. It serves as a suspend lambda that ignores its CoroutineScope and
 * completion arguments.
 */
package app.measure.viewmodel

import app.data.model.RecordingValueType
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class InsertRecordingLambda(
    private val name: String,
    private val repository: MeasureViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope-taking override delegates here, so the insert runs the same way with or without a
     * scope.
     */
    suspend operator fun invoke() {
        repository.valueTypeRepository.insert(
            RecordingValueType(name).apply {
                this.name = name
            }
        )
    }

    /** The body of the coroutine that the value-type dialog's button launches. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
