/*
 * Base binding for a layout made of a TabLayout and a ViewPager2. It holds the two views and the
 * showPadding and iconsEnabled variables that a subclass binds. It observes nothing, so subclasses
 * react only to setter calls.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class TabLayoutBindingBase extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public Boolean showPadding;
    public Boolean iconsEnabled;

    public TabLayoutBindingBase(DataBindingComponent component, @NonNull View itemView, @NonNull TabLayout layout, @NonNull ViewPager2 viewPager) {
        // Zero observable slots: this binding watches no model objects.
        super(component, itemView, 0);
        tabLayout = layout;
        this.viewPager = viewPager;
    }

    public abstract void setShowPadding(@Nullable Boolean padding);

}
