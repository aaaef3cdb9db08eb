/*
 * Returns the OR of two Boolean values as a suspend function of arity three; invoke unboxes both
 * into a new instance and calls invokeSuspend, which completes without suspending.
 */
package app.subscription;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class OrLambda extends SuspendLambda implements Function3 {
    public boolean first;
    public boolean second;

    public OrLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean firstValue = ((Boolean) obj).booleanValue();
        boolean secondValue = ((Boolean) obj2).booleanValue();
        OrLambda orLambda = new OrLambda(3, (Continuation) obj3);
        orLambda.first = firstValue;
        orLambda.second = secondValue;
        return orLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // TRUE for (true, false) or (false, true); FALSE only for (false, false).
        return Boolean.valueOf(this.first || this.second);
    }
}
