/*
 * Binds an ItemViewModel to a row: title and subtitle texts, their colors from the disabled flag,
 * and two icons reflecting selection. setItem and onFieldChange set dirty bits (1 selected, 2
 * disabled, 4 title, 8 subtitle, 16 the item, 32 full invalidate). executeBindings snapshots and
 * clears them under the lock, re-reads only the affected observables and writes only the affected
 * views. Bits 64 and above are set only in the local copy during a pass to record which branch a
 * value took, and vanish when it ends.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.devices2.ItemViewModel;
import app.ui.widgets.AppUtils;
import com.jalrezo.masterapp.R;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemDetailBindingImpl extends ItemDetailBinding {
    public long mDirtyFlags;
    /**
     * Icon at view index 3, shown only when the item is neither selected nor disabled.
     */
    public final ImageView mboundView3;
    /**
     * Icon at view index 4, shown only when the item is selected and not disabled.
     */
    public final ImageView mboundView4;

    public ItemDetailBindingImpl(View view) {
        // mapBindings gathers the layout's five bound views into an array by index; index 2 is the
        // title and index 1 the subtitle.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, null));
    }

    // Split out so the mapped views can be passed to the super constructor
    private ItemDetailBindingImpl(View view, Object[] views) {
        super(null, view, (RelativeLayout) views[0], (TextView) views[2], (TextView) views[1]);
        // All bits stay set until invalidateAll() below narrows the flags to 32.
        this.mDirtyFlags = -1L;
        // The view tags are cleared once each view is held in a field.
        this.layout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ImageView imageView = (ImageView) views[3];
        this.mboundView3 = imageView;
        imageView.setTag(null);
        ImageView imageView2 = (ImageView) views[4];
        this.mboundView4 = imageView2;
        imageView2.setTag(null);
        // Marks the root view with this binding so it can be found from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override // ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ItemViewModel itemViewModel = this.item;
        String subtitleText = null;
        ObservableBoolean disabledState = null;
        boolean selected;
        boolean notSelected;
        boolean disabled;
        int subtitleColor;
        int titleColor;
        String titleText;
        // 51 (selected, disabled, item, invalidate) drives the icons, 50 the colors, 52 the title
        // and 56 the subtitle; each includes 16 and 32, so a new item or invalidateAll refreshes
        // every group.
        if ((63 & dirtyFlags) != 0) {
            long selectedFlags = dirtyFlags & 51;
            if (selectedFlags != 0) {
                ObservableBoolean selectedState;
                if (itemViewModel != null) {
                    selectedState = itemViewModel.selected;
                } else {
                    selectedState = null;
                }
                updateRegistration(0, selectedState);
                if (selectedState != null) {
                    selected = selectedState.get();
                } else {
                    selected = false;
                }
                if (selectedFlags != 0) {
                    // Selected sets 2048 and 4096, unselected sets 1024 and 8192; the later test
                    // uses 10240 (2048|8192), so once this block runs the icon block's disabled
                    // read always follows.
                    dirtyFlags |= selected ? 2048L : 1024L;
                }
                notSelected = !selected;
                if ((dirtyFlags & 51) != 0) {
                    dirtyFlags |= !selected ? 8192L : 4096L;
                }
            } else {
                notSelected = false;
                selected = false;
            }
            long disabledFlags = dirtyFlags & 50;
            if (disabledFlags != 0) {
                if (itemViewModel != null) {
                    disabledState = itemViewModel.disabled;
                } else {
                    disabledState = null;
                }
                updateRegistration(1, disabledState);
                if (disabledState != null) {
                    disabled = disabledState.get();
                } else {
                    disabled = false;
                }
                if (disabledFlags != 0) {
                    if (disabled) {
                        dirtyFlags |= 640;
                    } else {
                        dirtyFlags |= 320;
                    }
                }
                // Disabled rows use fontGhostSmallButtonDisabled for both texts; otherwise the
                // title uses fontSecond and the subtitle fontBody.
                subtitleColor = ViewDataBinding.getColorFromResource(this.subtitleView, disabled ? R.color.fontGhostSmallButtonDisabled : R.color.fontBody);
                titleColor = ViewDataBinding.getColorFromResource(this.titleView, disabled ? R.color.fontGhostSmallButtonDisabled : R.color.fontSecond);
            } else {
                disabledState = null;
                disabled = false;
                subtitleColor = 0;
                titleColor = 0;
            }
            if ((dirtyFlags & 52) != 0) {
                ObservableField titleField;
                if (itemViewModel != null) {
                    titleField = itemViewModel.title;
                } else {
                    titleField = null;
                }
                updateRegistration(2, titleField);
                if (titleField != null) {
                    titleText = (String) titleField.get();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 56) != 0) {
                ObservableField subtitleField;
                if (itemViewModel != null) {
                    subtitleField = itemViewModel.subtitle;
                } else {
                    subtitleField = null;
                }
                updateRegistration(3, subtitleField);
                if (subtitleField != null) {
                    subtitleText = (String) subtitleField.get();
                }
            }
        } else {
            subtitleText = null;
            titleText = null;
            notSelected = false;
            disabled = false;
            selected = false;
            subtitleColor = 0;
            titleColor = 0;
        }
        boolean showUnselectedIcon;
        // When the colors block was skipped (for example only bit 1 fired, since 1 is not in 50),
        // disabledState is still null here and this is the read that supplies disabled; otherwise
        // the same observable is registered again under id 1.
        if ((10240 & dirtyFlags) != 0) {
            if (itemViewModel != null) {
                disabledState = itemViewModel.disabled;
            }
            updateRegistration(1, disabledState);
            if (disabledState != null) {
                disabled = disabledState.get();
            }
            if ((dirtyFlags & 50) != 0) {
                if (disabled) {
                    dirtyFlags |= 640;
                } else {
                    dirtyFlags |= 320;
                }
            }
            showUnselectedIcon = !disabled;
        } else {
            showUnselectedIcon = false;
        }
        long iconFlags = 51 & dirtyFlags;
        boolean showSelectedIcon;
        if (iconFlags != 0) {
            // Example: selected true and disabled false gives showSelectedIcon true and
            // showUnselectedIcon false, so view 4 shows and view 3 is gone; disabled true hides
            // both. With a null item both flags read false, so only the unselected icon shows.
            showSelectedIcon = selected ? showUnselectedIcon : false;
            if (!notSelected) {
                showUnselectedIcon = false;
            }
        } else {
            showUnselectedIcon = false;
            showSelectedIcon = false;
        }
        if ((dirtyFlags & 52) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        // Both colors come from the one disabled read, so they are written together.
        if ((50 & dirtyFlags) != 0) {
            this.titleView.setTextColor(titleColor);
            this.subtitleView.setTextColor(subtitleColor);
        }
        if ((dirtyFlags & 56) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        if (iconFlags != 0) {
            AppUtils.setVisibleOrGone(this.mboundView3, showUnselectedIcon);
            AppUtils.setVisibleOrGone(this.mboundView4, showSelectedIcon);
        }
    }

    @Override // ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 32 is in every mask, so the next pass re-reads all four observables and rewrites
            // every view.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n sets bit 1<<n (0 selected, 1 disabled, 2 title, 3 subtitle, 4 the item)
        // only when fieldId is 0; any other id or fieldId returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.mDirtyFlags |= 16;
                            }
                            return true;
                        }
                        return false;
                    } else if (fieldId != 0) {
                        return false;
                    } else {
                        synchronized (this) {
                            this.mDirtyFlags |= 8;
                        }
                        return true;
                    }
                } else if (fieldId != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
            } else if (fieldId != 0) {
                return false;
            } else {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override // ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 137 is accepted, cast to ItemViewModel.
        if (137 == variableId) {
            setItem((ItemViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override // app.ui.binding.ItemDetailBinding
    public void setItem(ItemViewModel itemViewModel) {
        // Registering the item under id 4 routes its own notifications to bit 16; setting 16 here,
        // which is in every mask, makes the next pass re-read everything from the new item.
        updateRegistration(4, itemViewModel);
        this.item = itemViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
}
