/*
 * Fills a horizontal LinearLayout with one child per list item. Three variables are set through
 * setVariable, each marking its own bit: an ItemModel adapter, a Function1 callback and the item
 * list. executeBindings gives the container a weight sum equal to the list size. Whenever anything
 * is dirty, it hands the list, adapter, item layout and callback to AppUtils.inflateItems.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.jalrezo.masterapp.R;

import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.databinding.DataBindingComponent;
import model.ItemModel;
import app.ui.widgets.AppUtils;

public final class HorizontalPickerBindingImpl extends PickerBinding {
    // dirty bits: 0x1 adapter, 0x2 pickerCallback, 0x4 items, 0x8 full rebind
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemModel adapter = mAdapter;
        Function1 pickerCallback = mPickerCallback;
        List items = mItems;
        long anyDirty = 0xfL & dirtyFlags;
        // The size is read only when the list bit (0x4) or the full-rebind bit (0x8) is set, and a
        // null list counts as 0. For example, a new five-item list gives weight sum 5. Changing
        // only the callback (0x2) skips the weight sum but still reinflates.
        int javaUtilListItemsSize = anyDirty != 0 && (dirtyFlags & 0xcL) != 0 && items != null ? items.size() : 0;

        if ((dirtyFlags & 0xcL) != 0) {
            this.mContainer.setWeightSum(javaUtilListItemsSize);
        }
        if (anyDirty != 0) {
            AppUtils.inflateItems(this.mContainer, items, adapter, R.layout.item_horizontal_picker_scrollview, pickerCallback);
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
                // Bit 0x8 passes both masks, so a full rebind sets the weight sum and inflates.
                mDirtyFlags = 0x8L;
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
        // Ids 25, 68 and 62 map to the adapter, callback and items; every other id returns false.
        if (25 == variableId) {
            this.mAdapter = (ItemModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(25);
            requestRebind();
        }
        else if (68 == variableId) {
            this.mPickerCallback = (Function1) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(68);
            requestRebind();
        }
        else if (62 == variableId) {
            this.mItems = (List) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(62);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public HorizontalPickerBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayout container) {
        super(bindingComponent, root, container);
    }
}
