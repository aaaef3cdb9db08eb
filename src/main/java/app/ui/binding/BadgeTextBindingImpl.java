/*
 * Binds one string into a text view inside a linear layout. The public constructor lets
 * mapBindings collect the layout's three views into an array. The private constructor picks them
 * out by index and ends with invalidateAll, so the first executeBindings writes the text. After
 * that, setText marks bit 0x1 and schedules another pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrezo.masterapp.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class BadgeTextBindingImpl extends SingleTextBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty bits: 0x1 text, 0x2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final TextView mTextView;

    static {
        sViewsWithIds.put(R.id.proBadge, 2);
    }

    public BadgeTextBindingImpl(View root) {
        // Three slots are filled: index 0 is the root LinearLayout, 1 the bound text view, and 2
        // the view with id proBadge, placed there by sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private BadgeTextBindingImpl(View root, Object[] bindings) {
        super(0, root, null);
        TextView proBadge = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        this.mTextView = (TextView) bindings[1];
        this.mTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;

        // Mask 0x3 covers a new text (0x1) and a full rebind (0x2), so the first pass from
        // invalidateAll writes the text even while it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.mTextView, text);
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 122 is accepted. It goes through setText, so the dirty bit and change
        // notification happen as well.
        if (122 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        requestRebind();
    }
}
