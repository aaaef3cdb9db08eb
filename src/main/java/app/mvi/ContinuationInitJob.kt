package app.mvi

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ContinuationInitJob(private val owner: MviStore<*>) {
    /**
     * Suspends until owner.handleEvent returns and adds no dispatcher or error handling of its
     * own.
     */
    suspend fun execute() {
        owner.handleEvent()
    }

    /** Runs [execute] in the owner's view model scope. */
    fun launch() = owner.viewModelScope.launch { execute() }
}
