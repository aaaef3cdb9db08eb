/*
 * Binds a title string and a nullable Boolean to a switch row. Each setter stores its value, sets
 * one dirty bit and schedules a rebind. executeBindings later takes a snapshot of the bits, clears
 * them and updates only the views whose bits are set. The Boolean drives labelView through
 * AppUtils.setVisibleOrGone, and the title goes into descriptionView. Bit 0x4 marks a full rebind
 * and passes every mask, so it selects every update.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.jalrezo.masterapp.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.ui.widgets.AppUtils;

public final class AccountSwitchBindingImpl extends SwitchRowBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty bits: 0x1 titleText, 0x2 checkedFlag, 0x4 full rebind
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.switchCompat, 3);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the same lock the setters use. A value set during
        // this pass therefore keeps its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleText = mTitleText;
        java.lang.Boolean checkedFlag = mCheckedFlag;
        boolean androidBoolCheckedFlag = false;

        // Mask 0x6 means checkedFlag or full rebind. For example, setCheckedFlag leaves 0x2, which
        // passes here but fails the 0x5 text check below. safeUnbox turns a null flag into false.
        if ((dirtyFlags & 0x6L) != 0) {
            androidBoolCheckedFlag = ViewDataBinding.safeUnbox(checkedFlag);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            AppUtils.setVisibleOrGone(this.labelView, androidBoolCheckedFlag);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, titleText);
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
                mDirtyFlags = 0x4L;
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
        // Variable id 125 routes to the title and 109 to the checked flag; any other id is
        // reported back as not set.
        if (125 == variableId) {
            setTitleText((String) variable);
        }
        else if (109 == variableId) {
            setCheckedFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCheckedFlag(Boolean CheckedFlag) {
        this.mCheckedFlag = CheckedFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        requestRebind();
    }

    @Override
    public final void setTitleText(String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        requestRebind();
    }

    public AccountSwitchBindingImpl(DataBindingComponent bindingComponent, View root, TextView labelView, SwitchCompat switchView, TextView descriptionView) {
        super(bindingComponent, root, labelView, switchView, descriptionView);
    }
}
