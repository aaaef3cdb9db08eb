/*
 * Holds the suspended state of PurchaseMapCollector.collect, saving collector across the
 * suspension; invokeSuspend keeps the resumed value, ORs the sign bit into label and calls
 * owner.collect again with this object.
 */
package app.subscription;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class PurchaseSyncContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public final PurchaseMapCollector owner;
    public int label;
    public Object result;

    public PurchaseSyncContinuation(PurchaseMapCollector purchaseMapCollector, Continuation continuation) {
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
