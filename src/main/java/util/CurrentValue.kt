package util

import kotlinx.coroutines.flow.Flow

/** The value a settings flow holds now, read on the calling thread. */
val <T> Flow<T>.currentValue: T
    get() = firstBlocking()
