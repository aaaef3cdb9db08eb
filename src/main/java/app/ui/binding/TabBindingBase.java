package app.ui.binding;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import r2.BindingBase;
import r2.BindingComponent;

public abstract class TabBindingBase extends BindingBase {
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
