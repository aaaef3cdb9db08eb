/*
 * Another resumption object for PurchaseMapCollector.collect without saved locals: invokeSuspend
 * records result, ORs the sign bit into label and calls owner.collect with this object.
 */
package app.subscription;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectRetryContinuation extends ContinuationImpl {
    public final PurchaseMapCollector owner;
    public int label;
    public Object result;

    public FlowCollectRetryContinuation(PurchaseMapCollector purchaseMapCollector, Continuation continuation) {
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
