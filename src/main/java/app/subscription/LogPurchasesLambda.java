/*
 * A suspend lambda of one value that logs a non-empty purchase list through the view model's log
 * repository at info level. create builds a fresh copy holding the given list, invoke runs that
 * copy at once, and invokeSuspend does all the work without suspending and returns Unit.
 */
package app.subscription;

import kotlinx.coroutines.CoroutineScope;

import com.jalrezo.masterapp.enums.LogLevel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LogPurchasesLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object purchases;
    public final SubscriptionViewModel viewModel;
    public final CoroutineScope scope;

    public LogPurchasesLambda(SubscriptionViewModel subscriptionViewModel, CoroutineScope coroutineScope, Continuation continuation) {
        super(2, continuation);
        this.viewModel = subscriptionViewModel;
        this.scope = coroutineScope;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        LogPurchasesLambda logPurchasesLambda = new LogPurchasesLambda(this.viewModel, this.scope, completion);
        // The list is kept untyped and cast back to List in invokeSuspend; a value that is not a
        // List throws ClassCastException there.
        logPurchasesLambda.purchases = obj;
        return logPurchasesLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LogPurchasesLambda) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) this.purchases;
        // An empty list logs nothing; two purchases give one line made of "Local Purchases: "
        // followed by the list's toString.
        if (!list.isEmpty()) {
            // The tag is the simple class name of the captured scope, and the last argument is
            // null.
            this.viewModel.getLogRepository().log("Local Purchases: " + list, LogLevel.info, this.scope.getClass().getSimpleName(), null);
        }
        return Unit.INSTANCE;
    }
}
