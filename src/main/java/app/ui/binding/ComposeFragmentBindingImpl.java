/*
 * A binding with no variables and no observed fields: construction maps the root as the
 * ComposeView and marks a full rebind pending, and executing the bindings only clears that flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

/**
 * fragment_compose_view has no variables, so a bind only clears the pending flag.
 */
public final class ComposeFragmentBindingImpl extends ComposeFragmentBinding {
    // dirty bits: 0x1 full rebind
    public long mDirtyFlags;

    public ComposeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With one slot and no include or id tables, the root itself lands in bindings[0], so the
        // layout's root must be a ComposeView for the cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ComposeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ComposeView) bindings[0]);
        this.composeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are guarded by this object's lock, as in hasPendingBindings and
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
