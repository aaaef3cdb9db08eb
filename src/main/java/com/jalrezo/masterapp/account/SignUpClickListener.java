package com.jalrezo.masterapp.account;

import app.ui.binding.ProgressSectionBinding;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.R;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.tasks.Task;

import androidx.appcompat.widget.PopupMenu;
import app.analytics.PrivacyUrls;
import util.CommonUtils;

/**
 * switching_field 0 starts Google sign-in and 1 opens the register, login and Apple menu. Any
 * other value opens the privacy link.
 */
public final class SignUpClickListener implements View.OnClickListener {

    public final SignUpFragment fragment;

    // Selects which button this listener handles
    public final int switching_field;

    public SignUpClickListener(SignUpFragment fragment, int switching_field) {
        this.switching_field = switching_field;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SignUpFragment fragment = this.fragment;
        switch(this.switching_field) {
            case 0:
                int googleFlag = SignUpFragment.DEFAULT_FLAG;
                Log.d(fragment.getLogTag(), "clicked login google");
                BeginSignInRequest request = fragment.signInRequest;
                // If the request, the client or a returned task is null, the click only logs.
                if (request != null) {
                    SignInClient client = fragment.signInClient;
                    if (client != null) {
                        Task task = client.beginSignIn(request);
                        if (task != null) {
                            // The observer in mode 2 is wrapped by success-listener mode 3, which
                            // casts to SignUpStateObserver. Failures go to listener mode 1.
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
                PopupMenu popupMenu = new PopupMenu(fragment.requireContext(), ((ProgressSectionBinding)fragment.getBinding()).firstLabel, R.attr.actionOverflowMenuStyle);
                androidx.appcompat.view.menu.MenuBuilder menu = popupMenu.a;
                menu.add(com.jalrezo.masterapp.R.string.register_email_button_title);
                menu.add(com.jalrezo.masterapp.R.string.login_email_button_title);
                menu.add(com.jalrezo.masterapp.R.string.continue_with_apple_button_title);
                androidx.appcompat.view.menu.MenuPopupHelper popupHelper = popupMenu.b;
                popupHelper.f = 8388613;
                popupMenu.c = new SignUpMenuItemClickListener(fragment);
                // Nothing more is done if b() reports true. Otherwise an anchor must be set, or
                // the click throws IllegalStateException.
                if (popupHelper.b()) {
                    return;
                }

                if (popupHelper.e != null) {
                    popupHelper.d(0, 0, false, false);
                    return;
                }

                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            default:
                int linkFlagValue = SignUpFragment.DEFAULT_FLAG;
                // With a null context the link is not opened.
                Context context = fragment.getContext();
                if (context != null) {
                    String url = PrivacyUrls.privacyUrl;
                    boolean linkFlag = fragment.getViewModel().linkFlag;
                    // The context is cast to Q9.j_2, so a context of another type throws
                    // ClassCastException.
                    CommonUtils.openLinkExternal((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper)context, url, linkFlag);
                }
        }

    }
}
