/*
 * Binds a layout whose only dynamic content is a message text built from two string resources; it
 * holds no variables and observes nothing. The constructor maps the views, clears their tags and
 * calls invalidateAll, so the first executeBindings pass sets the message.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.jalrezo.masterapp.R;
import androidx.databinding.ViewDataBinding;

public final class AdjustmentInfoBindingImpl extends TitleBinding
{
    public static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        // The start-adjustment button has an id but no expressions; slot 2 passes it on to the
        // superclass.
        sViewsWithIds.put(R.id.startAdjustmentButton, 2);
    }

    // views
    public final TextView mboundView1;

    public AdjustmentInfoBindingImpl(View view) {
        // Three slots: 0 is the root RelativeLayout, 1 the message TextView and 2 the button.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }
    private AdjustmentInfoBindingImpl(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[2]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        setRootTag(view);
        // This schedules the first pass, which fills in the message.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable) {
        // No variable is stored here; every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0x1 is set only by invalidateAll. The easydens string is passed as the format
        // argument of adjustment_info_message.
        if ((dirtyFlags & 0x1L) != 0) {
            TextView messageView = this.mboundView1;
            TextViewBindingAdapter.setText(messageView,
                    messageView.getResources()
                    .getString(R.string.adjustment_info_message,
                    this.mboundView1.getResources().getString(R.string.easydens)));
        }
    }
}
