package app.device;

import app.ui.C_2;

public final class ModuleInitAction implements ua.a_2 {
    public final int kind;
    public final DeviceViewModel owner;

    public ModuleInitAction(DeviceViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends the confirm event, any other kind the blacklist check event.
        C_2 unit;
        if (this.kind != 0) {
            this.owner.onEvent(CheckBlacklistContinuation.INSTANCE);
            unit = C_2.a;
        } else {
            this.owner.onEvent(ConfirmContinuation.INSTANCE);
            unit = C_2.a;
        }
        // Both branches return the same C_2.a value, so the result never shows which event was
        // sent.
        return unit;
    }
}
