/*
 * Coroutine body that, once started in a CoroutineScope, launches a ChooseStyleDelayedReset
 * carrying the captured state and fragment into that same scope and finishes at once. create
 * copies the captured values into a fresh instance bound to the given scope and continuation, and
 * invoke builds that instance and runs invokeSuspend directly, so the body never suspends and
 * always completes with Unit.
 */
package app.styles.navigation;

import com.jalrezo.masterapp.styles.ChooseStyleFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ChooseStyleScopeLambda extends SuspendLambda implements Function2 {

    /**
     * Set by create to the scope the body runs in; read by invokeSuspend.
     */
    public Object scopeValue;
    public final n0.x state;
    public final ChooseStyleFragment fragment;

    public ChooseStyleScopeLambda(n0.x state, ChooseStyleFragment fragment, Continuation completion) {
        super(2, completion);
        this.state = state;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object scopeParam, Continuation completionParam) {
        ChooseStyleScopeLambda lambda = new ChooseStyleScopeLambda(this.state, this.fragment, completionParam);
        lambda.scopeValue = scopeParam;
        return lambda;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completionArg) {
        ChooseStyleScopeLambda lambda = (ChooseStyleScopeLambda) create((CoroutineScope) scopeArg, (Continuation) completionArg);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure, before anything is launched.
        ResultKt.throwOnFailure(result);

        CoroutineScope scope = (CoroutineScope) scopeValue;

        // launches the delayed reset in the given scope
        Mb.G_2.y(scope, null, null,
                new ChooseStyleDelayedReset(this.state, this.fragment, null),
                3);
        return Unit.INSTANCE;
    }
}
