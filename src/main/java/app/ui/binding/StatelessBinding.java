/*
 * Binding that binds nothing: invalidateAll sets a single dirty bit and requests a rebind,
 * executeBindings only clears that bit, and hasPendingBindings reports whether it is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class StatelessBinding extends ViewBindingBase {

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int bindingId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // Reports every variable id as handled, though nothing is stored.
        return true;
    }

    public StatelessBinding(int fieldCount, @NonNull View view,
            @Nullable Object bindingComponent) {
        super(fieldCount, view, bindingComponent);
    }
}
