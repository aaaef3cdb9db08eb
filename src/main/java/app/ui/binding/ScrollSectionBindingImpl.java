/*
 * Section layout with no variables of its own that includes a nested toolbar layout and passes its
 * binding lifecycle through to it. executeBindings clears the local bits and then runs the
 * toolbar's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each reach
 * the toolbar as well, so the included layout is refreshed and observed together with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.jalrezo.masterapp.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ScrollSectionBindingImpl extends ScrollSectionBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    // dirty bits: 0x1 toolbar, 0x2 full rebind
    public long mDirtyFlags;

    static {
        // The included layout's container is view 1, and its binding takes index 2 of the six-slot
        // array; the ids below fill indices 3 to 5.
        sIncludes.setIncludes(1, new String[]{"layout_form_selection"}, new int[]{2}, new int[] {R.layout.layout_form_selection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dragHandle, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.titleDivider, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mToolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, so a caller checking this binding
        // also runs the included one.
        if (mToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ListSectionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 from the toolbar binding sets bit 0x1; other ids return false.
     */
    private boolean onChangeToolbar(ListSectionBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    public ScrollSectionBindingImpl(DataBindingComponent bindingComponent, View root, ListSectionBinding toolbar, NestedScrollView scrollView) {
        super(bindingComponent, root, toolbar, scrollView);
    }
}
