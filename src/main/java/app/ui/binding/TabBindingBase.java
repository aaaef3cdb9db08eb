/*
 * Holds two TabLayout views and three boxed variables for subclass bindings; the super call passes
 * zero as the count of observed local fields, so none are tracked.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class TabBindingBase extends ViewDataBinding {
  public Float mValue;
  public Integer mSecondTabsIndex;
  public Boolean mViewModelMode;

  public final TabLayout firstTabs;

  public final TabLayout secondTabs;

  public TabBindingBase(DataBindingComponent bindingComponent, View root,
                        TabLayout firstTabs, TabLayout secondTabs) {
    super(bindingComponent, root, 0);
    this.firstTabs = firstTabs;
    this.secondTabs = secondTabs;
  }
}
