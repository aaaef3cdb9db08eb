/*
 * Abstract binding for the main activity layout that keeps its coordinator, toast containers,
 * bottom navigation, fragment host and the included app bar binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class MainActivityBinding extends ViewDataBinding {
    public final FrameLayout activityMainNonStickyToastContainer;
    public final CoordinatorLayout coordinator;
    public final FrameLayout customToastContainer;
    public final BottomNavigationView bottomNav;
    public final FragmentContainerView navHost;
    /**
     * Included binding for the top app bar, passed in as actionBarBinding.
     */
    public final AppBarBinding topBar;

    public MainActivityBinding(DataBindingComponent _bindingComponent, View root, AppBarBinding actionBarBinding, FrameLayout navHostContainer, CoordinatorLayout coordinator, FrameLayout customToastContainer, BottomNavigationView bottomNav, FragmentContainerView navHost) {
        // Passes 1 as the number of observable local fields.
        super(_bindingComponent, root, 1);
        this.topBar = actionBarBinding;
        // The constructor's navHostContainer argument is the view stored here.
        this.activityMainNonStickyToastContainer = navHostContainer;
        this.coordinator = coordinator;
        this.customToastContainer = customToastContainer;
        this.bottomNav = bottomNav;
        this.navHost = navHost;
    }
}
