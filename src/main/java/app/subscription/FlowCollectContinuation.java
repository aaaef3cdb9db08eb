/*
 * Carries the suspended state of PurchaseMapCollector.collect, keeping collector across the
 * suspension; invokeSuspend stores the resumed value, sets the top bit of label and calls collect
 * on owner again with this object.
 */
package app.subscription;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public final PurchaseMapCollector owner;
    public int label;
    public Object result;

    public FlowCollectContinuation(PurchaseMapCollector purchaseMapCollector, Continuation continuation) {
        super(continuation);
        this.owner = purchaseMapCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
