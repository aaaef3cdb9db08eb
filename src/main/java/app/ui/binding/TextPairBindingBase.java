/*
 * Abstract base holding the two texts that a subclass binds; its constructor passes its arguments
 * on to ViewDataBinding in that class's order.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBindingBase extends ViewDataBinding {
  public String mPrimaryText;
  public String mSecondaryText;

  public abstract void setPrimaryText(String primaryText);

  public abstract void setSecondaryText(String secondaryText);

  public TextPairBindingBase(int localFieldCount, View root, Object bindingComponent) {
    super(bindingComponent, root, localFieldCount);
  }
}
