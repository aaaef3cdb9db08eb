package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import r2.e_2;

/**
 * Has no variables or observed fields, so the only dirty state is the single rebind bit.
 */
public final class FrameLayoutBindingImpl extends FrameLayoutBinding {
    public long mDirtyFlags;

    public FrameLayoutBindingImpl(e_2 bindingComponent, View view, FrameLayout frameLayout) {
        super(bindingComponent, view, frameLayout);
    }

    @Override // r2.s_2
    public void d() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // r2.s_2
    public boolean i() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // r2.s_2
    public void k() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        p();
    }

    @Override // r2.s_2
    public boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override // r2.s_2
    public boolean u(int variableId, Object variable) {
        return true;
    }
}
