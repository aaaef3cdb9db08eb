/*
 * Binds a selection sheet whose only bound part is the included form selection layout, keeping
 * parent and child in step. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each handle this binding's own bits and then forward to formSelection. The
 * child's changes come in through local field 0 and mark 0x1. The parent binds no values itself,
 * so its pass only clears the flags before running the child.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;

import com.jalrezo.masterapp.AppResources;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class SelectionItemDetailedBinding extends SelectionItemBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        // Eight slots: the view at index 1 holds the layout_form_selection include, whose binding
        // goes to slot 2, and viewIdMap puts the unbound views at slots 3 to 7.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(1,
            new String[] {"layout_form_selection"},
            new int[] {2},
            new int[] {AppResources.layout.layout_form_selection});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(AppResources.id.dragHandle, 3);
        viewIdMap.put(AppResources.id.title, 4);
        viewIdMap.put(AppResources.id.titleDivider, 5);
        viewIdMap.put(AppResources.id.sectionDivider, 6);
        viewIdMap.put(AppResources.id.moreUnits, 7);
    }

    public SelectionItemDetailedBinding(final DataBindingComponent bindingComponent,
            final View root, final ListSectionBinding formSelection, final TextView title,
            final NestedScrollView scrollView) {
        super(bindingComponent, root, formSelection, title, scrollView);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; invalidating formSelection too makes both bind again.
                dirtyFlags = 0x2L;
        }
        formSelection.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in formSelection keeps this binding reported as pending.
        if (formSelection.hasPendingBindings()) {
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
        // Runs the included binding's pending work within this pass.
        executeBindingsOn(formSelection);
    }
    private boolean onChangeFormSelection(final ListSectionBinding formSelection,
            final int fieldId) {
        // Only field id 0 marks 0x1; returning true schedules a rebind, which in turn forwards to
        // formSelection.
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
        // Giving the child the same owner lets its lifecycle-aware data follow this binding's
        // lifecycle.
        formSelection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId,
            final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFormSelection((ListSectionBinding) object, fieldId);
        }
        return false;
    }

}
