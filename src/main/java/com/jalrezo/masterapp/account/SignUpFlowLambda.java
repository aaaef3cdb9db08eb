/*
 * Zero-argument function over a SignUpFlowHostFragment. For kind 0 it returns a Boolean telling
 * whether the fragment's start destination differs from R.id.registeredDevicesFragment. For any
 * other kind it returns the start destination id itself, boxed.
 */
package com.jalrezo.masterapp.account;

import com.jalrezo.masterapp.R;

public final class SignUpFlowLambda implements kotlin.jvm.functions.Function0 {

    // Selects which value invoke() produces
    public final int kind;

    public final SignUpFlowHostFragment fragment;

    public SignUpFlowLambda(SignUpFlowHostFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch(this.kind) {
            case 0:
                int startDestinationId = this.fragment.getStartDestinationId();
                int registeredDevicesId = R.id.registeredDevicesFragment;
                boolean notRegisteredDevices = false;
                if (startDestinationId != registeredDevicesId) {
                    notRegisteredDevices = true;
                }

                // The boolean is boxed, so the result is Boolean.TRUE when the start is anything
                // other than registeredDevicesFragment.
                obj = (Object)notRegisteredDevices;
                break;
            default:
                obj = (Object)this.fragment.getStartDestinationId();
        }

        return obj;
    }
}
