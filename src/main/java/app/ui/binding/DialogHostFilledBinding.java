/*
 * Concrete dialog host binding with no variables or bound expressions, so it adds nothing beyond
 * the parent's view references. Its dirty flag only serves the rebind cycle: invalidateAll sets
 * it, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.jalrezo.masterapp.AppResources;

import androidx.databinding.DataBindingComponent;

public final class DialogHostFilledBinding extends DialogHostBinding {
    /**
     * Layout ids of unbound views paired with their slot numbers in the mapped bindings array.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(AppResources.id.actionBar, 1);
        viewIdMap.put(AppResources.id.dialogNavHostContainer, 2);
    }

    public long dirtyFlags;

    public DialogHostFilledBinding(final DataBindingComponent bindingComponent, final View root, final ToolbarBinding content,
            final FragmentContainerView navHost, final LinearLayout actionBarContainer) {
        super(bindingComponent, root, content, navHost, actionBarContainer);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Returns true for every id, yet stores nothing, so setting any variable has no effect.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass; after it hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
    @Override
    public final boolean onFieldChange(final int localFieldId,
            final Object object, final int fieldId) {
        return false;
    }

}
