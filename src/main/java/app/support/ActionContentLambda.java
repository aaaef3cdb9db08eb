/*
 * Holds a UiContext, a flag word and a selector. When invoked with a Composer and an Integer, it
 * calls one of four composables with that context and returns Unit. Kind 0 renders
 * floatingCameraButton, kind 1 showWortCorrected and kind 2 showWortAndAlcoholCorrected. Any other
 * value, negatives included, renders showOutOfRangeWarning.
 */
package app.support;

import app.context.UiContext;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.Unit;

import app.measure.ui.MeasureResultViewsKt;

public final class ActionContentLambda implements functions.SuspendFunction {
    public final int kind;
    public final UiContext item;
    public final int flags;

    public ActionContentLambda(UiContext context, int flags, int k) {
        this.kind = k;
        this.item = context;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changed is only cast to Integer and null-checked through getClass(). Its value never
        // reaches the callee, which instead gets flags derived from the stored field.
        composer = (Composer) composer;
        ((Integer) changed).getClass();
        switch (this.kind) {
            case 0: {
                // Bit 0 of the saved flags is set before updateChangedFlags adjusts them for the
                // callee, so flags 4 go in as 4 | 1 = 5. Each branch repeats this step.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ContactSupportKt.floatingCameraButton(this.item, (Composer) composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MeasureResultViewsKt.showWortCorrected(this.item, (Composer) composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MeasureResultViewsKt.showWortAndAlcoholCorrected(this.item, (Composer) composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MeasureResultViewsKt.showOutOfRangeWarning(this.item, (Composer) composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
