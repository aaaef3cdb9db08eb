/*
 * Binding for a layout with a top navigation bar and a banner container and no bound data.
 * invalidateAll sets bit 0x1 and schedules a pass, and executeBindings only clears that bit.
 * hasPendingBindings therefore reports true only between those two calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.jalrezo.masterapp.R;

public final class TopNavBindingImpl extends SimpleBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.topNavigationBar, 1);
        sViewsWithIds.put(R.id.bannerContainer, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variable id without storing it, and onFieldChange never requests a
        // rebind.
        boolean variableSet = true;
        return variableSet;
    }

    public TopNavBindingImpl(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
