package app.device;

import kotlin.Unit;

public final class ModuleInitAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final DeviceViewModel owner;

    public ModuleInitAction(DeviceViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends the confirm event, any other kind the blacklist check event.
        Unit unit;
        if (this.kind != 0) {
            this.owner.onEvent(CheckBlacklistContinuation.INSTANCE);
            unit = Unit.INSTANCE;
        } else {
            this.owner.onEvent(ConfirmContinuation.INSTANCE);
            unit = Unit.INSTANCE;
        }
        // Both branches return the same Unit.INSTANCE value, so the result never shows which event was
        // sent.
        return unit;
    }
}
