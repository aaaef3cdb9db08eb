/*
 * Restart block for two FormComponents rows: kind 0 replays ExternalLinkRow and any other kind
 * replays ClickableTextRow, each with the stored text and action and the stored flags with the
 * force bit set.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StringContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
        public final String text;
    public final int flags;
    public final kotlin.jvm.functions.Function0 action;

    @Override
    public final Object invoke(Object $composer, Object p1) {
    	
        switch (kind) {
        case 0: {
            Composer $composer2 = (Composer) $composer;
            ((Integer) p1).intValue();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            FormComponents.ExternalLinkRow(text, action, $composer2, $changed);
            return kotlin.Unit.INSTANCE;
        }
        default: {
            Composer $composer2 = (Composer) $composer;
            ((Integer) p1).intValue();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            FormComponents.ClickableTextRow(text, action, $composer2, $changed);
            return kotlin.Unit.INSTANCE;
        }
        }
    }
	/**
	 * The constructor takes flags first and kind second, then text and action, unlike the field
	 * order; a call with these two ints swapped would still compile.
	 */
	public StringContentLambda(int flags, int kind1, String text, kotlin.jvm.functions.Function0 action) {
		this.kind = kind1;
		this.flags = flags;
		this.text = text;
		this.action = action;
	}

	
}
