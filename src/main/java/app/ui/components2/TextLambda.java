/*
 * Restart block for six composables that each take a String, a Modifier, the composer and changed
 * flags. kind selects the target: 0 CenteredHeading, 1 Heading, 2 Subtitle, 3 Title, 4
 * TopBarTitle, and any other value FeedDetailScreen.FeedDetailContent. Every branch ignores the
 * second invoke argument and adds the force bit to the stored flags before the call.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.feed2.FeedDetailScreen;

public final class TextLambda implements kotlin.jvm.functions.Function2 {
   public final int kind;
        public final String text;

    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Case labels are out of numeric order (0, 3, 1, 2, 4); since each case returns, the order
        // does not matter, but a new kind needs its own case or it renders FeedDetailContent.
        switch(this.kind) {
        case 0: {
            Composer composer = (Composer) p0;
            ((Integer) p1).intValue();
            int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        	AppText.CenteredHeading(text, modifier, composer, $changed);
            return kotlin.Unit.INSTANCE;
    }

        case 3: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    AppText.Title(text, modifier, $composer, $changed);
    return kotlin.Unit.INSTANCE;
		}

        case 1: {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        AppText.Heading(text, modifier, $composer, $changed);
        return kotlin.Unit.INSTANCE;
 		}

         	case 2: {
             Composer $composer2 = (Composer) p0;
             ((Integer) p1).intValue();
             int $changed2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
             AppText.Subtitle(text, modifier, $composer2, $changed2);
             return kotlin.Unit.INSTANCE;
 	}

             case 4: {
             Composer $composer2 = (Composer) p0;
             ((Integer) p1).intValue();
             int $changed2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
             TopBarTitleKt.TopBarTitle(text, modifier, $composer2, $changed2);
             return kotlin.Unit.INSTANCE;
     	}
        default: {
            Composer $composer2 = (Composer) p0;
            ((Integer) p1).intValue();
            int $changed2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            FeedDetailScreen.FeedDetailContent(text, modifier, $composer2, $changed2);
            return kotlin.Unit.INSTANCE;
        }
    }
	}

    /**
     * kind is not validated; for example both 5 and -1 reach the default branch.
     */
    public TextLambda(String text, androidx.compose.ui.Modifier modifier, int flags, int kind) {
		this.kind = kind;
		this.text = text;
		this.modifier = modifier;
		this.flags = flags;
		
	}

}
