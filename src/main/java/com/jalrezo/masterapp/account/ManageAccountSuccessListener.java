/*
 * Success callback for a Task that forwards the result to the listener it holds. Kinds 0 and 1
 * pass it to a ManageAccountStateObserver, kinds 2 and 3 to a SignUpStateObserver, and kind 4
 * completes a TaskCompletionSource. Every other kind calls a Function1.
 */
package com.jalrezo.masterapp.account;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * One class covers several callback kinds. kind decides how listener is cast, so the
 * constructor's pair must agree or onSuccess throws ClassCastException.
 */
public final class ManageAccountSuccessListener implements OnSuccessListener {

    // Selects which kind of callback `listener` holds
    public final int kind;

    public final Object listener;

    public ManageAccountSuccessListener(Object listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object result) {
        switch(this.kind) {
            case 0:
                int accountStable = ManageAccountFragment.stable;
                ((ManageAccountStateObserver)this.listener).invoke(result);
                break;
            case 1:
                int accountStableOther = ManageAccountFragment.stable;
                ((ManageAccountStateObserver)this.listener).invoke(result);
                break;
            case 2:
                int signUpFlag = SignUpFragment.DEFAULT_FLAG;
                ((SignUpStateObserver)this.listener).invoke(result);
                break;
            // SignUpClickListener pairs a SignUpStateObserver with kind 3, so its success result
            // reaches this branch.
            case 3:
                int signUpFlagOther = SignUpFragment.DEFAULT_FLAG;
                ((SignUpStateObserver)this.listener).invoke(result);
                break;
            case 4:
                ((TaskCompletionSource)this.listener).setResult(result);
                break;
            case 5:
                ((kotlin.jvm.functions.Function1)this.listener).invoke(result);
                break;
            case 6:
                ((kotlin.jvm.functions.Function1)this.listener).invoke(result);
                break;
            case 7:
                ((kotlin.jvm.functions.Function1)this.listener).invoke(result);
                break;
            // The default case covers every kind above 7 and every negative kind, so a mismatched
            // kind still casts to Function1 and can throw.
            default:
                ((kotlin.jvm.functions.Function1)this.listener).invoke(result);
        }

    }
}
