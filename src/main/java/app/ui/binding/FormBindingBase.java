/*
 * Holds the views of a card layout, including two nested ProDurationItemBinding rows, together
 * with the SubscriptionViewModel and SettingsState that a subclass binds. Subclasses implement
 * both setters and all binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.settings3.SettingsState;
import app.subscription.SubscriptionViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FormBindingBase extends ViewDataBinding {
  /**
   * Both variables are written only through the subclasses' setters; the getters return whatever
   * was stored last, or null before the first set.
   */
  public SubscriptionViewModel mModel;
  public SettingsState mHeaderModel;
  public final LinearLayout cardContainer;
  public final FrameLayout frameContainer;
  public final ImageButton actionButton;
  public final LinearLayout leftContainer;
  public final LinearLayout rightContainer;
  public final TextView labelView;
  /**
   * leftItem and rightItem are nested bindings for included layouts, so their own views are
   * reached through them rather than through this class.
   */
  public final ProDurationItemBinding leftItem;
  public final TextView subtitleView;
  public final LinearLayout footerContainer;
  public final TextView captionView;
  public final TextView detailView;
  public final ProDurationItemBinding rightItem;

  public FormBindingBase(DataBindingComponent bindingComponent, View root
    , LinearLayout cardContainer, FrameLayout frameContainer
    , ImageButton actionButton, LinearLayout leftContainer
    , LinearLayout rightContainer, TextView labelView
    , ProDurationItemBinding leftItem, TextView subtitleView
    , LinearLayout footerContainer, TextView captionView
    , TextView detailView, ProDurationItemBinding rightItem
  ) {
    // Five observable slots, so a subclass may register observed objects under local field ids 0
    // to 4.
    super(bindingComponent, root, 5);
    this.cardContainer = cardContainer;
    this.frameContainer = frameContainer;
    this.actionButton = actionButton;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.labelView = labelView;
    this.leftItem = leftItem;
    this.subtitleView = subtitleView;
    this.footerContainer = footerContainer;
    this.captionView = captionView;
    this.detailView = detailView;
    this.rightItem = rightItem;
  }

  public abstract void setModel(SubscriptionViewModel model);

  public SubscriptionViewModel getModel() {
    return mModel;
  }

  public abstract void setHeaderModel(SettingsState headerModel);

  public SettingsState getHeaderModel() {
    return mHeaderModel;
  }
}
