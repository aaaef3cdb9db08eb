/*
 * Concrete list host binding with no variables or bound expressions, so it only keeps the parent's
 * view references. Its single dirty bit follows the rebind cycle: invalidateAll sets 0x1,
 * hasPendingBindings reports it, and executeBindings clears it without writing any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrezo.masterapp.AppResources;

import androidx.databinding.DataBindingComponent;

public final class ListHostFilledBinding extends ListHostBinding {
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(AppResources.id.actionBar, 1);
        viewIdMap.put(AppResources.id.icons, 2);
    }
    public long dirtyFlags;

    public ListHostFilledBinding(final DataBindingComponent bindingComponent,
            final View root, final AppBarBinding viewModel, final RecyclerView list,
            final LinearLayout container) {
        super(bindingComponent, root, viewModel, list, container);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough here since 0x1 is the only bit this
                // binding uses.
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
        // Returns true for every id although no variable is stored, so any setVariable call has no
        // effect.
        return true;
    }

    @Override
    public final void executeBindings() {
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
