// Stand-in for Google Play services tasks (com.google.android.gms.tasks) as the sign-in stand-in
// hands them out: its tasks are complete when they are returned, with a result or an exception.
// A TaskCompletionSource's task completes later; its listeners run when it does.
package com.google.android.gms.tasks

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

open class Task<T>(private var value: T?, exception: Exception?) {
    private var complete = true
    private val pending = mutableListOf<() -> Unit>()

    /** A task that completes through [TaskCompletionSource]. */
    internal constructor() : this(null, null) {
        complete = false
    }

    var exception: Exception? = exception
        private set
    val isComplete: Boolean get() = complete
    val isSuccessful: Boolean get() = complete && exception == null

    /** Throws, like the real task, when the task failed or is not complete. */
    val result: T
        get() {
            check(complete) { "Task is not yet complete" }
            exception?.let { throw RuntimeExecutionException(it) }
            @Suppress("UNCHECKED_CAST")
            return value as T
        }

    private fun whenComplete(action: () -> Unit): Task<T> {
        if (complete) action() else pending.add(action)
        return this
    }

    /** False when the task was complete already. */
    internal fun finish(result: T?, e: Exception?): Boolean {
        if (complete) return false
        value = result
        exception = e
        complete = true
        pending.toList().also { pending.clear() }.forEach { it() }
        return true
    }

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> =
        whenComplete { listener.onComplete(this) }

    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> =
        whenComplete { if (exception == null) listener.onSuccess(result) }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> =
        whenComplete { exception?.let { listener.onFailure(it) } }
}

/** Completes its [task] once, with a result or an exception; a second completion throws. */
class TaskCompletionSource<T> {
    val task: Task<T> = Task()

    fun setResult(result: T) = check(task.finish(result, null)) { "Task is already complete" }

    fun setException(e: Exception) = check(task.finish(null, e)) { "Task is already complete" }

    fun trySetResult(result: T): Boolean = task.finish(result, null)

    fun trySetException(e: Exception): Boolean = task.finish(null, e)
}

class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)

object Tasks {
    @JvmStatic
    fun <T> forResult(result: T): Task<T> = Task(result, null)

    @JvmStatic
    fun <T> forException(e: Exception): Task<T> = Task(null, e)

    /** The task is already complete: its result, or its exception wrapped as the real call does. */
    @JvmStatic
    fun <T> await(task: Task<T>): T {
        task.exception?.let { throw java.util.concurrent.ExecutionException(it) }
        return task.result
    }
}
