package binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.library.R;

import r2.s_2;

import ua.k_2;

/**
 * On click, passes the tag to the callback, then marks this binding as the only selected one among
 * the container's children.
 */
public final class ClickBindingListener implements View.OnClickListener {
    public final Object tag;

    public final ViewGroup container;

    public final s_2 binding;

    public final k_2 callback;

    public ClickBindingListener(k_2 callback2, Object obj, ViewGroup viewGroup, s_2 bindingBase) {
        this.callback = callback2;
        this.tag = obj;
        this.container = viewGroup;
        this.binding = bindingBase;
    }

    public final void onClick(View view) {
        k_2 callback2 = this.callback;
        int i = 0;
        if (callback2 != null) {
            callback2.invoke(this.tag);
        }
        // Deselects every child binding, then selects this one.
        while (i < this.container.getChildCount()) {
            ViewGroup viewGroup = this.container;
            View childAt = viewGroup.getChildAt(i);
            if (childAt != null) {
                // Children without a data binding tag are skipped.
                s_2 childBinding = (s_2) childAt.getTag(R.id.dataBinding);
                if (childBinding != null) {
                    childBinding.u(99, Boolean.FALSE);
                }
                i++;
            } else {
                // A null child means the child count changed mid-loop.
                throw new IndexOutOfBoundsException();
            }
        }
        Boolean value = Boolean.TRUE;
        this.binding.u(99, value);
    }
}
