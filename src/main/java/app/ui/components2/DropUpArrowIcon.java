/*
 * Draws the icv_arrrow_drop_up drawable at WortInfoIcon.ICON_SIZE, tinted with the fontBody
 * colour, inside a restart group. Once the group closes it registers an IconContentLambda of kind
 * 0 so the runtime can rerun DropUpArrow with the size and changed flags.
 */
package app.ui.components2;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import com.jalrezo.masterapp.R;

public abstract class DropUpArrowIcon
{
	public static final void DropUpArrow(float size, Composer composer, int changed) {
	    ComposerImpl $composer = (ComposerImpl) composer;
	    $composer.startRestartGroup( 910747689);
	    // Because OR-ing 6 always sets bit 1, the test reduces to bit 0: the body is skipped only
	    // when the force bit is clear and the composer is skipping.
	    if (((changed | 6) & 3) != 2 || !$composer.getSkipping()) {
	        // The size argument is overwritten, so any value passed in is ignored; the restart
	        // lambda below gets ICON_SIZE when the body ran and the caller's value only when it
	        // was skipped.
	        size = WortInfoIcon.ICON_SIZE;
	        c1.b_2 painter = kotlin.collections.H_2.m(R.drawable.icv_arrrow_drop_up, $composer, 0);
	        androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.c_2.l(androidx.compose.ui.Modifier.Companion, size);
	        long tint = kotlin.collections.A_2.c($composer, R.color.fontBody);
	        String it = "";
	        // From API 29 the tint uses BlendModeColorFilterHelper; older versions use a platform
	        // PorterDuffColorFilter with the same tint and mode 5.
	        a.a_2.i(painter, it, modifier, null, null, 0.0F, new X0.l_2(tint, 5,
			Build.VERSION.SDK_INT >= 29 ? X0.m_2.a.a(tint, 5) : new PorterDuffColorFilter(w3.g_2.X(tint), D9.d_2.E(5))), $composer, 48, 56);
	}          else  {
        $composer.skipToGroupEnd();
    }
    

    ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(new IconContentLambda(size, changed, 0));
    }

	}
 }
