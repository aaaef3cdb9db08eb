/*
 * Suspends until the flow emits, returns that first value and cancels collection.
 */
package app.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun <T> awaitFlow(flow: Flow<T>): T? = flow.first()
