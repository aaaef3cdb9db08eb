/*
 * Restart block for LoadingIndicatorKt.LoadingIndicator; invoke passes the modifier, size and
 * enabled flag back, with flags plus the force bit and index unchanged as the last argument.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SizedLambda implements kotlin.jvm.functions.Function2 {
    
    public final boolean enabled;
    public final int flags;
    public final int index;
    
    public final float size;
    public final androidx.compose.ui.Modifier modifier;

	public SizedLambda(androidx.compose.ui.Modifier modifier, float size, boolean enabled, int flags, int index) {
		super();
		this.modifier = modifier;
		this.size = size;
		this.enabled = enabled;
		this.flags = flags;
		this.index = index;
	}

	@Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // Constructor order is modifier, size, enabled, flags, index, matching this call except
        // for the composer placed before the flags.
        LoadingIndicatorKt.LoadingIndicator(modifier, size, enabled, $composer, $changed, index);
        return kotlin.Unit.INSTANCE;
    }

    
}
