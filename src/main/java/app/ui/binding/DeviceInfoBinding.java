/*
 * Binds a device info item. The device type chooses the icon, the title and selected flag build
 * the description text, and the view model's loading flag switches between the progress bar and
 * the label. Each setter records its own dirty bit (4 type, 8 title, 16 selected, 2 view model, 1
 * loading flag) and requests a rebind. executeBindings() snapshots and clears the bits, derives
 * values only for masks that meet a set bit, then writes those views. Bit 32 is the full refresh,
 * and every mask includes it.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrezo.masterapp.AppResources;
import com.jalrezo.masterapp.enums.DeviceType;

import app.status.StatusViewModel;
import app.ui.widgets.AppUtils;

public final class DeviceInfoBinding extends DeviceItemBinding {
	/**
	 * Maps the scroll view and container ids to slots 5 and 6 of the seven-slot array that
	 * mapBindings fills.
	 */
	public static final SparseIntArray sViewsWithIds;
	/**
	 * Every bit starts set, but the constructor's invalidateAll() then replaces the value with 32.
	 */
	public long mDirtyFlags = -1L;
	public final TextView descriptionView;
	public final ProgressBar progressBar;

	static {
		SparseIntArray viewsWithIds = new SparseIntArray();
		sViewsWithIds = viewsWithIds;
		viewsWithIds.put(AppResources.id.scrollView, 5);
		viewsWithIds.put(AppResources.id.container, 6);
	}

	public DeviceInfoBinding(View root) {
		// mapBindings fills seven slots; the private constructor casts slots 0 to 4 to views, and
		// slots 5 and 6 are the ids listed in sViewsWithIds.
		this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
	}

	private DeviceInfoBinding(View root, Object[] bindings) {
		super(null, root,
				(ImageView) bindings[1], (TextView) bindings[3]
		);
		// Clearing each view's tag removes the marker mapBindings matched on, and the
		// invalidateAll() call at the end schedules the first full draw.
		iconView.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		descriptionView = (TextView) bindings[2];
		descriptionView.setTag(null);
		progressBar = (ProgressBar) bindings[4];
		progressBar.setTag(null);
		labelView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	private boolean onChangeDeviceInfo(StatusViewModel deviceInfo, int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				mDirtyFlags |= 2L;
				return true;
			}
		}
	}

	private boolean onChangeDeviceInfoFlag(androidx.databinding.ObservableBoolean loadingFlag, int fieldId) {
		if (fieldId != 0) {
			return false;
		} else {
			synchronized (this) {
				mDirtyFlags |= 1L;
				return true;
			}
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		DeviceType deviceType = this.deviceType;
		String title = this.title;
		Boolean selected = this.selected;
		StatusViewModel deviceInfo = this.deviceInfo;
		// Example: after invalidateAll() the flags are 0x20, which meets mask 0x24, so the icon is
		// rebuilt from the device type. A null type yields a null drawable.
		Drawable drawable = (dirtyFlags & 0x24L) != 0L && deviceType != null ? deviceType.image(getRoot().getContext()) : null;
		long selectedDirty = dirtyFlags & 0x38L;
		boolean loading = false;
		boolean isSelected;
		// Title (8), selected (16) and full refresh (32) form mask 0x38. A null selected unboxes
		// to false and so adds 0x40.
		if (selectedDirty != 0L) {
			isSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
			if (selectedDirty != 0L) {
				// 0x80 picks the bootloader-mode text, 0x40 the normal one
				if (isSelected) {
					dirtyFlags |= 0x80L;
				} else {
					dirtyFlags |= 0x40L;
				}
			}
		} else {
			isSelected = false;
		}
		long loadingDirty = dirtyFlags & 0x23L;
		boolean notLoading;
		if (loadingDirty != 0L) {
			androidx.databinding.ObservableBoolean loadingFlag;
			if (deviceInfo != null) {
				loadingFlag = deviceInfo.loading;
			} else {
				loadingFlag = null;
			}
			// Registers slot 0 on the current view model's loading flag, which moves the observer
			// whenever the view model changes. With no view model, loading stays false, so the
			// progress bar hides and the label shows.
			updateRegistration(0, loadingFlag);
			if (loadingFlag != null) {
				loading = loadingFlag.get();
			}
			notLoading = !loading;
		} else {
			notLoading = false;
		}
		String blModeText;
		String normalText;
		if ((dirtyFlags & 0xc0L) != 0L) {
			blModeText = (dirtyFlags & 0x80L) != 0L
					? descriptionView.getResources().getString(AppResources.string.need_to_update_bl_mode_description_screen, title) : null;
			normalText = (dirtyFlags & 0x40L) != 0L
					? descriptionView.getResources().getString(AppResources.string.need_to_update_description_screen, title) : null;
		} else {
			normalText = null;
			blModeText = null;
		}
		// Example: with selected true and a title T, 0x80 is set, so the description becomes the
		// bootloader-mode string formatted with T. When mask 0x38 is clear the local text becomes
		// null, but it is not applied.
		long descriptionDirty = 0x38L & dirtyFlags;
		if (descriptionDirty != 0L) {
			if (isSelected) {
				normalText = blModeText;
			}
		} else {
			normalText = null;
		}
		if ((dirtyFlags & 0x24L) != 0L) {
			iconView.setImageDrawable(drawable);
		}
		if (descriptionDirty != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(descriptionView, normalText);
		}
		if (loadingDirty != 0L) {
			AppUtils.setVisibleOrGone(progressBar, loading);
			AppUtils.setVisibleOrGone(labelView, notLoading);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags == 0L) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 32L;
		}

		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		if (localFieldId != 0) {
			if (localFieldId != 1) {
				return false;
			} else {
				return this.onChangeDeviceInfo((StatusViewModel) object, fieldId);
			}
		} else {
			return this.onChangeDeviceInfoFlag((androidx.databinding.ObservableBoolean) object, fieldId);
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean handled;
		// Ids 28, 27 and 48 go through the typed setters. 137 stores the view model and registers
		// it in slot 1, and any other id returns false.
		if (28 == variableId) {
			this.setDeviceType((DeviceType) variable);
		} else if (27 == variableId) {
			this.setTitle((String) variable);
		} else if (48 == variableId) {
			this.setSelected((Boolean) variable);
		} else {
			if (137 != variableId) {
				handled = false;
				return handled;
			}

			StatusViewModel viewModel = (StatusViewModel) variable;
			this.updateRegistration(1, viewModel);
			this.deviceInfo = viewModel;
			synchronized (this) {
				this.mDirtyFlags |= 2L;
			}

			this.notifyPropertyChanged(137);
			this.requestRebind();
		}

		handled = true;
		return handled;
	}

	@Override
	public void setDeviceType(DeviceType deviceType) {
		this.deviceType = deviceType;
		synchronized (this) {
			this.mDirtyFlags |= 4L;
		}

		this.notifyPropertyChanged(28);
		this.requestRebind();
	}

	@Override
	public void setSelected(Boolean selected) {
		this.selected = selected;
		synchronized (this) {
			this.mDirtyFlags |= 16L;
		}

		this.notifyPropertyChanged(48);
		this.requestRebind();
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
		synchronized (this) {
			this.mDirtyFlags |= 8L;
		}

		this.notifyPropertyChanged(27);
		this.requestRebind();
	}
}
