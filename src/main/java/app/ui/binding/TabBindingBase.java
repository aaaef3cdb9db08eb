package app.ui.binding;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;
import r2.BindingComponent;

public abstract class TabBindingBase extends ViewDataBinding {
  /**
   * Boxed fields hold null until assigned, so any reader has to check for null before unboxing.
   */
  public Float mValue;
  public Integer mSecondTabsIndex;
  public Boolean mViewModelMode;

  public final TabLayout firstTabs;

  public final TabLayout secondTabs;

  public TabBindingBase(BindingComponent bindingComponent, View root,
                        TabLayout firstTabs, TabLayout secondTabs) {
    super(0, root, bindingComponent);
    this.firstTabs = firstTabs;
    this.secondTabs = secondTabs;
  }
}
