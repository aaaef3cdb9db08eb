/*
 * Concrete binding for a scrollable list section that shows or hides the header and footer
 * layouts, each with its divider, from the two Boolean flags held by ListSectionBinding. Setters
 * store a flag, set its dirty bit and request a rebind; executeBindings reads the flags whose bits
 * are set and applies them. No observables are registered, so field changes never reach this
 * binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.widgets.AppUtils;

import com.jalrezo.masterapp.AppResources;

public final class RecyclerListBinding extends ListSectionBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        // Ids map views to slots 5 and 6; slots 0 to 4 are the other bound views, whose tags the
        // constructor clears.
        sViewsWithIds.put(AppResources.id.listContainer, 5);
        sViewsWithIds.put(AppResources.id.recyclerView, 6);
    }
    public final View firstDivider;
    public final View secondDivider;
    /**
     * Bits: 0x2 firstVisible, 0x4 secondVisible, 0x8 full rebind; -1 until the constructor's
     * invalidateAll sets 0x8.
     */
    public long mDirtyFlags = -1;

    public RecyclerListBinding(View root) {
        this(root, mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private RecyclerListBinding(View root, Object[] bindings) {
        // Slot 4 becomes headerLayout and slot 1 footerLayout; the recycler view comes from slot
        // 6.
        super(null, root, ((LinearLayout) bindings[4]), ((LinearLayout) bindings[1]), ((RecyclerView) bindings[6]));
        LinearLayout listContainer = (LinearLayout) bindings[5];

        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        nestedScrollView.setTag(null);

        firstDivider = (View) bindings[2];
        this.firstDivider.setTag(null);
        this.secondDivider = (View) bindings[3];
        this.secondDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.Boolean firstVisible = this.firstVisible;
        java.lang.Boolean secondVisible = this.secondVisible;

        // safeUnbox turns a null flag into false, so on the first pass, before either flag is set,
        // both layouts and both dividers are passed false.
        boolean firstVisibleGet = false;
        // 0xa is 0x8 plus 0x2 and 0xc is 0x8 plus 0x4, so each flag is applied on a full rebind or
        // after its own setter.
        if ((dirtyFlags & 0xaL) != 0) {
            firstVisibleGet = safeUnbox(firstVisible);
        }
        boolean secondVisibleGet = false;
        if ((dirtyFlags & 0xcL) != 0) {
            secondVisibleGet = safeUnbox(secondVisible);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // secondVisible drives the header and its divider; firstVisible, below, drives the
            // footer and its divider.
            AppUtils.setVisibleOrGone(this.headerLayout, secondVisibleGet);
            AppUtils.setVisibleOrGone(this.secondDivider, secondVisibleGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            AppUtils.setVisibleOrGone(this.footerLayout, firstVisibleGet);
            AppUtils.setVisibleOrGone(this.firstDivider, firstVisibleGet);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 73, 108 and 107 return true; only 108 and 107 change what is shown.
        if (73 == variableId) {
            // accepted but not bound in this layout
            Boolean value = (Boolean) variable;
        } else if (108 == variableId) {

            this.firstVisible = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(108);
            super.requestRebind();
        } else if (107 == variableId) {
            setSecondVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setSecondVisible(java.lang.Boolean SecondVisible) {

        this.secondVisible = SecondVisible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
}
