/*
 * Resumes the makeSyncRequest-gIAlu-s method of AbvRecordingRepository through reflection, and
 * returns either the suspension marker or the outcome boxed by kotlin.Result's box-impl.
 */
package app.data.repository2;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListSyncRequestContinuation extends ContinuationImpl {
    public List list;
    public Object result;
    public final AbvRecordingRepository repository;
    public int state;

    public ListSyncRequestContinuation(AbvRecordingRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Object invokeSuspend;
        try {
            // The lookup runs again on every resume and sees only public methods; a failure inside
            // the invoked method surfaces as InvocationTargetException and is rethrown here as
            // IllegalStateException.
            invokeSuspend = AbvRecordingRepository.class.getMethod("makeSyncRequest-gIAlu-s", List.class, Continuation.class)
                    .invoke(this.repository, null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (invokeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invokeSuspend;
        }
        try {
            // box-impl is static, hence the null receiver; boxing an outcome of 5 gives a Result
            // holding 5.
            return Result.class.getMethod("box-impl", Object.class).invoke(null, invokeSuspend);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
