/*
 * Draws the ic_baseline_circle drawable at ICON_SIZE, tinted with the accentSecondary colour,
 * inside a restart group, then registers an IconContentLambda of kind 1 so the runtime can rerun
 * it. ICON_SIZE is also the size DropUpArrowIcon.DropUpArrow draws at.
 */
package app.ui.components2;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import com.jalrezo.masterapp.R;

public abstract class WortInfoIcon
{
    /**
     * Set once to 7 in the static initializer and read by both icon composables.
     */
    public static final float ICON_SIZE;

    static {
        ICON_SIZE = 7;
    }
	
	public static final void WortInfoIcon(float size, Composer composer, int changed) {
		  ComposerImpl $composer = (ComposerImpl) composer;
		    $composer.startRestartGroup(-1416175516);
		    if (((changed | 6) & 3) != 2 || !$composer.getSkipping()) {
		        androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_baseline_circle, (Composer) $composer, 6);
		        // As in DropUpArrow, the size argument is replaced when the body runs, so the
		        // restart lambda gets 7 then and the caller's value only when the body was
		        // skipped.
		        size = ICON_SIZE;
		        androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.c_2.l(androidx.compose.ui.Modifier.Companion, size);
		        long tint = kotlin.collections.A_2.c($composer, R.color.accentSecondary);
		        String it = "Wort correction info icon";
		        // Same tint path as DropUpArrow: BlendModeColorFilterHelper from API 29, PorterDuffColorFilter
		        // with mode 5 below that.
		        a.a_2.j(painter, it, modifier,
		        	new X0.l_2(tint, 5,
			Build.VERSION.SDK_INT >= 29 ? X0.m_2.a.a(tint, 5) : new PorterDuffColorFilter(w3.g_2.X(tint), D9.d_2.E(5))), $composer, 48, 56);
		      
		    
		    } else {
		        $composer.skipToGroupEnd();
		    }
		    

		          ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
		          if (endRestartGroup != null) {
		    endRestartGroup.updateScope(new IconContentLambda(size, changed, 1));
		      }
		    }
}
