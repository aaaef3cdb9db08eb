/*
 * Wraps a MutableState and a flag word. When invoked with a Composer and an Integer, it passes
 * that state to one of two composables and returns Unit. Kind 0 renders analyticsConsentToggle.
 * Any other kind, negatives included, renders typeSelection.
 */
package app.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.measure.ui.TypeScreens;
import app.ui.Unit;

public final class StateContentLambda implements functions.SuspendFunction {
    public final int kind;
    public final MutableState state;
    public final int flags;

    public StateContentLambda(MutableState state, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            default: {
                composer = (Composer) composer;
                ((Integer) changed).getClass();
                // The stored flags get bit 0 set before updateChangedFlags, so flags 0 go in as 1.
                // Branch 0 does the same.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TypeScreens.typeSelection(state, (Composer) composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 0: {
                composer = (Composer) composer;
                ((Integer) changed).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ContactSupportKt.analyticsConsentToggle(state, (Composer) composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
