/*
 * Holds the state of a suspended InterceptorChain.proceed call: the chain it resumes on, a current
 * interceptor and request kept across suspension, and the last result.
 */
package app.imageload;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InterceptorChainContinuation extends ContinuationImpl {
    public InterceptorChain interceptor;
    public InterceptorRequest request;
    public Object result;
    public final InterceptorChain chain;
    public int labelBits;

    public InterceptorChainContinuation(InterceptorChain chainImpl, Continuation continuation) {
        super(continuation);
        this.chain = chainImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function to reuse this continuation.
        this.labelBits |= Integer.MIN_VALUE;
        // Resuming calls proceed again on the chain fixed at construction, not on the mutable
        // interceptor field.
        return this.chain.proceed(this);
    }
}
