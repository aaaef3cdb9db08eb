/*
 * Holds the arguments of one InputField.TextInput call so Compose can rerun it on restart. The
 * constructor takes them in the order TextInput expects and invoke passes them back in that same
 * order, so the field declaration order has no effect. The composer comes from the first invoke
 * argument; the second is unboxed and not used.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemLambda implements kotlin.jvm.functions.Function2 {
        public final boolean checked;
        
    public final boolean enabled;
    public final int style;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.Modifier contentModifier;
    public final kotlin.jvm.functions.Function1 onClick;
    public final TextStyleProvider provider;
    public final androidx.compose.runtime.b0_2 sheetState;
    public final int flags;
    public final int flags2;
    public final String label;

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        // flags gets the force bit, while flags2 is passed unchanged as the last argument.
        // Booleans, ints and the two Modifier fields sit next to each other, so a reordered argument
        // would still compile.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        InputField.TextInput(sheetState, modifier, contentModifier, label, checked, provider, enabled, style, onClick, $composer, $changed, flags2);
        return kotlin.Unit.INSTANCE;
    }

	
	/**
	 * Every reference argument is stored as given with no null checks, so a null sheetState,
	 * label, provider or modifier reaches TextInput again on the rerun.
	 */
	public ItemLambda(androidx.compose.runtime.b0_2 sheetState, androidx.compose.ui.Modifier modifier, androidx.compose.ui.Modifier contentModifier, String label, boolean checked,
			TextStyleProvider provider, boolean enabled, int style, kotlin.jvm.functions.Function1 onClick, int flags, int flags2) {
		this.sheetState = sheetState;
		this.modifier = modifier;
		this.contentModifier = contentModifier;
		this.label = label;
		this.checked = checked;
		this.provider = provider;
		this.enabled = enabled;
		this.style = style;
		this.onClick = onClick;
		this.flags = flags;
		this.flags2 = flags2;
	}
	
}
