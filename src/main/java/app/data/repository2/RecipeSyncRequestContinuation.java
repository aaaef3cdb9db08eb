/*
 * Resumes the makeSyncRequest-gIAlu-s method of RecipeRepositoryImpl by reflection with a null
 * list and this object. It then returns the suspension marker unchanged, or boxes any other
 * outcome with kotlin.Result's box-impl.
 */
package app.data.repository2;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecipeSyncRequestContinuation extends ContinuationImpl {
    public List list;
    public Object result;
    public final RecipeRepositoryImpl repository;
    public int state;

    public RecipeSyncRequestContinuation(RecipeRepositoryImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Object invokeSuspend;
        try {
            // Each resume repeats the public-method lookup; if the invoked method throws, the
            // InvocationTargetException is caught as a ReflectiveOperationException and rethrown
            // wrapped in IllegalStateException.
            invokeSuspend = RecipeRepositoryImpl.class.getMethod("makeSyncRequest-gIAlu-s", List.class, Continuation.class)
                    .invoke(this.repository, null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Boxing the suspension marker would hide the suspension from the caller, so it is
        // returned as is.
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
