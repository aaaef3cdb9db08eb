/*
 * Click action that sends one event to the host. Variant 0 sends ConfirmEvent, and every other
 * variant, including values beyond 1, sends DismissEvent. It returns Unit once the host has taken
 * the event.
 */
package app.devices.ui;

import instrument.ConfirmEvent;
import instrument.DismissEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchEventAction implements Function0 {
    public final int variant;
    /**
     * Receives the event. Its reaction decides what a confirm or dismiss actually does.
     */
    public final EncryptionKeyContinuation host;

    public DispatchEventAction(EncryptionKeyContinuation host, int variant) {
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.host.onEvent(ConfirmEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.host.onEvent(DismissEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.host.onEvent(DismissEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
