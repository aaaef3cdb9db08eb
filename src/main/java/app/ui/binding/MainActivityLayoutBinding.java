/*
 * Concrete main activity binding whose layout has no bound expressions, so executeBindings only
 * clears dirtyFlags. The flag bits still track a view model change (0x1) and invalidateAll (0x2).
 * hasPendingBindings therefore reports true until the next pass clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.jalrezo.masterapp.AppResources;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.di.MainViewModel;
import androidx.databinding.DataBindingComponent;

public final class MainActivityLayoutBinding extends MainActivityBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Pairs six layout view ids with indices 1 to 6, from the action bar to the non-sticky
        // toast container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.actionBar, 1);
        sViewsWithIds.put(AppResources.id.navHostContainer, 2);
        sViewsWithIds.put(AppResources.id.bottomNav, 3);
        sViewsWithIds.put(AppResources.id.activity_main_custom_toast_container, 4);
        sViewsWithIds.put(AppResources.id.activity_main_sticky_toast_container, 5);
        sViewsWithIds.put(AppResources.id.activity_main_non_sticky_toast_container, 6);
    }

    /**
     * Starts at 0, so hasPendingBindings is false until invalidateAll or a model change sets a
     * bit.
     */
    public long dirtyFlags;

    public MainActivityLayoutBinding(DataBindingComponent _bindingComponent, View root, AppBarBinding actionBarBinding, FrameLayout navHostContainer, CoordinatorLayout coordinator, FrameLayout customToastContainer, BottomNavigationView bottomNav, FragmentContainerView navHost) {
        super(_bindingComponent, root, actionBarBinding, navHostContainer, coordinator, customToastContainer, bottomNav, navHost);
    }

    @Override
    public final void executeBindings() {
        // Nothing in the layout depends on a variable, so a pass only resets the flags.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 and schedules a pass, which clears it again.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((MainViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModel(MainViewModel ViewModel, int fieldId) {
        // Only a whole-object change (fieldId 0) marks bit 0x1; property-specific changes return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (137 == variableId) {
            // The view model is only type-checked; nothing is bound from it.
            MainViewModel viewModel = (MainViewModel) variable;
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
