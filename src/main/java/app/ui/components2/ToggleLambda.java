/*
 * Restart block for PageCardKt.PageCard (kind 0) and a.a_2.l (kind 1), with kind chosen by which
 * constructor is called.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleLambda implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final float size;
    public final int position;

    public final int flags;

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
        case 0: {
                    Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        PageCardKt.PageCard(size, position, $changed, $composer);
        return kotlin.Unit.INSTANCE;
        }
        default: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The branches use the fields differently: here the force bit goes on position and flags
        // is passed raw, while kind 0 forces flags and passes position as a plain value.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(position | 1);
        a.a_2.l(size, $changed, flags, $composer);
        return kotlin.Unit.INSTANCE;
        }
        }
    }

    
   
	/**
	 * Only the order of the first two parameters picks the kind: ToggleLambda(1.5f, 2, 0) is kind
	 * 1 and ToggleLambda(2, 1.5f, 0) is kind 0, while three int arguments match both and fail to
	 * compile.
	 */
	public ToggleLambda(float size, int position, int flags) {
		this.kind = 1;
		this.size = size;
		this.position = position;
		this.flags = flags;
	}

	public ToggleLambda(int position, float size, int flags) {
		this.kind = 0;
		this.position = position;
		this.size = size;
		this.flags = flags;
	}
    
}
