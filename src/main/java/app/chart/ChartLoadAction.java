/*
 * Captures the arguments of a FermentationGraph call so it can be replayed as a two-argument
 * function: invoke takes the Composer as its first argument, ignores the second, and calls
 * FermentationGraph again with the saved loader, state, flags and position, returning Unit.
 */
package app.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import measurement3.Measurement2;

import functions.SuspendFunction;

public final class ChartLoadAction implements SuspendFunction {
    public final int kind;
    public final ChartLoader action;
    public final Measurement2 state;
    public final boolean enabled;
    public final float ratio;
    public final int flags;
    public final int position;

    public ChartLoadAction(ChartLoader chartLoader, Measurement2 measurement2, boolean enabled, float ratio, int flags, int position, int kind)
    {
        this.kind = kind;
        action = chartLoader;
        state = measurement2;
        this.enabled = enabled;
        this.ratio = ratio;
        this.flags = flags;
        this.position = position;
    }

    public final Object invoke(Object obj, Object obj2) {
        // Both values of kind lead to the same call.
        switch (kind) {
            case 0:
                // The saved flags get their lowest bit set before updateChangedFlags adjusts them
                // for the new call.
                FermentationScreensKt.FermentationGraph(action, state, enabled, ratio, (Composer)obj, (RecomposeScopeImplKt.updateChangedFlags(flags | 1)), position);
                return Unit.INSTANCE;

            default:
                FermentationScreensKt.FermentationGraph(action, state, enabled, ratio, (Composer)obj, (RecomposeScopeImplKt.updateChangedFlags(flags | 1)), position);
                return Unit.INSTANCE;
        }

    }
}
