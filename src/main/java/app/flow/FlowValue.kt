package app.flow

import kotlinx.coroutines.flow.Flow
import util.firstBlocking

/** The flow's current value, read by blocking on its first emission. */
val <T> Flow<T>.flowValue: T
    get() = firstBlocking()
