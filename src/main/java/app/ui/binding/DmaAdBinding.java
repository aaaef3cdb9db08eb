/*
 * Binds an ad layout's title text and the visibility of its inner linear layout to two flags of a
 * LogAnalyticsState. setVariable() and changes on the registered state set bit 1, invalidateAll()
 * sets bit 2, and executeBindings() recomputes the title and visibility whenever either bit is
 * set.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrezo.masterapp.R;

import app.logging.LogAnalyticsState;

/**
 * Binds statusModel to the title text and the visibility of containerLayout. Bit 1 marks a
 * statusModel change and bit 2 a full refresh from invalidateAll().
 */
public final class DmaAdBinding extends IconTextBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final LinearLayout containerLayout;
    public final TextView titleText;

    public DmaAdBinding(View root) {
        // Seven view slots and no includes: 0 is the root, 1 the title text, 2 the inner linear
        // layout, and 3 to 6 are found by view id.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_dma_35_ad_iv, 3);
        sViewsWithIds.put(R.id.linearLayout2, 4);
        sViewsWithIds.put(R.id.primaryRoundButton, 5);
        sViewsWithIds.put(R.id.dmaAdCloseButton, 6);
    }

    private DmaAdBinding(View root, Object[] views) {
        // Slots 6 and 5, the views with ids dmaAdCloseButton and primaryRoundButton, go to the
        // base class together with the root in slot 0.
        super(null, root, (ImageView) views[6], (TextView) views[5], (ConstraintLayout) views[0]);
        // All bits are set until invalidateAll() below replaces them with 2.
        dirtyFlags = -1L;

        titleText = (TextView) views[1];
        titleText.setTag(null);
        containerLayout = (LinearLayout) views[2];
        containerLayout.setTag(null);
        container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // The state is read outside the lock; a null state counts as both flags false, which gives
        // the second title and a hidden layout.
        LogAnalyticsState state = statusModel;
        long changedFlags = flags & 3L;
        int containerVisibility = View.VISIBLE;
        String resourceText;
        if (changedFlags != 0L) {
            boolean isSecondFlag = state != null ? state.isSecondFlag() : false;
            boolean isFirstFlag = state != null ? state.isFirstFlag() : false;
            if (changedFlags != 0L) {
                flags |= isSecondFlag ? 32L : 16L;
            }
            if ((flags & 3L) != 0L) {
                flags |= isFirstFlag ? 8L : 4L;
            }

            // isSecondFlag picks between the two title strings, and isFirstFlag alone decides
            // visibility. For example, second true and first false gives title 1 with the layout
            // gone.
            resourceText = this.titleText.getResources().getString(isSecondFlag
                    ? R.string.dma_35_ad_title_1 : R.string.dma_35_ad_title_2);
            if (!isFirstFlag) {
                containerVisibility = View.GONE;
            }
        } else {
            resourceText = null;
        }
        // With neither bit set nothing is written, so the views keep their last values.
        if ((flags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, resourceText);
            this.containerLayout.setVisibility(containerVisibility);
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
            // Assigns rather than adds, so a pending bit 1 is folded into this full refresh, which
            // recomputes the same values.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the state registered by setVariable(), with property id 0, a
        // whole-object change, sets bit 1; anything else returns false.
        if (localFieldId != 0) {
            return false;
        } else {
            LogAnalyticsState state = (LogAnalyticsState) object;
            if (fieldId != 0) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        switch (variableId) {
            case 137:
                LogAnalyticsState state = (LogAnalyticsState) value;
                // Moves the slot 0 listener to the new state, or drops it for null, before the
                // state is stored.
                this.updateRegistration(0, state);
                this.statusModel = state;
                synchronized (this) {
                    this.dirtyFlags = this.dirtyFlags | 1L;
                }
                notifyPropertyChanged(137);
                this.requestRebind();
                break;
            default:
                handled = false;
        }
        return handled;
    }
}
