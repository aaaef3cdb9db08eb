/*
 * Replays one of two composables when its recompose scope restarts: kind 0 rebuilds an h1.c_2.c
 * call and kind 1 a FeedDetailKt.FeedDetailContent call. Kind is fixed by which constructor is
 * used, and each constructor accepts only the types its branch casts to, so for instances built
 * here the casts in invoke hold. Both branches ignore the second invoke argument and add the force
 * bit to the stored flags.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.jalrezo.masterapp.data.model.local.Feed;

import app.feeddetail.FeedDetailKt;

/**
 * Restart block for two composables that share field slots. For kind 0, content is a String and
 * style is a TextStyle; for kind 1, content is a Feed and style is a Function0.
 */
public final class FeedContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object content;
    public final boolean selected;
    public final boolean enabled;
    public final Object style;
    public final kotlin.jvm.functions.Function1 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;
    

    @Override
    public final Object invoke(Object p0, Object p1) {
    	
        // Any kind other than 0 takes the FeedDetailContent branch; the constructors set only 0 or
        // 1.
        switch (kind) {
        case 0: {
            Composer $composer = (Composer) p0;
            ((Integer) p1).intValue();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            // Argument order differs between branches: kind 0 passes modifier before onClick, kind
            // 1 passes onClick before modifier, matching the order each constructor takes them.
            h1.c_2.c((String) content, selected, enabled, (text.style.J_2) style, modifier, onClick, $composer, $changed);
            return kotlin.Unit.INSTANCE;
        }
               
        default: {
            Composer $composer = (Composer) p0;
            ((Integer) p1).intValue();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            FeedDetailKt.FeedDetailContent((Feed) content, selected, enabled, (kotlin.jvm.functions.Function0) style, onClick, modifier, $composer, $changed);
            return kotlin.Unit.INSTANCE;
            }
        }
    }


	public FeedContentLambda(String content, boolean selected, boolean enabled, text.style.J_2 style, androidx.compose.ui.Modifier modifier,
			kotlin.jvm.functions.Function1 onClick, int flags) {
		this.kind = 0;
		this.content = content;
		this.selected = selected;
		this.enabled = enabled;
		this.style = style;
		this.modifier = modifier;
		this.onClick = onClick;
		this.flags = flags;
	}
	
	public FeedContentLambda(Feed content, boolean selected, boolean enabled, kotlin.jvm.functions.Function0 style, kotlin.jvm.functions.Function1 onClick, androidx.compose.ui.Modifier modifier,
			int flags) {
		this.kind = 1;
		this.content = content;
		this.selected = selected;
		this.enabled = enabled;
		this.style = style;
		this.onClick = onClick;
		this.modifier = modifier;
		this.flags = flags;
	}

	
}
