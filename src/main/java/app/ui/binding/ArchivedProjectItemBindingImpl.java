/*
 * Binds a menu of five included form rows. The first and second rows get fixed titles and icons;
 * the third, fourth and fifth show the created, name and updated sort fields, each with the shared
 * sort-direction arrow. State comes from a SortOptionState view model and a switchState Boolean.
 * Setters and onChange callbacks OR bits into mDirtyFlags, and executeBindings snapshots and
 * clears them, recomputing only values whose masks overlap the set bits. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings call all five rows without a null
 * check, so the rows must be present.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import app.brewing.SortOptionState;
import androidx.databinding.ViewDataBinding;
import app.ui.widgets.AppUtils;
import com.jalrezo.masterapp.R;
import androidx.core.content.ContextCompat;

public final class ArchivedProjectItemBindingImpl extends FormBinding
{

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static
    {
        // Eight slots: the LinearLayout in slot 1 hosts four popup-window row includes in slots 3,
        // 5, 6 and 7, and archivedLayout in slot 2 hosts a fifth include in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
                new String[]{"item_projects_list_view_popupwindow",
                             "item_projects_list_view_popupwindow",
                             "item_projects_list_view_popupwindow",
                             "item_projects_list_view_popupwindow"},
                new int[]{3,
                          5,
                          6,
                          7},
                new int[]{R.layout.item_projects_list_view_popupwindow,
                          R.layout.item_projects_list_view_popupwindow,
                          R.layout.item_projects_list_view_popupwindow,
                          R.layout.item_projects_list_view_popupwindow});
        sIncludes.setIncludes(2,
                new String[]{"item_projects_list_view_popupwindow"},
                new int[]{4},
                new int[]{R.layout.item_projects_list_view_popupwindow});
    }

    /**
     * The constructor's invalidateAll overwrites this with 0x800 before any pass.
     */
    public long mDirtyFlags = -1L;

    public final RelativeLayout archivedLayout;

    public ArchivedProjectItemBindingImpl(View view) {
        // Eight slots with the include table and no id-only views.
        this(view, ViewDataBinding.mapBindings(null, view, 8, sIncludes, null));
    }
    private ArchivedProjectItemBindingImpl(View view, Object[] bindings) {
        super(null, view, (FormRowBinding) bindings[4]
            , (FormRowBinding) bindings[3]
            , (RelativeLayout) bindings[0]
            , (FormRowBinding) bindings[6]
            , (FormRowBinding) bindings[5]
            , (FormRowBinding) bindings[7]
            );
        // Each included row present is registered as a child binding of this one.
        ViewDataBinding firstRow = this.mFirstRow;
        if (firstRow != null) {
            setContainedBinding(firstRow);
        }
        ViewDataBinding secondRow = this.mSecondRow;
        if (secondRow != null) {
            setContainedBinding(secondRow);
        }
        ((LinearLayout) bindings[1]).setTag(null);
        this.archivedLayout = (RelativeLayout) bindings[2];
        archivedLayout.setTag(null);
        mContainer.setTag(null);
        ViewDataBinding thirdRow = this.mThirdRow;
        if (thirdRow != null) {
            setContainedBinding(thirdRow);
        }
        ViewDataBinding fourthRow = this.mFourthRow;
        if (fourthRow != null) {
            setContainedBinding(fourthRow);
        }
        ViewDataBinding fifthRow = this.mFifthRow;
        if (fifthRow != null) {
            setContainedBinding(fifthRow);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x800 is part of every mask tested in executeBindings, so a full refresh recomputes
            // every value, including the static titles.
            mDirtyFlags = 0x800L;
        }
        mSecondRow.invalidateAll();
        mFirstRow.invalidateAll();
        mFourthRow.invalidateAll();
        mThirdRow.invalidateAll();
        mFifthRow.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mSecondRow.hasPendingBindings()) {
            return true;
        }
        if (mFirstRow.hasPendingBindings()) {
            return true;
        }
        if (mFourthRow.hasPendingBindings()) {
            return true;
        }
        if (mThirdRow.hasPendingBindings()) {
            return true;
        }
        if (mFifthRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 110 is the id for the view model and 4 the id for switchState; other ids are reported as
        // not set.
        if (110 == variableId) {
            setViewModel((SortOptionState) variable);
        }
        else if (4 == variableId) {
            setSwitchState((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(SortOptionState ViewModel) {
        // Registering in slot 1 routes field changes to onChangeViewModel. 0x2 is in all four
        // view-model masks, so replacing the model refreshes every sort row.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        requestRebind();
    }
    @Override
    public final void setSwitchState(Boolean SwitchState) {
        // switchState is stored but not observed; bit 0x40 is tested only by mask 0x840 for
        // archivedLayout.
        this.mSwitchState = SwitchState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mSecondRow.setLifecycleOwner(lifecycleOwner);
        mFirstRow.setLifecycleOwner(lifecycleOwner);
        mFourthRow.setLifecycleOwner(lifecycleOwner);
        mThirdRow.setLifecycleOwner(lifecycleOwner);
        mFifthRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // Slot 1 is the view model and the other slots are the five rows. The row slots set bits
        // 0x1, 0x4, 0x8, 0x10 and 0x20, which no mask in executeBindings tests; they only make the
        // binding report pending work.
        switch (index) {
            case 0 :
                return onChangeSecondRow((FormRowBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((SortOptionState) object, fieldId);
            case 2 :
                return onChangeFirstRow((FormRowBinding) object, fieldId);
            case 3 :
                return onChangeFourthRow((FormRowBinding) object, fieldId);
            case 4 :
                return onChangeThirdRow((FormRowBinding) object, fieldId);
            case 5 :
                return onChangeFifthRow((FormRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSecondRow(FormRowBinding SecondRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SortOptionState ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstRow(FormRowBinding FirstRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthRow(FormRowBinding FourthRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdRow(FormRowBinding ThirdRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFifthRow(FormRowBinding FifthRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so changes that arrive mid-pass
        // are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SortOptionState viewModel = this.mViewModel;
        Boolean switchState = this.mSwitchState;
        Drawable viewModelSortOrderAscendingDrawable = null;
        boolean viewModelSortByAlphabetical;
        boolean notViewModelSortByAlphabetical;
        boolean viewModelSortByLastUpdated;
        boolean notViewModelSortByLastUpdated;
        boolean viewModelSortByCreationDate;
        boolean notViewModelSortByCreationDate;

        // 0xf82 is the union of all view-model bits and 0x800; without any of them every sort flag
        // falls back to false.
        if ((dirtyFlags & 0xf82L) != 0) {
            if ((dirtyFlags & 0x882L) != 0) {
                // read viewModel.sortByAlphabetical
                viewModelSortByAlphabetical = viewModel != null ? viewModel.isAlphabeticalSort : false;
                notViewModelSortByAlphabetical = !viewModelSortByAlphabetical;
            }
            else {
                viewModelSortByAlphabetical = false;
                notViewModelSortByAlphabetical = false;
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                // read viewModel.sortByLastUpdated
                viewModelSortByLastUpdated = viewModel != null ? viewModel.isUpdatedAtSort : false;
                notViewModelSortByLastUpdated = !viewModelSortByLastUpdated;
            }
            else {
                viewModelSortByLastUpdated = false;
                notViewModelSortByLastUpdated = false;
            }
            if ((dirtyFlags & 0xa02L) != 0) {
                // read viewModel.sortByCreationDate
                viewModelSortByCreationDate = viewModel != null ? viewModel.isCreatedAtSort : false;
                notViewModelSortByCreationDate = !viewModelSortByCreationDate;
            }
            else {
                viewModelSortByCreationDate = false;
                notViewModelSortByCreationDate = false;
            }
            long sortOrderFlags = dirtyFlags & 0x902L;
            if (sortOrderFlags != 0) {
                // read viewModel.sortOrderAscending
                boolean viewModelSortOrderAscending = viewModel != null ? viewModel.isAscending : false;
                if (sortOrderFlags != 0) {
                    dirtyFlags |= viewModelSortOrderAscending ? 0x2000L : 0x1000L;
                }
                // read viewModel.sortOrderAscending ? @drawable/ic_baseline_keyboard_arrow_up : @drawable/ic_baseline_keyboard_arrow_down
                Context context;
                int arrowIcon;
                // When the sort is ascending the row shows the up arrow, otherwise the down arrow;
                // both are resolved from the root view's context.
                if (viewModelSortOrderAscending) {
                    context = getRoot().getContext();
                    arrowIcon = R.drawable.ic_baseline_keyboard_arrow_up;
                }
                else {
                    context = getRoot().getContext();
                    arrowIcon = R.drawable.ic_baseline_keyboard_arrow_down;
                }
                // One drawable instance is shared by the third, fourth and fifth rows.
                viewModelSortOrderAscendingDrawable = ContextCompat.getDrawable(context, arrowIcon);
            }
        }
        else {
            viewModelSortByAlphabetical = false;
            viewModelSortByLastUpdated = false;
            notViewModelSortByLastUpdated = false;
            viewModelSortByCreationDate = false;
            notViewModelSortByCreationDate = false;
            notViewModelSortByAlphabetical = false;
        }
        // switchState is read only when 0x40 or 0x800 is set; safeUnbox turns null into false, so
        // a null switchState counts as false for archivedLayout.
        long switchStateFlags = dirtyFlags & 0x840L;
        // read switchState
        boolean switchStateBoolean0 = switchStateFlags != 0 ? ViewDataBinding.safeUnbox(switchState) : false;
        // Titles and icons for the first two rows, and the titles of the sort rows, are fixed and
        // are set only on a full refresh.
        if ((dirtyFlags & 0x800L) != 0) {
            this.mFirstRow.setTitle(getRoot().getResources().getString(R.string.archive_title));
            this.mFirstRow.setIcon(ContextCompat.getDrawable(getRoot().getContext(), R.drawable.icv_outline_folder_24));
            this.mSecondRow.setTitle(getRoot().getResources().getString(R.string.create));
            this.mSecondRow.setIcon(ContextCompat.getDrawable(getRoot().getContext(), R.drawable.ic_projects_add));
            this.mThirdRow.setTitle(getRoot().getResources().getString(R.string.created));
            this.mFourthRow.setTitle(getRoot().getResources().getString(R.string.name));
            this.mFifthRow.setTitle(getRoot().getResources().getString(R.string.updated));
        }
        if (switchStateFlags != 0) {
            AppUtils.setVisibleOrGone(this.archivedLayout, switchStateBoolean0);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            // The row is visible when sorting by creation date and selected when not. For example,
            // isCreatedAtSort true gives setVisible(true) and setSelected(false).
            this.mThirdRow.setVisible(viewModelSortByCreationDate);
            this.mThirdRow.setSelected(notViewModelSortByCreationDate);
        }
        if ((dirtyFlags & 0x902L) != 0) {
            // A change in sort direction (field 6, bit 0x100) updates the arrow on all three sort
            // rows at once.
            this.mThirdRow.setIcon(viewModelSortOrderAscendingDrawable);
            this.mFourthRow.setIcon(viewModelSortOrderAscendingDrawable);
            this.mFifthRow.setIcon(viewModelSortOrderAscendingDrawable);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            this.mFourthRow.setVisible(viewModelSortByAlphabetical);
            this.mFourthRow.setSelected(notViewModelSortByAlphabetical);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.mFifthRow.setVisible(viewModelSortByLastUpdated);
            this.mFifthRow.setSelected(notViewModelSortByLastUpdated);
        }
        // The rows execute after this binding's setters, so their own bindings pick up the new
        // titles, icons and flags in the same pass.
        executeBindingsOn(mSecondRow);
        executeBindingsOn(mFirstRow);
        executeBindingsOn(mFourthRow);
        executeBindingsOn(mThirdRow);
        executeBindingsOn(mFifthRow);
    }
}
