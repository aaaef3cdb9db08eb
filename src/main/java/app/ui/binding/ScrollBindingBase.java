package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Both references are final, so the subclass must resolve contentBinding and scrollView before
 * calling this constructor.
 */
public abstract class ScrollBindingBase extends androidx.databinding.ViewDataBinding {
	public final ContentBinding contentBinding;
	public final NestedScrollView scrollView;

	public ScrollBindingBase(DataBindingComponent bindingComponent, View root, ContentBinding contentBinding, NestedScrollView scrollView) {
		super(bindingComponent, root, 1);
		this.contentBinding = contentBinding;
		this.scrollView = scrollView;
	}
}
