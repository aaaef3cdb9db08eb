/*
 * Suspension state for the static SubscriptionViewModel.syncSubscription; invokeSuspend puts the
 * resumed value in result, sets the top bit of label and re-enters syncSubscription with owner and
 * this object.
 */
package app.subscription;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseLoadContinuation extends ContinuationImpl {
    public SubscriptionViewModel viewModel;
    public final SubscriptionViewModel owner;
    public int label;
    public Object result;

    public PurchaseLoadContinuation(SubscriptionViewModel subscriptionViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = subscriptionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SubscriptionViewModel.syncSubscription(this.owner, null, this);
    }
}
