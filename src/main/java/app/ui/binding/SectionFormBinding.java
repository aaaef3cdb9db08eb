/*
 * Wraps an included ListSectionBinding in a scroll container and forwards binding work to it.
 * Execution, pending checks, invalidation and the lifecycle owner are all passed on to
 * sectionItems, so the child updates whenever this binding does.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.jalrezo.masterapp.AppResources;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class SectionFormBinding extends ScrollBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Has eight slots. Slot 1 holds the include of layout_form_selection, whose root lands in
        // slot 2, and slots 3 to 7 pair with the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"layout_form_selection"}, new int[] {2}, new int[] {AppResources.layout.layout_form_selection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.dragHandle, 3);
        sViewsWithIds.put(AppResources.id.title, 4);
        sViewsWithIds.put(AppResources.id.titleDivider, 5);
        sViewsWithIds.put(AppResources.id.sectionDivider, 6);
        sViewsWithIds.put(AppResources.id.moreUnits, 7);
    }

    public long dirtyFlags;

    public SectionFormBinding(DataBindingComponent _bindingComponent, View root, ListSectionBinding sectionItems, NestedScrollView scrollContainer) {
        super(_bindingComponent, root, sectionItems, scrollContainer);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Nothing is bound here directly; the pass runs the included binding's pending work.
        executeBindingsOn(this.sectionItems);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work for this one.
        if (this.sectionItems.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so the next pass refreshes both.
        this.sectionItems.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the included binding, and a whole-object change to it (fieldId 0)
                // marks bit 0x1.
                return onChangeSectionItems((ListSectionBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeSectionItems(ListSectionBinding SectionItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the lifecycle owner to the included binding so its LiveData bindings observe with
        // the same owner.
        this.sectionItems.setLifecycleOwner(lifecycleOwner);
    }
}
