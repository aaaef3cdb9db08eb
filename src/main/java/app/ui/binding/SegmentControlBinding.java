/*
 * Fills a LinearLayout of segments from a list. executeBindings sets the container's weight sum to
 * the list size and hands the list, presenter, callback and item_custom_segment_control layout to
 * AppUtils.inflateItems. setVariable stores these three inputs in ListScreenBinding fields and
 * sets one dirty bit for each, while bit 16 marks the first pass from invalidateAll.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;

import java.util.List;

import kotlin.jvm.functions.Function1;
import model.ItemModel;
import app.ui.widgets.AppUtils;

public final class SegmentControlBinding extends ListScreenBinding {

    @NonNull
    public final LinearLayout segmentContainer;
    public long mDirtyFlags = -1L;

    public SegmentControlBinding(@NonNull View view) {
        // Only one slot is mapped: the root view, which is also the segment container.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    private SegmentControlBinding(@NonNull View view, @NonNull Object[] objArr) {
        super(0, view, null);
        this.segmentContainer = (LinearLayout) objArr[0];
        this.segmentContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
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
        @Nullable ItemModel temp;
        @Nullable Function1 temp2;
        int temp3;
        @Nullable List segments;

        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0;
        }

        temp = mPresenter;
        temp2 = mViewModel;
        segments = mItems;

        // 0x1e covers presenter 2, callback 4, items 8 and first pass 16. The size is computed
        // only when bit 8 or bit 16 is set, which is mask 24.
        if ((j & 0x1e) != 0) {
            if (segments != null && (j & 24) != 0) {
                temp3 = segments.size();
            } else {
                temp3 = 0;
            }
        } else {
            temp3 = 0;
        }

        if ((j & 24) != 0) {
            // Example: three segments give a weight sum of 3, and a null list gives 0.
            segmentContainer.setWeightSum(temp3);
        }

        if ((j & 0x1e) != 0) {
            // Runs when any of the three inputs or the first pass changes, so a new presenter
            // alone also calls inflateItems again.
            AppUtils.inflateItems(segmentContainer, segments, temp, R.layout.item_custom_segment_control, temp2);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-ones value, leaving only bit 16 pending, and that bit
            // matches both masks in executeBindings.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        if (61 == variableId) {
            // the layout does not use this variable
            Drawable drawable = (Drawable) value;
        } else if (25 == variableId) {
            // Each accepted variable is stored, marked with its bit (2 presenter, 4 callback, 8
            // items) and announced under its own id before a rebind is requested.
            mPresenter = (ItemModel) value;
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            notifyPropertyChanged(25);
            requestRebind();
        } else if (68 == variableId) {
            mViewModel = (Function1) value;
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            notifyPropertyChanged(68);
            requestRebind();
        } else if (62 != variableId) {
            return false;
        } else {
            mItems = (List) value;
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            notifyPropertyChanged(62);
            requestRebind();
        }
        return true;
    }
}
