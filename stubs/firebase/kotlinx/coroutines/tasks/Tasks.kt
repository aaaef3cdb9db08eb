// Stand-in for kotlinx-coroutines-play-services' Task.await, over the Google Play services tasks
// stand-in beside it: the task is complete, so this returns its result or throws its exception.
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.Task

suspend fun <T> Task<T>.await(): T {
    exception?.let { throw it }
    return result
}
