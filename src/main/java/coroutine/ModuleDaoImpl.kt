/*
 * Holds the resume state for TiltColorMapper.awaitValue. On each resumption it stores the
 * delivered result, marks the label, and calls awaitValue again with itself as the continuation.
 */
package coroutine

import androidx.lifecycle.J_2
import j9.TiltColorMapper
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.F_2
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ModuleDaoImpl(completion: Continuation?) : ContinuationImpl(completion) {
        var resultRef: F_2? = null
        var liveData: J_2? = null
        /**
         * The value delivered at the last resumption, stored before awaitValue is re-entered.
         */
        var result: Any? = null
        var label: Int = 0

        override fun invokeSuspend(result: Any?): Any? {
            this.result = result
            // Sign bit flags the continuation as resumed before re-entering the suspend function
            this.label = this.label or Int.MIN_VALUE
            return TiltColorMapper.awaitValue(null, this)
        }
    }
