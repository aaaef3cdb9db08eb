/*
 * Binding for a progress-bar layout that binds no data. invalidateAll sets one dirty bit and
 * schedules a rebind, executeBindings clears the bit, and hasPendingBindings is true only in
 * between.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

public final class LayoutLoadingIndicatorBindingImpl extends LayoutLoadingIndicatorBinding {
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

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
     * No observable is ever registered here, so no change can mark this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public LayoutLoadingIndicatorBindingImpl(DataBindingComponent componentBinding, View root, ProgressBar progressBar) {
        super(componentBinding, root, progressBar);
    }

    /**
     * Every variable id is accepted but ignored.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
