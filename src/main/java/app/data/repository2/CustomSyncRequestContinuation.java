/*
 * Resumes the makeSyncRequest-gIAlu-s method of RecordingCustomValueRepositoryImpl by reflection,
 * then returns either the suspension marker untouched or the returned value wrapped by
 * kotlin.Result's box-impl.
 */
package app.data.repository2;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CustomSyncRequestContinuation extends ContinuationImpl {
    public List list;
    public Object result;
    public final RecordingCustomValueRepositoryImpl repository;
    public int state;

    public CustomSyncRequestContinuation(RecordingCustomValueRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Object invokeSuspend;
        try {
            // getMethod finds only public methods, and the lookup runs again on every resume; an
            // exception thrown inside the call arrives as InvocationTargetException, which is a
            // ReflectiveOperationException, and is rethrown wrapped in IllegalStateException.
            invokeSuspend = RecordingCustomValueRepositoryImpl.class.getMethod("makeSyncRequest-gIAlu-s", List.class, Continuation.class)
                    .invoke(this.repository, null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // COROUTINE_SUSPENDED must pass through unwrapped so the caller sees the suspension rather
        // than a boxed result.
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
