/*
 * Coroutine body that, when run, calls init on the fragment's view model with the projectId from
 * the fragment's arguments. It completes without suspending.
 */
package com.jalrezo.masterapp.projects.recordings;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RecordingsInitCoroutine extends SuspendLambda implements Function2 {
    public final RecordingsFragment fragment;

    public RecordingsInitCoroutine(RecordingsFragment recordingsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = recordingsFragment;
    }

    @Override
    public final Continuation create(java.lang.Object obj, Continuation continuation) {
        // Each start builds a fresh instance bound to the same fragment and the given
        // continuation.
        return new RecordingsInitCoroutine(fragment, continuation);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        ((RecordingsInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the fragment is touched.
        ResultKt.throwOnFailure(obj);

        this.fragment.getViewModel().init(this.fragment.getArgs().getProjectId());
        return Unit.INSTANCE;
    }
}
