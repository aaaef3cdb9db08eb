package util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Reads the current value of a settings flow on the calling thread. The instrument sessions run
 * on GATT callback threads and read their settings this way.
 */
fun <T> Flow<T>.firstBlocking(): T = runBlocking { first() }

@JvmName("firstBlockingOf")
fun <T> firstBlocking(flow: Flow<T>): T = flow.firstBlocking()

fun <T> getValue(flow: Flow<T>): T = flow.firstBlocking()

/**
 * Runs block after delayMs in this scope.
 */
fun CoroutineScope.runLater(delayMs: Long, block: () -> Unit): Job = DelayedRunner.runDelayed(this, delayMs, block)
