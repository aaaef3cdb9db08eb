/*
 * A coroutine body that walks the entries currently in selectedItems and passes each one that is
 * in neither the controller's back queue nor excludedItems to controller.b().b. create gives each
 * launch a fresh instance with the same captured fields, and invokeSuspend runs straight through
 * without suspending.
 */
package app.ui.chart;

import androidx.compose.runtime.b0_2;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class PruneStaleEntries extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final b0_2 selectedItems;
    public final O0.x excludedItems;
    public final BaseFragment controller;

    public PruneStaleEntries(b0_2 selectedBackStackEntries, BaseFragment navController, O0.x excludedBackStackEntries, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.selectedItems = selectedBackStackEntries;
        this.controller = navController;
        this.excludedItems = excludedBackStackEntries;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PruneStaleEntries(this.selectedItems, this.controller, this.excludedItems, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PruneStaleEntries) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before any entry is inspected.
        kotlin.ResultKt.throwOnFailure(obj);
        Iterator it = ((Set) this.selectedItems.getValue()).iterator();
        while (it.hasNext()) {
            androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) it.next();
            // The back queue is read again for every entry, so each check uses the queue as it
            // stands then rather than a snapshot taken before the loop.
            List backQueue = (List) ((Pb.c0_2) this.controller.b().e.a).getValue();
            // Example: selected {A, B}, back queue [A] and nothing excluded means only B is passed
            // on.
            if (!backQueue.contains(entry) && !this.excludedItems.contains(entry)) {
                this.controller.b().b(entry);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
