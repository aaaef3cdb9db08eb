/*
 * Binds a sort-option popup row of three included buttons to a SortOptionState item. leftButton is
 * titled "created", centerButton "name" and rightButton "updated". setItem observes the item in
 * slot 2 and marks 0x4. Property changes 2, 6, 22 and 133 mark 0x10 (alphabetical), 0x20
 * (ascending), 0x40 (created) and 0x80 (updated). executeBindings sets each button's visibility
 * and selection from its own sort flag, and puts the same direction arrow on all three buttons.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import app.brewing.SortOptionState;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.masterapp.R;

public final class ProjectPopupItemBindingImpl extends MeasureRowsBinding  {

    /**
     * Declares the three popup-item includes at slots 2, 3 and 4 under index 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    /**
     * Starts at zero because the constructor sets no bits. The titles tied to 0x100 are written
     * only once invalidateAll has run.
     */
    public long mDirtyFlags;
    static {
        sIncludes.setIncludes(1,
            new String[] {"item_projects_list_view_popupwindow", "item_projects_list_view_popupwindow", "item_projects_list_view_popupwindow"},
            new int[] {2, 3, 4},
            new int[] {R.layout.item_projects_list_view_popupwindow,
                R.layout.item_projects_list_view_popupwindow,
                R.layout.item_projects_list_view_popupwindow});
    }

    public ProjectPopupItemBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout mboundView0
            , FormRowBinding leftButton
            , FormRowBinding centerButton
            , FormRowBinding rightButton
            ) {
        super(bindingComponent, root
            , mboundView0
            , leftButton
            , centerButton
            , rightButton
            );
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every mask tested by executeBindings, so a full refresh rewrites
                // titles, icons and states.
                mDirtyFlags = 0x100L;
        }
        centerButton.invalidateAll();
        leftButton.invalidateAll();
        rightButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (centerButton.hasPendingBindings()) {
            return true;
        }
        if (leftButton.hasPendingBindings()) {
            return true;
        }
        if (rightButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // Only id 110 is accepted. Any other id returns false.
        if (110 == variableId) {
            setItem((SortOptionState) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(SortOptionState Item) {
        updateRegistration(2, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(110);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        centerButton.setLifecycleOwner(lifecycleOwner);
        leftButton.setLifecycleOwner(lifecycleOwner);
        rightButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 3 are the buttons and slot 2 is the item. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLeftButton((FormRowBinding) object, fieldId);
            case 1 :
                return onChangeRightButton((FormRowBinding) object, fieldId);
            case 2 :
                return onChangeItem((SortOptionState) object, fieldId);
            case 3 :
                return onChangeCenterButton((FormRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeftButton(FormRowBinding LeftButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightButton(FormRowBinding RightButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(SortOptionState Item, int fieldId) {
        // fieldId 0 means the whole item changed (0x4). Each other id narrows the refresh to the
        // one property that feeds its mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCenterButton(FormRowBinding CenterButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared in one locked step, so a concurrent change leaves bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SortOptionState item = this.item;
        Drawable arrowDrawable = null;
        boolean itemIsAlphabeticalSort;
        boolean notItemIsAlphabeticalSort;
        boolean notItemIsUpdatedAtSort;
        boolean notItemIsCreatedAtSort;
        boolean itemIsUpdatedAtSort;
        boolean itemIsCreatedAtSort;
        // 0x1f4 is the union of every bit that any value derived from the item depends on.
        if ((dirtyFlags & 0x1f4L) != 0L) {
            if ((dirtyFlags & 0x114L) != 0L) {
                if (item != null) {
                    itemIsAlphabeticalSort = item.isAlphabeticalSort;
                } else {
                    itemIsAlphabeticalSort = false;
                }
                // A null item counts as not alphabetical, which hides centerButton and sets it
                // selected.
                notItemIsAlphabeticalSort = !itemIsAlphabeticalSort;
            } else {
                itemIsAlphabeticalSort = false;
                notItemIsAlphabeticalSort = false;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                if (item != null) {
                    itemIsUpdatedAtSort = item.isUpdatedAtSort;
                } else {
                    itemIsUpdatedAtSort = false;
                }
                notItemIsUpdatedAtSort = !itemIsUpdatedAtSort;
            } else {
                itemIsUpdatedAtSort = false;
                notItemIsUpdatedAtSort = false;
            }
            if ((dirtyFlags & 0x144L) != 0L) {
                if (item != null) {
                    itemIsCreatedAtSort = item.isCreatedAtSort;
                } else {
                    itemIsCreatedAtSort = false;
                }
                notItemIsCreatedAtSort = !itemIsCreatedAtSort;
            } else {
                itemIsCreatedAtSort = false;
                notItemIsCreatedAtSort = false;
            }
            // 0x124 covers the full refresh, the item and its ascending property.
            long ascendingDirtyFlags = dirtyFlags & 0x124L;
            if (ascendingDirtyFlags != 0L) {
                boolean itemIsAscending;
                if (item != null) {
                    itemIsAscending = item.isAscending;
                } else {
                    itemIsAscending = false;
                }
                if (ascendingDirtyFlags != 0L) {
                    // 0x400 records ascending and 0x200 descending.
                    dirtyFlags |= itemIsAscending ? 1024L : 512L;
                }
                Context context;
                int arrowDrawableRes;
                // Example: with isAscending true, all three buttons get the up arrow. With false
                // or a null item, they get the down arrow.
                if (itemIsAscending) {
                    context = getRoot().getContext();
                    arrowDrawableRes = R.drawable.ic_baseline_keyboard_arrow_up;
                } else {
                    context = getRoot().getContext();
                    arrowDrawableRes = R.drawable.ic_baseline_keyboard_arrow_down;
                }
                arrowDrawable = ContextCompat.getDrawable(context, arrowDrawableRes);
            }
        } else {
            arrowDrawable = null;
            itemIsAlphabeticalSort = false;
            notItemIsCreatedAtSort = false;
            itemIsCreatedAtSort = false;
            notItemIsAlphabeticalSort = false;
            itemIsUpdatedAtSort = false;
            notItemIsUpdatedAtSort = false;
        }
        // Titles come from string resources and are written only on a full refresh.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.leftButton.setTitle(getRoot().getResources().getString(R.string.created));
            this.centerButton.setTitle(getRoot().getResources().getString(R.string.name));
            this.rightButton.setTitle(getRoot().getResources().getString(R.string.updated));
        }
        if ((dirtyFlags & 0x144L) != 0L) {
            this.leftButton.setVisible(itemIsCreatedAtSort);
            // setSelected always gets the inverse of setVisible; an active created sort
            // gives true, then false.
            this.leftButton.setSelected(notItemIsCreatedAtSort);
        }
        if ((dirtyFlags & 0x124L) != 0L) {
            // All three buttons receive the same drawable, so the direction shows the same on
            // each.
            this.leftButton.setIcon(arrowDrawable);
            this.centerButton.setIcon(arrowDrawable);
            this.rightButton.setIcon(arrowDrawable);
        }
        if ((dirtyFlags & 0x114L) != 0L) {
            // centerButton follows the alphabetical flag. Selected is always the inverse of
            // visible.
            this.centerButton.setVisible(itemIsAlphabeticalSort);
            this.centerButton.setSelected(notItemIsAlphabeticalSort);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            // rightButton follows the updated-at flag, in the same visible/selected pattern as the
            // other two buttons.
            this.rightButton.setVisible(itemIsUpdatedAtSort);
            this.rightButton.setSelected(notItemIsUpdatedAtSort);
        }
        // The children are rebound after their titles, icons and states have been pushed into
        // them.
        executeBindingsOn(centerButton);
        executeBindingsOn(leftButton);
        executeBindingsOn(rightButton);
    }
}
