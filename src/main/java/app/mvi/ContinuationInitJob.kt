package app.mvi

class ContinuationInitJob(private val owner: MviStore) {
    /**
     * Suspends until owner.handleEvent returns and adds no dispatcher or error handling of its
     * own.
     */
    suspend fun execute() {
        owner.handleEvent()
    }
}
