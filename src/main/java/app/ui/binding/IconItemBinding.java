/*
 * Binds four plain values to a selectable row: an icon, a selected flag, a visible flag and a
 * title. Each setter stores its value, sets one dirty bit (0x1 icon, 0x2 selected, 0x4 visible,
 * 0x8 title) and requests a rebind, while 0x10 from invalidateAll marks all four. executeBindings
 * then updates only the views whose mask overlaps the pending bits; each mask pairs one variable
 * bit with 0x10.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.widgets.AppUtils;
import androidx.databinding.ViewDataBinding;

public final class IconItemBinding extends FormRowBinding {
  /**
   * Holds -1 only until the constructor's invalidateAll call replaces it with 0x10.
   */
  public long mDirtyFlags = -1L;
  public final TextView titleView;

  public IconItemBinding(View root) {
    // Four tagged slots: root layout 0, selection view 1, title 2 and icon 3.
    this(root, ViewDataBinding.mapBindings(null, root, 4, null, null));
  }

  private IconItemBinding(View root, Object[] bindings) {
    super(null, root
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[0]
        );
    this.selectionView.setTag(null);
    this.iconView.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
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
    // The casts throw ClassCastException for a value of the wrong type; null passes through and is
    // later unboxed as false.
    boolean variableSet = true;
    if (45 == variableId) {
      setIcon((Drawable) variable);
    }
    else if (46 == variableId) {
      setSelected((Boolean) variable);
    }
    else if (99 == variableId) {
      setVisible((Boolean) variable);
    }
    else if (122 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setIcon(Drawable icon) {
    this.mIcon = icon;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
    requestRebind();
  }

  @Override
  public final void setSelected(Boolean selected) {
    this.mSelected = selected;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(46);
    requestRebind();
  }

  @Override
  public final void setVisible(Boolean visible) {
    this.mVisible = visible;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(99);
    requestRebind();
  }

  @Override
  public final void setTitle(String title) {
    this.mTitle = title;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(122);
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
    Drawable icon = mIcon;
    Boolean selected = mSelected;
    Boolean visible = mVisible;
    String title = mTitle;
    int selectionVisibility = 0;
    // The icon shows only while the row is not selected; a null selected flag counts as false, so
    // the icon shows.
    boolean selectedNotSelected = (dirtyFlags & 0x12L) != 0L ? !ViewDataBinding.safeUnbox(selected) : false;

    long visibleFlags = dirtyFlags & 0x14L;
    if (visibleFlags != 0L) {
        boolean isVisible = ViewDataBinding.safeUnbox(visible);
        if (visibleFlags != 0L) {
            dirtyFlags |= isVisible ? 0x40L : 0x20L;
        }
        // Example: visible false or null makes the selection view INVISIBLE, which keeps its
        // space; true leaves 0, which is View.VISIBLE.
        if (!isVisible) {
            selectionVisibility = View.INVISIBLE;
        }
    }
    long titleFlags = dirtyFlags & 0x18L;
    if ((dirtyFlags & 0x14L) != 0L) {
        this.selectionView.setVisibility(selectionVisibility);
    }
    if ((dirtyFlags & 0x12L) != 0L) {
        AppUtils.setVisibleOrGone(this.iconView, selectedNotSelected);
    }
    if ((dirtyFlags & 0x11L) != 0L) {
        this.iconView.setImageDrawable(icon);
    }
    // The mask 0x18 rebinds the title only on a title change or a full invalidation.
    if (titleFlags != 0L) {
        TextViewBindingAdapter.setText(this.titleView, title);
    }
  }
}
