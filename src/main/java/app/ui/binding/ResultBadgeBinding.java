/*
 * Binds a result row with an included badge layout. Value text, unit label, a text color and the
 * enabled and highlighted flags decide how titleText is drawn, while three Booleans show or hide
 * the badge, the icon and the arrow. Each variable has its own dirty bit (2 enabled, 4 show badge,
 * 8 value text, 16 value visible, 32 color, 64 unit, 128 badge visible, 256 highlighted), and bit
 * 512 is the full refresh included in every mask. executeBindings() snapshots and clears the bits,
 * updates only the affected views, then runs the included badge binding's pending work.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.jalrezo.masterapp.AppResources;

import app.ui.widgets.AppUtils;

public final class ResultBadgeBinding extends ResultBindingBase {
	/**
	 * Layout index 0 includes the badge layout into slot 5 of the mapped views.
	 */
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Starts at 0, and the constructor does not call invalidateAll(), so nothing is drawn until invalidateAll() or a
	 * setter runs.
	 */
	public long mDirtyFlags;

	static {
		androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
		sIncludes = includes;
		includes.setIncludes(0, new String[]{"layout_badge_view"}, new int[]{5}, new int[]{AppResources.layout.layout_badge_view});
	}

	public ResultBadgeBinding(DataBindingComponent bindingComponent, View root, TextBinding badgeBinding, TextView titleText, TextView unitText, ImageView iconView, ImageView arrowView) {
		super(bindingComponent, root, badgeBinding, titleText, unitText, iconView, arrowView);
	}

	/**
	 * Slot 0 watches the included badge binding; a whole-object change on it marks bit 1 and leads
	 * to a rebind.
	 */
	private boolean onChangeBadgeBinding(TextBinding badgeBinding, int fieldId) {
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
		Boolean enabled = this.enabled;
		Boolean showBadge = this.showBadge;
		String valueText = this.valueText;
		Boolean valueVisible = this.valueVisible;
		int textColor = this.textColorRes;
		String unitLabel = this.unitLabel;
		Boolean badgeVisible = this.badgeVisible;
		Boolean highlighted = this.highlighted;
		boolean useDefaultColor = true;
		boolean isEnabled;
		boolean isHighlighted;
		boolean hasValueText;
		// Enabled (2), value text (8), highlighted (256) and refresh (512) all feed
		// setTextDimmingLastChar, so any one of them recomputes all three inputs. Null Booleans
		// unbox to false.
		if ((dirtyFlags & 0x30aL) != 0L) {
			isEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
			isHighlighted = androidx.databinding.ViewDataBinding.safeUnbox(highlighted);
			// A null value text counts as present: null gives isEmpty false, so titleText stays
			// visible, while an empty string hides it.
			hasValueText = (dirtyFlags & 0x208L) != 0L ? !(valueText != null ? valueText.isEmpty() : false) : false;
		} else {
			isEnabled = false;
			isHighlighted = false;
			hasValueText = false;
		}
		boolean arrowVisible = (dirtyFlags & 0x204L) != 0L ? androidx.databinding.ViewDataBinding.safeUnbox(showBadge) : false;
		// The icon shows when valueVisible is false or null, the reverse of the flag.
		boolean iconVisible = (dirtyFlags & 0x210L) != 0L ? !androidx.databinding.ViewDataBinding.safeUnbox(valueVisible) : false;
		long colorDirty = dirtyFlags & 0x220L;
		if (colorDirty != 0L) {
			// a color of 0 falls back to the theme's third font color
			if (textColor != 0) {
				useDefaultColor = false;
			}
			if (colorDirty != 0L) {
				dirtyFlags |= useDefaultColor ? 2048L : 1024L;
			}
		} else {
			useDefaultColor = false;
		}
		long unitDirty = dirtyFlags & 0x240L;
		long badgeDirty = dirtyFlags & 0x280L;
		boolean isBadgeVisible = badgeDirty != 0L ? androidx.databinding.ViewDataBinding.safeUnbox(badgeVisible) : false;
		long textColorDirty = dirtyFlags & 0x220L;
		// Example: textColorRes 0 keeps useDefaultColor true, and the color is read from
		// fontThird. Any other value is passed straight to setTextColor as the color.
		if (textColorDirty != 0L) {
			if (useDefaultColor) {
				TextView title = this.titleText;
				textColor = getColorFromResource(title, AppResources.color.fontThird);
			}
		} else {
			textColor = 0;
		}

		if (badgeDirty != 0L) {
			AppUtils.setVisibleOrGone(badgeBinding.getRoot(), isBadgeVisible);
		}

		if ((dirtyFlags & 0x208L) != 0L) {
			AppUtils.setVisibleOrGone(this.titleText, hasValueText);
		}

		if (textColorDirty != 0L) {
			this.titleText.setTextColor(textColor);
		}

		if ((0x30aL & dirtyFlags) != 0L) {
			AppUtils.setTextDimmingLastChar(this.titleText, valueText, isEnabled, isHighlighted);
		}

		if (unitDirty != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(unitText, unitLabel);
		}

		if ((dirtyFlags & 0x210L) != 0L) {
			AppUtils.setVisibleOrGone(iconView, iconVisible);
		}

		if ((dirtyFlags & 0x204L) != 0L) {
			AppUtils.setVisibleOrGone(arrowView, arrowVisible);
		}

		// Runs the included badge binding after this one, so its pending changes are drawn in the
		// same pass.
		executeBindingsOn(this.badgeBinding);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}

		// Pending work in the included badge binding also counts, so a clean parent with a dirty
		// child still reports true.
		if (this.badgeBinding.hasPendingBindings()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 512L;
		}

		// Invalidates the included binding too, so a full refresh also redraws the badge.
		this.badgeBinding.invalidateAll();
		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		if (localFieldId != 0) {
			return false;
		} else {
			return this.onChangeBadgeBinding((TextBinding) object, fieldId);
		}
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner owner) {
		super.setLifecycleOwner(owner);
		// Passes the owner on to the included binding so it observes with the same lifecycle.
		this.badgeBinding.setLifecycleOwner(owner);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean handled;
		// Ids 55 (enabled) and 96 (highlighted) set fields directly, with bits 2 and 256. The
		// other six ids go through setters, and unknown ids return false.
		if (55 == variableId) {
			this.enabled = (Boolean) variable;
			synchronized (this) {
				this.mDirtyFlags |= 2L;
			}

			this.notifyPropertyChanged(55);
			this.requestRebind();
		} else if (58 == variableId) {
			this.setShowBadge((Boolean) variable);
		} else if (95 == variableId) {
			this.setValueText((String) variable);
		} else if (40 == variableId) {
			this.setValueVisible((Boolean) variable);
		} else if (97 == variableId) {
			this.setTextColorRes((Integer) variable);
		} else if (35 == variableId) {
			this.setUnitLabel((String) variable);
		} else if (104 == variableId) {
			this.setBadgeVisible((Boolean) variable);
		} else {
			if (96 != variableId) {
				handled = false;
				return handled;
			}

			this.highlighted = (Boolean) variable;
			synchronized (this) {
				this.mDirtyFlags |= 256L;
			}

			this.notifyPropertyChanged(96);
			this.requestRebind();
		}

		handled = true;
		return handled;
	}

	@Override
	public void setBadgeVisible(Boolean badgeVisible) {
		this.badgeVisible = badgeVisible;
		synchronized (this) {
			this.mDirtyFlags |= 128L;
		}

		this.notifyPropertyChanged(104);
		this.requestRebind();
	}

	@Override
	public void setShowBadge(Boolean showBadge) {
		this.showBadge = showBadge;
		synchronized (this) {
			this.mDirtyFlags |= 4L;
		}

		this.notifyPropertyChanged(58);
		this.requestRebind();
	}

	@Override
	public void setTextColorRes(int textColorRes) {
		this.textColorRes = textColorRes;
		synchronized (this) {
			this.mDirtyFlags |= 32L;
		}

		this.notifyPropertyChanged(97);
		this.requestRebind();
	}

	@Override
	public void setUnitLabel(String unitLabel) {
		this.unitLabel = unitLabel;
		synchronized (this) {
			this.mDirtyFlags |= 64L;
		}

		this.notifyPropertyChanged(35);
		this.requestRebind();
	}

	@Override
	public void setValueText(String valueText) {
		this.valueText = valueText;
		synchronized (this) {
			this.mDirtyFlags |= 8L;
		}

		this.notifyPropertyChanged(95);
		this.requestRebind();
	}

	@Override
	public void setValueVisible(Boolean valueVisible) {
		this.valueVisible = valueVisible;
		synchronized (this) {
			this.mDirtyFlags |= 16L;
		}

		this.notifyPropertyChanged(40);
		this.requestRebind();
	}
}
