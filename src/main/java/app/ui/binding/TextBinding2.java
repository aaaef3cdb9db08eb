package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * No variables or observed fields feed this binding, so d() has nothing to apply and only clears
 * the dirty bits.
 */
public final class TextBinding2 extends TextBinding {

    public long dirtyFlags;

    @Override
    public final void d() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void k() {
        synchronized(this) {
            // 1 is the only bit ever set; i() reports it until d() clears it.
            this.dirtyFlags = 1L;
        }

        p();
    }

    @Override
    public final boolean n(int index, int localFieldId, Object object) {
        if (index != 0) {
            return false;
        } else {
            return false;
        }
    }

    @Override
    public final boolean u(int variableId, Object object) {
        return true;
    }

    public TextBinding2(r2.e_2 component, View root, AppCompatTextView appCompatTextView) {
        super(component, root, appCompatTextView);
    }
}
