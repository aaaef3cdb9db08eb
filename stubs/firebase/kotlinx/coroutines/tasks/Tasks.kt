// Stand-in for kotlinx-coroutines-play-services' Task.await, over the Google Play services tasks
// stand-in beside it: the result of a complete task or its exception; a task that a
// TaskCompletionSource completes later is awaited until it completes.
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun <T> Task<T>.await(): T {
    if (!isComplete) return suspendCoroutine { continuation ->
        addOnCompleteListener { task ->
            task.exception?.let { continuation.resumeWithException(it) } ?: continuation.resume(task.result)
        }
    }
    exception?.let { throw it }
    return result
}
