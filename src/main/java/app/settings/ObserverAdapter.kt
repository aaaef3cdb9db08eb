package app.settings

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to a function and compares equal by that function
class ObserverAdapter(val type: Int, val handler: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        handler.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return handler
    }

    /**
     * Equality ignores type. Any Observer that is also a FunctionAdapter matches when its delegate
     * equals handler.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                handler == other.getFunctionDelegate()
    }

    /**
     * Hashes the handler, so adapters that are equal share a hash code.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
