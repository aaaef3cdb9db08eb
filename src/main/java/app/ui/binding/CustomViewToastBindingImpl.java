/*
 * Renders a DetailItem into the toast's two text views. setItem stores the item and marks bit 0x1.
 * executeBindings then copies the title and subtitle. When the subtitle is empty it hides the
 * subtitle and centres the title; otherwise it aligns the title to the view start. Bit 0x2 from
 * invalidateAll forces the same pass.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.ui.toast.DetailItem;

public final class CustomViewToastBindingImpl extends CustomViewToastBinding {
    // dirty bits: 0x1 item, 0x2 full rebind
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailItem item = mItem;
        // Mask 0x3 is set by a new item or a full rebind; when it is zero, no view is touched.
        long itemDirty = dirtyFlags & 0x3L;
        java.lang.String itemSubtitle = null;
        int subtitleVisibility = 0;
        java.lang.String itemTitle;
        int titleAlignment;

        if (itemDirty != 0) {
            // A null item leaves both strings null, which counts as an empty subtitle below.
            if (item != null) {
                itemSubtitle = item.subtitle;
                itemTitle = item.title;
            }
            else {
                itemTitle = null;
            }
            // TextUtils.isEmpty treats null as empty. For example, a null subtitle gives View.GONE
            // and a centred title. A non-empty subtitle keeps visibility 0, which is View.VISIBLE,
            // and start alignment.
            boolean itemSubtitleIsEmpty = TextUtils.isEmpty(itemSubtitle);
            if (itemDirty != 0) {
                dirtyFlags |= itemSubtitleIsEmpty ? 40L : 20L;
            }
            if (itemSubtitleIsEmpty) {
                subtitleVisibility = View.GONE;
            }
            // centre the title when there is no subtitle above it
            titleAlignment = itemSubtitleIsEmpty ? View.TEXT_ALIGNMENT_CENTER : View.TEXT_ALIGNMENT_VIEW_START;
        }
        else {
            itemTitle = null;
            titleAlignment = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mSubtitleView, itemSubtitle);
            this.mSubtitleView.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.mTitleView, itemTitle);
            // setTextAlignment exists only from API 17, so older devices keep the title's default
            // alignment.
            if (ViewDataBinding.getBuildSdkInt() >= 17) {
                this.mTitleView.setTextAlignment(titleAlignment);
            }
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
        // Only variable id 72 is accepted, and it is routed through setItem.
        if (72 == variableId) {
            setItem((DetailItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(DetailItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        requestRebind();
    }

    public CustomViewToastBindingImpl(DataBindingComponent bindingComponent, View root, TextView subtitleView, TextView titleView) {
        super(bindingComponent, root, subtitleView, titleView);
    }
}
