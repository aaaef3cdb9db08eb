/*
 * Restart block for AppText.Label: it keeps the label, modifier, click callback, style provider,
 * two ints and two flag words, and invoke replays the call with the force bit added to flags and
 * flags2 passed unchanged.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SectionLambda implements kotlin.jvm.functions.Function2 {
   
    public final int count;
    public final int index;
    
    public final int flags2;
    public final String label;
    public final TextStyleProvider provider;


    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function1 onClick;
    public final int flags;

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        AppText.Label(label, modifier, onClick, provider, count, index, $composer, $changed, flags2);
        return kotlin.Unit.INSTANCE;
    }

	/**
	 * count and index are adjacent ints in both this constructor and the Label call, so swapping
	 * them still compiles; keep the order matched to Label.
	 */
	public SectionLambda(String label, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onClick, TextStyleProvider provider, int count,
			int index, int flags, int flags2) {
		super();

		this.label = label;
		this.modifier = modifier;
		
		this.onClick = onClick;
		this.provider = provider;
		this.count = count;
		this.index = index;
		this.flags = flags;
		this.flags2 = flags2;
	}

    
}
