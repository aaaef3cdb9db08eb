/*
 * Forwards one result according to a mode fixed at construction: to a listener (0), to a
 * ResultSink (1), or to all callbacks pending under a string key. The target's type must match the
 * mode, or the cast throws ClassCastException.
 */
package app.listener

import app.event.EventResult
import app.event.PendingCallbacks
import app.token.ResultSink
import app.value.ValueListener

public class ResultListener(public var target: Any?, private val mode: Int) : ValueListener {
    public constructor() : this(null, 0)

    // The mode decides what the target is and how the result is forwarded to it.
    public override fun accept(result: Any?) {
        var resolved: EventResult?
        when (mode) {
            0 -> {
                // A null target throws instead of silently dropping the result.
                val listener: ValueListener = (target as ValueListener?) ?: throw NullPointerException("Listener is not set.")
                listener.accept(result)
            }

            1 -> {
                // A null result is replaced with EventResult(-3) before delivery.
                resolved = (result as EventResult?) ?: EventResult(-3)
                (target as ResultSink).deliver(resolved)
            }

            else -> {
                resolved = result as EventResult?
                val listeners: ArrayList<ValueListener> = synchronized(PendingCallbacks.lock) {
                    val key: String = target as String
                    val pending = PendingCallbacks.callbacks.get(key) as ArrayList<ValueListener>?
                    if (pending == null) {
                        return
                    } else {
                        // The key is removed under the lock, so a second call with the same key
                        // finds nothing and returns early.
                        PendingCallbacks.callbacks.remove(key)
                        pending
                    }
                }
                var i: Int = 0
                // Callbacks run after the lock is released, and each receives the same result,
                // which may be null.
                while (i < listeners.size) {
                    listeners.get(i).accept(resolved)
                    i += 1
                }
            }
        }
    }
}
