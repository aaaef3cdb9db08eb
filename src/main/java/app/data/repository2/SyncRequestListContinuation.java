/*
 * Resumes the makeSyncRequest-gIAlu-s method of ProjectRepositoryImpl through reflection, passing
 * a null list and this. It returns the suspension marker untouched, or any other outcome wrapped
 * by kotlin.Result's box-impl.
 */
package app.data.repository2;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncRequestListContinuation extends ContinuationImpl {
    public List list;
    public Object result;
    public final ProjectRepositoryImpl repository;
    public int state;

    public SyncRequestListContinuation(ProjectRepositoryImpl repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Object invokeSuspend;
        try {
            // The method is looked up again on each resume; a missing public method and an
            // exception thrown inside it both come as ReflectiveOperationException and end up
            // wrapped in IllegalStateException.
            invokeSuspend = ProjectRepositoryImpl.class.getMethod("makeSyncRequest-gIAlu-s", List.class, Continuation.class)
                    .invoke(this.repository, null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The marker must not be boxed, or the caller would take it for a finished result.
        if (invokeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invokeSuspend;
        }
        try {
            return Result.class.getMethod("box-impl", Object.class).invoke(null, invokeSuspend);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
