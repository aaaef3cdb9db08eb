/*
 * Binding for a badge text view with no bound variables or observables. A rebind only clears the
 * pending flag, and dirtyFlags starts at 0 because the constructor never calls invalidateAll().
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class LayoutBadgeViewBindingImpl extends TextBinding {

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 1 is the only bit ever set; hasPendingBindings() reports it until d() clears it.
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int localFieldId) {
        // Every local field id returns false, so no observable change ever marks this binding
        // dirty.
        if (index != 0) {
            return false;
        } else {
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Returns true for any variable id without storing the value.
        return true;
    }

    public LayoutBadgeViewBindingImpl(DataBindingComponent component, View root, AppCompatTextView appCompatTextView) {
        super(component, root, appCompatTextView);
    }
}
