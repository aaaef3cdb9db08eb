/*
 * Redraws an instrument card from a captured connection state and four callbacks. Both switch
 * branches make the same instrumentCard call, so the variant given to the constructor does not
 * change what is drawn.
 */
package app.devices.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import instrument.ConnectionInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeCallbackWrapper implements Function2 {
    public final int variant;
    public final int $$changed;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final Function1 $onChange;
    public final Function1 $onSelect;
    public final ConnectionInfo $state;

    /**
     * p0 becomes $onConfirm, p1 $onChange, p2 $onDismiss and p3 $onSelect. instrumentCard receives
     * them in that same order, so reordering here swaps callbacks on the card.
     */
    public ComposeCallbackWrapper(ConnectionInfo state, Function0 p0, Function1 p1, Function0 p2, Function1 p3, int changed, int variant) {
        this.variant = variant;
        this.$state = state;
        this.$onConfirm = p0;
        this.$onChange = p1;
        this.$onDismiss = p2;
        this.$onSelect = p3;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int $$changed = this.$$changed;
                ConnectionInfo state = this.$state;
                // Bit 0 forces the card to recompose. For example, stored flags 0 become 1 before
                // updateChangedFlags.
                int i = $$changed | 1;
                InstrumentScreensKt.instrumentCard(state, this.$onConfirm, this.$onChange, this.$onDismiss, this.$onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(i));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                // Same forced-recompose call as variant 0.
                int i2 = this.$$changed | 1;
                ConnectionInfo state2 = this.$state;
                InstrumentScreensKt.instrumentCard(state2, this.$onConfirm, this.$onChange, this.$onDismiss, this.$onSelect, composer2, RecomposeScopeImplKt.updateChangedFlags(i2));
                return Unit.INSTANCE;
        }
    }
}
