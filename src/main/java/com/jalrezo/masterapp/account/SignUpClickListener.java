/*
 * Handles clicks on the sign-up screen using the fragment it holds. The sign-in path builds a task
 * from the fragment's signInRequest and signInClient. It sends success through a
 * SignUpStateObserver wrapped in ManageAccountSuccessListener and failure to a
 * SignUpFailureListener. The menu path builds a popup whose item clicks go to a
 * SignUpMenuItemClickListener. The link path opens PrivacyUrls.url outside the app, passing the
 * view model's logRepository along.
 */
package com.jalrezo.masterapp.account;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.R;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.tasks.Task;

import androidx.appcompat.widget.PopupMenu;
import app.analytics.PrivacyUrls;
import util.OpenLinkKt;

/**
 * kind 0 starts Google sign-in and 1 opens the register, login and Apple menu. Any
 * other value opens the privacy link.
 */
public final class SignUpClickListener implements View.OnClickListener {

    public final SignUpFragment fragment;

    // Selects which button this listener handles
    public final int kind;

    public SignUpClickListener(SignUpFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SignUpFragment fragment = this.fragment;
        switch(this.kind) {
            case 0:
                int googleFlag = SignUpFragment.DEFAULT_FLAG;
                Log.d(fragment.getLogTag(), "clicked login google");
                BeginSignInRequest request = fragment.signInRequest;
                // A null request, client or task, or a null result after adding the success
                // listener, drops the click: control falls through to break and nothing runs past
                // the earlier debug log.
                if (request != null) {
                    SignInClient client = fragment.signInClient;
                    if (client != null) {
                        Task task = client.beginSignIn(request);
                        if (task != null) {
                            // Observer kind 2 and listener kind 3 must stay paired, because
                            // ManageAccountSuccessListener casts kind 3 to SignUpStateObserver.
                            SignUpStateObserver observer = new SignUpStateObserver(fragment, 2);
                            task = task.addOnSuccessListener(new ManageAccountSuccessListener(observer, 3));
                            if (task != null) {
                                task.addOnFailureListener(new SignUpFailureListener(fragment, 1));
                                return;
                            }
                        }
                    }
                }
                break;
            case 1:
                int menuFlag = SignUpFragment.DEFAULT_FLAG;
                // The popup is anchored to firstLabel in the fragment's binding and uses the
                // appcompat overflow menu style attribute.
                PopupMenu popupMenu = new PopupMenu(fragment.requireContext(), fragment.getBinding().firstLabel, 0, R.attr.actionOverflowMenuStyle, 0);
                android.view.Menu menu = popupMenu.getMenu();
                // These items are added with a title only, so each gets id 0 and ids cannot tell
                // them apart.
                menu.add(com.jalrezo.masterapp.R.string.register_email_button_title);
                menu.add(com.jalrezo.masterapp.R.string.login_email_button_title);
                menu.add(com.jalrezo.masterapp.R.string.continue_with_apple_button_title);
                // Gravity.END aligns the popup to the end edge of its anchor.
                popupMenu.setGravity(Gravity.END);
                popupMenu.setOnMenuItemClickListener(new SignUpMenuItemClickListener(fragment));
                // Nothing more is done if the menu shows already. Otherwise an anchor must be set,
                // or the click throws IllegalStateException.
                popupMenu.show();
                return;
            default:
                int linkFlagValue = SignUpFragment.DEFAULT_FLAG;
                Context context = fragment.getContext();
                // When getContext returns null, the click does nothing.
                if (context != null) {
                    String url = PrivacyUrls.url;
                    app.feed.LogRepository linkFlag = fragment.getViewModel().logRepository;
                    OpenLinkKt.openLinkExternal(context, url, linkFlag);
                }
        }

    }
}
