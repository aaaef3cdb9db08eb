package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewBinding extends RecyclerViewBindingBase {

    /**
     * Starts at 0. Bit 1 is set only by k(), so i() reports nothing pending before k() runs.
     */
    public long mDirtyFlags;

    public RecyclerViewBinding(@NonNull r2.e_2 bindingComponent, @NonNull View view, @Nullable RecyclerView recyclerView) {
        super(bindingComponent, view, recyclerView);
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void d() {
        long j;
        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Clearing the item animator on the pass after k() means list changes are not animated.
        if ((j & 0x1) != 0) {
            recyclerView.setItemAnimator((RecyclerView.ItemAnimator) null);
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean u(int variableId, @Nullable Object value) {
        // Accepts every variable id and stores nothing.
        return true;
    }

}
