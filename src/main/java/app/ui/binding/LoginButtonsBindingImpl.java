/*
 * Binding for a layout of a login text and two login views, with no bound variables or
 * observables. It keeps only a dirty flag, which invalidateAll sets to 0x1 and executeBindings
 * clears without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.jalrezo.masterapp.R;

public final class LoginButtonsBindingImpl extends PlainBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.loginText, 1);
        sViewsWithIds.put(R.id.loginWithGoogle, 2);
        sViewsWithIds.put(R.id.loginWithEmail, 3);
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
        // Every variable id is reported as set although nothing is stored, and onFieldChange
        // likewise never asks for a rebind.
        boolean variableSet = true;
        return variableSet;
    }

    public LoginButtonsBindingImpl(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
