package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewBinding extends RecyclerViewBindingBase {

    /**
     * Starts at 0. Bit 1 is set only by invalidateAll(), so hasPendingBindings() reports nothing pending before invalidateAll() runs.
     */
    public long mDirtyFlags;

    public RecyclerViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @Nullable RecyclerView recyclerView) {
        super(bindingComponent, view, recyclerView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Clearing the item animator on the pass after invalidateAll() means list changes are not animated.
        if ((j & 0x1) != 0) {
            recyclerView.setItemAnimator((RecyclerView.ItemAnimator) null);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts every variable id and stores nothing.
        return true;
    }

}
