/*
 * Restart block for three composables that share the (changed, flags, modifier, composer)
 * signature: kind 0 reruns DividerComposables.Divider, kind 1 FormComponents.ForwardArrowIcon, and
 * any other kind DateRangeKt.ForwardArrowIcon. Divider builds kind 0 with its original changed and
 * flags.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class UpdateScopeLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;

   public final androidx.compose.ui.Modifier content;
   public final int changed;
   public final int flags;

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch(this.kind) {
        case 0: {
            Composer $composer = (Composer) p0;
            ((Integer) p1).intValue();
            // Only changed gets the force bit; flags goes through unchanged, so Divider's bit 0
            // still decides whether the stored modifier is replaced by Modifier.Companion on the
            // rerun.
            int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            DividerComposables.Divider($changed, flags, content, $composer);
            return kotlin.Unit.INSTANCE;
            }
        case 1: {
            Composer $composer = (Composer) p0;
            ((Integer) p1).intValue();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            FormComponents.ForwardArrowIcon($changed, flags, content, $composer);
            return kotlin.Unit.INSTANCE;

        }
        default: {
            Composer $composer = (Composer) p0;
            ((Integer) p1).intValue();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            DateRangeKt.ForwardArrowIcon($changed, flags, content, $composer);
            return kotlin.Unit.INSTANCE;
                 }
        }
    }

	
	public UpdateScopeLambda(androidx.compose.ui.Modifier content, int changed, int flags, int kind) {
		this.kind = kind;
		this.content = content;
		this.changed = changed;
		this.flags = flags;
	}
	
}
