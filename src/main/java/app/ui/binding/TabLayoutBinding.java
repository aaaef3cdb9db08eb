/*
 * Sizes a tab strip from two Boolean variables: iconsEnabled picks the height dimension and
 * showPadding the top margin. The setters store the value, set a dirty bit and request a rebind.
 * executeBindings reads the values and applies them through AppUtils. Nothing is observed, so only
 * setter calls or invalidateAll cause a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.jalrezo.masterapp.AppResources;
import com.google.android.material.tabs.TabLayout;

import app.ui.widgets.AppUtils;
import androidx.databinding.DataBindingComponent;

public final class TabLayoutBinding extends TabLayoutBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view pager is found by id in entry 2.
        sViewsWithIds.put(AppResources.id.viewPager, 2);
    }

    /**
     * Bits: 0x1 iconsEnabled, 0x2 showPadding, 0x4 a full rebind.
     */
    public long dirtyFlags;

    public TabLayoutBinding(DataBindingComponent component, @NonNull View view, @NonNull TabLayout layout, @NonNull ViewPager2 pager) {
        super(component, view, layout, pager);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks, 0x5 and 0x6, so a full rebind sets both the height and the
            // margin.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (37 == variableId) {
            // Variable 37 is stored directly, while variable 134 goes through setShowPadding. Both
            // end with a dirty bit and a rebind request.
            iconsEnabled = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            notifyPropertyChanged(37);
            requestRebind();
        } else if (134 == variableId) {
            setShowPadding((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setShowPadding(@Nullable Boolean showPadding) {
        this.showPadding = showPadding;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(134);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there are no field changes to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean iconsEnabled = this.iconsEnabled;
        Boolean showPadding = this.showPadding;
        float padding = 0.0f;
        float height;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox treats a null Boolean as false, so an unset iconsEnabled gives the plain
            // tab height.
            boolean withIcons = safeUnbox(iconsEnabled);
            if ((dirtyFlags & 0x5L) != 0) {
                if (withIcons) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read iconsEnabled ? height_tab_layout_with_icons : height_tab_layout
            height = withIcons ? tabLayout.getResources().getDimension(AppResources.dimen.height_tab_layout_with_icons) : tabLayout.getResources().getDimension(AppResources.dimen.height_tab_layout);
        } else {
            height = 0.0f;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            boolean paddingEnabled = safeUnbox(showPadding);
            if ((dirtyFlags & 0x6L) != 0) {
                if (paddingEnabled) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read showPadding ? padding_standard : 0
            if (paddingEnabled) {
                // Without padding the margin stays 0. Example: showPadding null or false gives a
                // top margin of 0, and true gives padding_standard.
                padding = tabLayout.getResources().getDimension(AppResources.dimen.padding_standard);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The height is set only when iconsEnabled changed or on a full rebind (mask 0x5); the
            // margin uses mask 0x6.
            AppUtils.setViewHeight(this.tabLayout, height);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            AppUtils.setTopMargin(this.tabLayout, padding);
        }
        // batch finished
    }

}
