/*
 * Suspend lambda used as the onStart step of MviStore's state flow. When collection of that flow
 * starts, it launches a ContinuationInitJob for the store and returns at once without suspending.
 */
package app.mvi;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class StoreInitCoroutine extends SuspendLambda implements Function2<FlowCollector<Object>, Continuation<? super Unit>, Object> {

    public final MviStore<?> store;

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each run gets a fresh instance that carries over only the store; the collector argument
        // is not kept.
        return new StoreInitCoroutine(store, completion);
    }

    @Override
    public final Object invoke(FlowCollector<Object> scope, Continuation<? super Unit> continuation) {
        return ((StoreInitCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as result is rethrown before any work is done.
        ResultKt.throwOnFailure(result);
        new ContinuationInitJob(store).launch();
        return Unit.INSTANCE;
    }

    public StoreInitCoroutine(MviStore<?> store, Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }
}
