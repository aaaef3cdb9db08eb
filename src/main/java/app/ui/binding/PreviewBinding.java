/*
 * Keeps the title text view of a camera preview layout in step with a text variable. setText() or
 * setVariable(43) stores the text and sets bit 1, invalidateAll() sets bit 2, and
 * executeBindings() writes the text and its visibility whenever either bit is set.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import com.jalrezo.masterapp.R;

import app.ui.widgets.AppUtils;

/**
 * Binds text to textView and shows the view only when the text is non-empty. No constructor sets
 * dirtyFlags, so it stays 0 until invalidateAll() or setText().
 */
public final class PreviewBinding extends CameraPreviewBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewFinder, 2);
    }

    @Override
    public final void executeBindings() {
        long flags;
        boolean hasText;
        String text;

        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        // The text is read outside the lock; a value set meanwhile sets bit 1 again and gets its
        // own pass.
        text = this.text;
        hasText = false;

        if ((flags & 3L) != 0L) {
            // TextUtils.isEmpty() is true for null as well as for zero length, so a null text
            // hides the title view.
            hasText = !TextUtils.isEmpty(text);
        }

        if ((flags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, text);
            AppUtils.setVisibleOrGone(this.titleView, hasText);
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
            this.dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int localFieldId) {
        if (index != 0) {
            return false;
        } else {
            return false;
        }
    }

    @Override
    public final boolean setVariable(int index, Object value) {
        // 43 is the id of the text variable; any other id returns false, and a value that is not a
        // String fails the cast.
        if (index != 43) {
            return false;
        }

        String text = (String) value;
        this.setText(text);
        return true;
    }

    @Override
    public final void setText(String value) {
        // The field is written before the bit is set under the lock, so any pass that sees bit 1
        // reads this value or a newer one.
        this.text = value;
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags | 1L;
        }

        notifyPropertyChanged(43);
        requestRebind();
    }

    public PreviewBinding(DataBindingComponent component, View root, TextView textView, PreviewView previewView) {
        super(component, root, textView, previewView);
    }
}
