/*
 * Zero-argument function that, when invoked, runs one of two RegisteredDevicesKt handlers on the
 * stored view model and returns that handler's result.
 */
package com.jalrezo.masterapp.account;

public final class ManageAccountLambda implements kotlin.jvm.functions.Function0 {

    // Selects which action invoke() runs
    public final int kind;

    public final RegisteredDevicesViewModel viewModel;

    public ManageAccountLambda(RegisteredDevicesViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch(this.kind) {
            case 0:
                obj = RegisteredDevicesKt.handleContinueAction(this.viewModel);
                break;
            // Every kind other than 0, not only 1, runs the logout handler.
            default:
                obj = RegisteredDevicesKt.handleLogoutAction(this.viewModel);
        }

        return obj;
    }
}
