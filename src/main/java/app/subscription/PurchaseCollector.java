/*
 * A Flow that, when collected, wraps the downstream collector in a PurchaseMapCollector built with
 * the same sync and a variant number, then collects subscriptionFlow through it. Each kind takes
 * the same path; only the number passed to PurchaseMapCollector changes.
 */
package app.subscription;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

// Collects the source flow through the PurchaseMapCollector variant selected by kind.
public final class PurchaseCollector implements Flow {
    /**
     * 0, 1 and 2 pass through unchanged; any other value, such as 7 or -1, becomes 3 in the
     * default branch.
     */
    public final int kind;
    public final StateFlow subscriptionFlow;
    public final SubscriptionSync sync;

    public PurchaseCollector(StateFlow subscriptionFlow, SubscriptionSync subscriptionSync, int kind) {
        this.kind = kind;
        this.subscriptionFlow = subscriptionFlow;
        this.sync = subscriptionSync;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                PurchaseMapCollector collector = new PurchaseMapCollector(flowCollector, this.sync, 0);
                this.subscriptionFlow.collect(collector, continuation);
                // Collecting a StateFlow never completes normally, so the method reports
                // COROUTINE_SUSPENDED rather than the value collect returned.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 1: {
                PurchaseMapCollector collector = new PurchaseMapCollector(flowCollector, this.sync, 1);
                this.subscriptionFlow.collect(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 2: {
                PurchaseMapCollector collector = new PurchaseMapCollector(flowCollector, this.sync, 2);
                this.subscriptionFlow.collect(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            default: {
                PurchaseMapCollector collector = new PurchaseMapCollector(flowCollector, this.sync, 3);
                this.subscriptionFlow.collect(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }
}
