package app.mvi;

import Mb.G_2;

import Pb.j_2;

import androidx.lifecycle.x0_2;

import app.ui.C_2;
import app.ui.p_2;

import ka.c_2;

import la.a_2;

import ma.i_2;

import ua.n_2;

/**
 * Coroutine that starts the store's ContinuationInitJob and then finishes without suspending.
 */
public final class StoreInitCoroutine extends i_2 implements n_2 {

    public final MviStore store;

    @Override
    public final c_2 create(Object obj, c_2 completion) {
        // Each call makes a new instance bound to the same store.
        return new StoreInitCoroutine(store, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StoreInitCoroutine) create((j_2) scope, (c_2) continuation)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown before any job is launched.
        p_2.throwOnFailure(result);
        G_2.y(
                x0_2.j(store),
                null,
                null,
                new ContinuationInitJob(store, null),
                3
        );
        // The job is launched, not awaited, so this coroutine completes at once.
        return C_2.a;
    }

    public StoreInitCoroutine(MviStore store, c_2 continuation) {
        super(2, continuation);
        this.store = store;
    }
}
