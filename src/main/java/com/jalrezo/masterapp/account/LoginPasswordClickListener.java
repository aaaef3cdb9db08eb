/*
 * Click handler for LoginPasswordFragment, whose action code picks the behavior. A code of 0 makes
 * the fragment observe its state. Any other code starts a password-reset-email request and sends
 * the results to a LoginPasswordStateObserver.
 */
package com.jalrezo.masterapp.account;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.settings.ObserverAdapter;

public final class LoginPasswordClickListener implements View.OnClickListener {

    /**
     * 0 selects observeState, and every other value, not only 1, takes the reset-email branch.
     */
    public final int action;
    public final LoginPasswordFragment fragment;

    public LoginPasswordClickListener(LoginPasswordFragment loginPasswordFragment, int action) {
        this.action = action;
        this.fragment = loginPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        LoginPasswordFragment loginPasswordFragment = this.fragment;
        switch (action) {
            case 0: {
                int stable = LoginPasswordFragment.stable;
                loginPasswordFragment.observeState();
                return;
            }
            default: {
                int stable = LoginPasswordFragment.stable;
                AccountViewModel authViewModel = loginPasswordFragment.getAuthViewModel();
                // The coroutine LiveData runs the reset block on the view model's io context once
                // it has an active observer. Each click builds a new one, so each click sends its
                // own request.
                LiveData liveData = androidx.lifecycle.CoroutineLiveDataKt.liveData(authViewModel.getIo(), new SendPasswordResetEmailLambda(authViewModel));
                // Observing with the view's lifecycle owner stops delivery once the fragment's
                // view is destroyed.
                LifecycleOwner viewLifecycleOwner = loginPasswordFragment.getViewLifecycleOwner();
                LoginPasswordStateObserver stateObserver = new LoginPasswordStateObserver(loginPasswordFragment, 1);
                liveData.observe(viewLifecycleOwner, new ObserverAdapter(20, (kotlin.jvm.functions.Function1) stateObserver));
                return;
            }
        }
    }
}
