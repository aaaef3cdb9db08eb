/*
 * Binds a layout whose only bound part is an included form selection layout, passing each stage of
 * the binding cycle on to that child. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each act on this binding and then on includedLayout, so the child is
 * refreshed, queried and given the lifecycle together with the parent. A change the child reports
 * through local field 0 marks bit 0x1.
 */
package app.ui.binding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.jalrezo.masterapp.AppResources;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class FragmentChangeStandByTimeBindingImpl extends SingleFieldBindingBase {
    public long dirtyFlags;

    /**
     * Two slots; the view at index 0 contains layout_form_selection, whose binding goes into index
     * 1.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(2);
    static
    {
        includedLayouts.setIncludes(0,
            new String[] {"layout_form_selection"},
            new int[] {1},
            new int[] {AppResources.layout.layout_form_selection});
    }

    public FragmentChangeStandByTimeBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final ListSectionBinding content) {
        super(bindingComponent, root, content);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; the child is invalidated as well so its own views
                // are rebound too.
                dirtyFlags = 2L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the child counts as pending here, so a caller waiting on this
        // binding also waits for the included layout.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
        // Runs the child's pending bindings within this same pass.
        executeBindingsOn(includedLayout);
    }
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((ListSectionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks 0x1; returning true makes the base class schedule a rebind.
     */
    private boolean onChangeContent(final ListSectionBinding content, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner on lets the included binding observe lifecycle-aware data under
        // it.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }
}
