package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Both references are final, so the subclass must resolve contentBinding and scrollView before
 * calling this constructor.
 */
public abstract class ScrollBindingBase extends androidx.databinding.ViewDataBinding {
	public final ContentBinding contentBinding;
	public final NestedScrollView scrollView;

	public ScrollBindingBase(r2.e_2 bindingComponent, View root, ContentBinding contentBinding, NestedScrollView scrollView) {
		super(1, root, bindingComponent);
		this.contentBinding = contentBinding;
		this.scrollView = scrollView;
	}
}
