/*
 * Data-binding class for a header layout whose binding logic tracks a single dirty bit.
 * invalidateAll sets the bit and schedules a rebind, executeBindings clears it without writing to
 * any view, and hasPendingBindings reports whether it is set. The constructor hands every view
 * straight to the superclass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

import com.jalrezo.masterapp.AppResources;

public final class ActionBarBinding extends ComposeHeaderBinding {
    public long dirtyFlags;

    /**
     * Maps the action bar and compose view resource ids to binding slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(AppResources.id.actionBar, 1);
        sViewsWithIds.put(AppResources.id.composeView, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * True only between an invalidateAll and the next executeBindings pass.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No observable is registered, so no field change ever marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActionBarBinding(DataBindingComponent componentBinding, View root, ToolbarBinding toolbar, ComposeView composeView, LinearLayout linearLayout) {
        super(componentBinding, root, toolbar, composeView, linearLayout);
    }

    /**
     * Accepts every variable id and stores nothing, since executeBindings reads no variables.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
