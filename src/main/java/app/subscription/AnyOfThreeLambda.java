/*
 * Combines three Boolean values into their logical OR as a suspend function of arity four, the
 * fourth argument being the continuation. invoke unboxes the values into a fresh instance and
 * calls invokeSuspend directly, which returns at once without suspending.
 */
package app.subscription;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class AnyOfThreeLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public boolean first;
    public boolean second;
    public boolean third;

    public AnyOfThreeLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // These casts throw ClassCastException for non-Boolean arguments and NullPointerException
        // for null ones.
        boolean firstValue = ((Boolean) obj).booleanValue();
        boolean secondValue = ((Boolean) obj2).booleanValue();
        boolean thirdValue = ((Boolean) obj3).booleanValue();
        AnyOfThreeLambda anyOfThreeLambda = new AnyOfThreeLambda(4, (Continuation) obj4);
        anyOfThreeLambda.first = firstValue;
        anyOfThreeLambda.second = secondValue;
        anyOfThreeLambda.third = thirdValue;
        return anyOfThreeLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Short-circuit OR: (false, false, true) gives TRUE, and only all three false gives FALSE.
        return Boolean.valueOf(this.first || this.second || this.third);
    }
}
