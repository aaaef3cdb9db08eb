package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart block for ProjectListItem with no kind switch; every captured value is forwarded.
 */
public final class CardLambda implements ua.n_2 {
        public final String title;
    public final String subtitle;
    public final String description;
    public final d1.f_2 painter;
    public final boolean enabled;
    public final boolean visible;
    public final boolean selected;
    public final boolean checked;
    public final ua.a_2 onClick;
    public final int flags;

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Four booleans sit side by side, so a swapped argument would still compile. This order
        // must follow ProjectListItem's parameters.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ProjectListItemKt.ProjectListItem(title, subtitle, description, painter, enabled, visible, selected, checked, onClick, $composer, $changed);
        return app.ui.C_2.a;
    }

	
	public CardLambda(
			String title, String subtitle, String description, d1.f_2 painter, boolean enabled, boolean visible, boolean selected, boolean checked,
	ua.a_2 onClick, int flags) {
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
