/*
 * Click handler for one item in a container of data-bound child views. It first hands its tag to
 * an optional callback, then sets binding variable 99 to false on each child that carries a
 * binding, and finally sets it to true on its own binding, leaving one item selected.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.library.R;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function1;

public final class ClickBindingListener implements View.OnClickListener {
    public final Object tag;

    public final ViewGroup container;

    public final ViewDataBinding binding;

    public final Function1 callback;

    public ClickBindingListener(Function1 callback2, Object obj, ViewGroup viewGroup, ViewDataBinding bindingBase) {
        this.callback = callback2;
        this.tag = obj;
        this.container = viewGroup;
        this.binding = bindingBase;
    }

    public final void onClick(View view) {
        Function1 callback2 = this.callback;
        int i = 0;
        if (callback2 != null) {
            // The callback runs before any binding changes, so it sees the selection as it was
            // before the click.
            callback2.invoke(this.tag);
        }
        // Deselects every child binding, then selects this one.
        while (i < this.container.getChildCount()) {
            ViewGroup viewGroup = this.container;
            View childAt = viewGroup.getChildAt(i);
            // Children without a binding tag are skipped, but a null child is treated as an index
            // error instead of being skipped.
            if (childAt != null) {
                ViewDataBinding childBinding = (ViewDataBinding) childAt.getTag(R.id.dataBinding);
                if (childBinding != null) {
                    childBinding.setVariable(99, Boolean.FALSE);
                }
                i++;
            } else {
                throw new IndexOutOfBoundsException();
            }
        }
        // Set last because the loop above may have cleared this same binding if it belongs to a
        // child of the container.
        Boolean value = Boolean.TRUE;
        this.binding.setVariable(99, value);
    }
}
