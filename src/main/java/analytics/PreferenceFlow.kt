/*
 * Turns an upstream flow of preference snapshots, or a suspending block, into a flow of single
 * values. A wrapped flow is collected through a PreferenceFlowMapper chosen by the numeric kind,
 * so each upstream emission becomes one mapped value downstream. A block is instead run directly
 * against a SafeFlowCollector that wraps the caller's collector and the current coroutine context.
 */
package analytics

import app.flow.SafeFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

/**
 * The source is stored untyped and kind records its real shape. Kinds 0 to 8 mean a Flow, and any
 * other kind means a suspending block.
 */
class PreferenceFlow private constructor(
    private val source: Any,
    private val kind: Int,
) : Flow<Any?> {

    constructor(source: Flow<Any?>, kind: Int) : this(source as Any, kind)

    /**
     * Kind 9 falls outside 0 to 8, so collect takes the else branch and casts the source back to a
     * block.
     */
    constructor(block: suspend (FlowCollector<Any?>) -> Unit) : this(block as Any, 9)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                (source as Flow<Any?>).collect(PreferenceFlowMapper(collector, 0))
            }
            // Kinds 1 to 4 do not pass through unchanged: 1 maps to mapper kind 2, 2 to 3, 3 to 4,
            // and 4 to 1. For example, kind 4 emits the cloud environment, while 0 and 5 to 8 keep
            // their numbers.
            1 -> {
                (source as Flow<Any?>).collect(PreferenceFlowMapper(collector, 2))
            }
            2 -> {
                (source as Flow<Any?>).collect(PreferenceFlowMapper(collector, 3))
            }
            3 -> {
                (source as Flow<Any?>).collect(PreferenceFlowMapper(collector, 4))
            }
            4 -> {
                (source as Flow<Any?>).collect(PreferenceFlowMapper(collector, 1))
            }
            5 -> {
                (source as Flow<Any?>).collect(PreferenceFlowMapper(collector, 5))
            }
            6 -> {
                (source as Flow<Any?>).collect(PreferenceFlowMapper(collector, 6))
            }
            7 -> {
                (source as Flow<Any?>).collect(PreferenceFlowMapper(collector, 7))
            }
            8 -> {
                (source as Flow<Any?>).collect(PreferenceFlowMapper(collector, 8))
            }
            else -> {
                // Flow built from a suspending block: run it against a wrapped collector and release it afterwards.
                val safeCollector = SafeFlowCollector(collector, coroutineContext)
                try {
                    (source as suspend (FlowCollector<Any?>) -> Unit).invoke(
                        safeCollector,
                    )
                } finally {
                    // Being in finally, the release runs even when the block throws or collection
                    // is cancelled.
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }
}
