package app.state.flow

import androidx.compose.runtime.b0_2
import app.flow.LambdaImpl0

/**
 * Collects the holder's flow with a collector that shares a fresh list and the given state.
 */
class CollectToListLambda(
    private val store: DialogHolder,
    private val state: b0_2
) {
    /**
     * Each call starts with a new list. The store must be a DialogHolderImpl, or the cast throws.
     */
    suspend fun collectToList() {
        val columnNames = mutableListOf<Any>()
        (store as DialogHolderImpl).source.onWarning(
                LambdaImpl0(9, columnNames, state)
        )
    }
}
