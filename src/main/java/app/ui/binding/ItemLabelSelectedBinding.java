/*
 * Shows an ItemModel's title in a label and styles the label by selection state. setVariable
 * stores the item (id 60) or the selected flag (id 99), sets 0x1 or 0x2 and requests a rebind.
 * executeBindings clears the bits under the lock, then writes the text only for 0x5 (item or
 * invalidation) and color and background only for 0x6 (selected or invalidation). Full
 * invalidation (0x4) rewrites both.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.jalrezo.masterapp.AppResources;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.core.content.ContextCompat;
import model.ItemModel;

public final class ItemLabelSelectedBinding extends ItemLabelBinding {

    public long dirtyFlags;

    public ItemLabelSelectedBinding(final DataBindingComponent bindingComponent,
            final View root, final TextView label) {
        super(bindingComponent, root, label);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Both variables are plain fields, not observables, so nothing is registered and
        // onFieldChange has nothing to handle.
        if (60 == variableId) {
            this.item = (ItemModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(60);
            requestRebind();
        }
        else if (99 == variableId) {
            this.selected = (Boolean) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(99);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ItemModel item = this.item;
        Boolean selected = this.selected;
        Drawable backgroundDrawable = null;
        // A null item gives null text, which the label receives whenever a bit of 0x5 is set.
        String labelText = (dirtyFlags & 0x5L) != 0L && item != null ? item.title(getRoot().getContext()) : null;
        long selectionFlags = dirtyFlags & 0x6L;
        int textColor;

        if (selectionFlags != 0L) {
            // A null selected value unboxes to false, so an unset flag styles the label as
            // unselected.
            boolean isSelected = ViewDataBinding.safeUnbox(selected);
            if (selectionFlags != 0L) {
                if (isSelected) {
                    dirtyFlags |= 0x50L;
                } else {
                    dirtyFlags |= 0x28L;
                }
            }
            // Only the selected item gets the highlighted background
            if (isSelected) {
                    backgroundDrawable = ContextCompat.getDrawable(this.label.getContext(), AppResources.drawable.background_item_horizontal_picker_scrollview);
            }
            TextView colorView;
            int colorRes;
            // Selected labels use fontBody, all others fontSecond, resolved through the label
            // view's resources.
            if (isSelected) {
                    colorView = this.label;
                    colorRes = AppResources.color.fontBody;
            }
            else {
                    colorView = this.label;
                    colorRes = AppResources.color.fontSecond;
            }
            textColor = ViewDataBinding.getColorFromResource(colorView, colorRes);
        } else {
            textColor = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.label.setTextColor(textColor);
            // An unselected label gets a null background, which removes a highlight left over from
            // an earlier selected state.
            this.label.setBackground(backgroundDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.label, labelText);
        }
    }
    @Override
    public final boolean onFieldChange(final int localFieldId,
            final Object object, final int fieldId) {
        return false;
    }

}
