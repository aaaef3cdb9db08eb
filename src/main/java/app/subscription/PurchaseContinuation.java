/*
 * Keeps the locals of SubscriptionSync.syncMatchingPurchases across suspensions: a list, its
 * iterator, the current element, a string, an index and a flag. invokeSuspend stores the resumed
 * value, sets the top bit of label and calls the static syncMatchingPurchases with owner and this
 * object.
 */
package app.subscription;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseContinuation extends ContinuationImpl {
    public String text;
    public Object element;
    public List list;
    public Iterator iterator;
    public Iterable iterable;
    public SubscriptionSync sync;
    public Continuation continuation;
    public int index;
    public boolean flag;
    public final SubscriptionSync owner;
    public int label;
    public Object result;

    public PurchaseContinuation(SubscriptionSync subscriptionSync, ContinuationImpl continuation) {
        super(continuation);
        this.owner = subscriptionSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SubscriptionSync.syncMatchingPurchases(this.owner, null, null, this);
    }
}
