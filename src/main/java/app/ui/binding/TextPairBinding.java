/*
 * Shows a primary text in the title view and a secondary text in the value view, and hides the
 * value view when the secondary text is null or empty. The two setters store plain strings and set
 * bits 0x2 and 0x1, and invalidateAll sets 0x4. executeBindings writes each view only when its own
 * bit or 0x4 is pending.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.widgets.AppUtils;
import androidx.databinding.ViewDataBinding;

public final class TextPairBinding extends TextPairBindingBase {
  /**
   * Holds -1 only until the constructor's invalidateAll call replaces it with 0x4.
   */
  public long mDirtyFlags = -1L;
  public final TextView titleView;
  public final TextView valueView;

  public TextPairBinding(View root) {
    // Three tagged slots: root 0, title 1 and value 2.
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
  }

  private TextPairBinding(View root, Object[] bindings) {
    // No observable slots and no binding component are needed, since both variables are plain
    // strings.
    super(0, root, null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    this.valueView = (TextView) bindings[2];
    this.valueView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // 132 is the secondary text and 131 the primary; the cast throws ClassCastException for a
    // value that is not a String.
    if (132 == variableId) {
      setSecondaryText((String) variable);
    }
    else {
      if (131 != variableId) {
        return false;
      }
      setPrimaryText((String) variable);
    }
    return true;
  }

  @Override
  public final void setPrimaryText(String primaryText) {
    this.mPrimaryText = primaryText;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(131);
    requestRebind();
  }

  @Override
  public final void setSecondaryText(String secondaryText) {
    this.mSecondaryText = secondaryText;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(132);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    String secondaryText = mSecondaryText;
    String primaryText = mPrimaryText;
    long secondaryFlags = dirtyFlags & 0x5L;
    // Example: "" or null sets the text and then hides the value view; "5 ml" sets the text and
    // shows the view.
    boolean hasSecondaryText = secondaryFlags != 0L ? !TextUtils.isEmpty(secondaryText) : false;

    if ((dirtyFlags & 0x6L) != 0L) {
        TextViewBindingAdapter.setText(this.titleView, primaryText);
    }
    if (secondaryFlags != 0L) {
        TextViewBindingAdapter.setText(this.valueView, secondaryText);
        AppUtils.setVisibleOrGone(this.valueView, hasSecondaryText);
    }
  }
}
