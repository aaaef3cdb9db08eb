package app.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Reads the current value of a stored setting from code that cannot suspend.
 */
object LiveDataUtils {
    /**
     * Blocks the calling thread until the flow gives its first value.
     */
    @JvmStatic
    fun <T> currentValue(flow: Flow<T>): T = runBlocking { flow.first() }

    @JvmStatic
    fun <T> firstBlocking(flow: Flow<T>): T = currentValue(flow)

    @JvmStatic
    fun <T> unwrapValue(flow: Flow<T>): T = currentValue(flow)

    @JvmStatic
    fun <T> getValue(flow: Flow<T>): T = currentValue(flow)
}
