/*
 * Draws a divider inside a Compose restart group: open the group, work out whether the modifier
 * changed, then either skip or pass the modifier, 0.5 and the backgroundDivider colour to
 * A0.q2_2.e. After the group closes it registers an UpdateScopeLambda of kind 0 so the runtime can
 * call Divider again with the same inputs.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import com.jalrezo.masterapp.R;

public abstract class DividerComposables
{
    public static final void Divider(int changed, int flags, androidx.compose.ui.Modifier modifier, Composer composer) {
        ComposerImpl composerImpl;
        androidx.compose.ui.Modifier modifier2;
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(55112837);
        // i collects the changed bits for this call; 4 in the modifier slot means "different", and
        // it becomes 2, "same", when the composer finds the modifier unchanged.
        int i = 4;
        // Bit 0 of flags means no modifier was given. The modifier is then replaced by Modifier.Companion
        // before drawing, and no changed check is made for it.
        int injectComposerChanged = flags & 1;
        if (injectComposerChanged != 0) {
            modifier2 = modifier;
            i = changed | 6;
            composerImpl = $composer;
        } else if ((changed & 6) == 0) {
            // Only when the caller left the modifier's bits empty, meaning the state is unknown,
            // does the composer compare it; a caller that already set those bits has them passed
            // through as they are.
            if (!$composer.changed(modifier)) {
                i = 2;
            }
            i |= changed;
            composerImpl = $composer;
            modifier2 = modifier;
        } else {
            i = changed;
            composerImpl = $composer;
            modifier2 = modifier;
        }
        // Skips only when the force bit is clear and the modifier bits say "same". Example:
        // changed 0 with an unchanged modifier gives i = 2, so (i & 3) == 2 and the body is
        // skipped if the composer allows it.
        if ((i & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (injectComposerChanged != 0) {
                modifier2 = androidx.compose.ui.Modifier.Companion;
            }
            long dividerCol = kotlin.collections.A_2.c($composer, R.color.backgroundDivider);
            // (i & 14) forwards only the modifier's change bits from this call to the inner call.
            A0.q2_2.e(modifier2, (float) 0.5, dividerCol, composerImpl, (i & 14) | 48, 0);
        }

        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The lambda stores the original changed and flags rather than i; if the body was
            // skipped, modifier2 still holds the passed modifier, so the restart sees the same
            // input as this call.
            endRestartGroup.updateScope(new UpdateScopeLambda(modifier2, changed, flags, 0));
        }
    }
}
