/*
 * Re-enters the makeSyncRequest-gIAlu-s method of ProjectDataRepositoryImpl reflectively with a
 * null list and this object. It returns the suspension marker as is, or the outcome boxed by
 * kotlin.Result's box-impl.
 */
package app.data.repository2;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncRequestContinuation extends ContinuationImpl {
    public List items;
    public Object result;
    public final ProjectDataRepositoryImpl repository;
    public int state;

    public SyncRequestContinuation(ProjectDataRepositoryImpl repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Object invokeSuspend;
        try {
            // getMethod resolves public methods only and runs on every resume; a throw inside the
            // method arrives as InvocationTargetException and leaves here as
            // IllegalStateException.
            invokeSuspend = ProjectDataRepositoryImpl.class.getMethod("makeSyncRequest-gIAlu-s", List.class, Continuation.class)
                    .invoke(this.repository, null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (invokeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invokeSuspend;
        }
        try {
            // box-impl is static, so invoke gets a null receiver; an outcome of 7 comes back as a
            // Result holding 7.
            return Result.class.getMethod("box-impl", Object.class).invoke(null, invokeSuspend);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
