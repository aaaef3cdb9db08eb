/*
 * Restart block for ProjectListItemKt.ProjectListItem: the constructor captures its nine arguments
 * plus the caller's changed flags, and invoke replays them in the same order with the force bit
 * added. The second invoke argument is unboxed but not used, so only the stored flags reach the
 * call.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CardLambda implements kotlin.jvm.functions.Function2 {
        public final String title;
    public final String subtitle;
    public final String description;
    public final androidx.compose.ui.graphics.painter.Painter painter;
    public final boolean enabled;
    public final boolean visible;
    public final boolean selected;
    public final boolean checked;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int flags;

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // Four booleans sit side by side in both the constructor and this call, so a swapped pair
        // such as enabled and visible would still compile; keep the order matched to
        // ProjectListItem.
        ProjectListItemKt.ProjectListItem(title, subtitle, description, painter, enabled, visible, selected, checked, onClick, $composer, $changed);
        return kotlin.Unit.INSTANCE;
    }

	
	public CardLambda(
			String title, String subtitle, String description, androidx.compose.ui.graphics.painter.Painter painter, boolean enabled, boolean visible, boolean selected, boolean checked,
	kotlin.jvm.functions.Function0 onClick, int flags) {
		this.title = title;
		this.subtitle = subtitle;
		this.description = description;
		this.painter = painter;
		this.enabled = enabled;
		this.visible = visible;
		this.selected = selected;
		this.checked = checked;
		this.onClick = onClick;
		this.flags = flags;
	}
	
}
