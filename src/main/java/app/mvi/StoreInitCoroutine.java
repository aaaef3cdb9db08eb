package app.mvi;

import Mb.G_2;

import kotlinx.coroutines.flow.FlowCollector;

import androidx.lifecycle.x0_2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine that starts the store's ContinuationInitJob and then finishes without suspending.
 */
public final class StoreInitCoroutine extends SuspendLambda implements Function2 {

    public final MviStore store;

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each call makes a new instance bound to the same store.
        return new StoreInitCoroutine(store, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StoreInitCoroutine) create((FlowCollector) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown before any job is launched.
        ResultKt.throwOnFailure(result);
        G_2.y(
                x0_2.j(store),
                null,
                null,
                new ContinuationInitJob(store, null),
                3
        );
        // The job is launched, not awaited, so this coroutine completes at once.
        return Unit.INSTANCE;
    }

    public StoreInitCoroutine(MviStore store, Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }
}
