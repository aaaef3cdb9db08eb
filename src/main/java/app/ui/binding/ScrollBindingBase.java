/*
 * Abstract base holding a NestedScrollView and an included ListSectionBinding, exposed as
 * sectionItems, with one observable slot reserved for subclasses.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public abstract class ScrollBindingBase extends androidx.databinding.ViewDataBinding {
	public final ListSectionBinding sectionItems;
	public final NestedScrollView scrollView;

	public ScrollBindingBase(DataBindingComponent bindingComponent, View root, ListSectionBinding contentBinding, NestedScrollView scrollView) {
		super(bindingComponent, root, 1);
		this.sectionItems = contentBinding;
		this.scrollView = scrollView;
	}
}
