/*
 * Binds a result text item made of a root ConstraintLayout, an inner LinearLayout and title, value
 * and description texts. A MeasurementUnit status picks large or small sizing: the font, the text
 * size and the unit offset come from dimension resources, and the status also gives the root a
 * vertical offset. Booleans show or hide the root and the inner container, and the description
 * hides when its text is empty. Setters record bits 1, 2, 4, 8, 16 and 32 and request a rebind;
 * bit 64 is the full refresh. executeBindings() applies only the views whose masks meet the
 * snapshot.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrezo.masterapp.AppResources;
import com.jalrezo.masterapp.enums.FontEnum;

import app.ui.widgets.AppUtils;
import app.util.MeasurementUnit;

public final class ResultTextBinding extends ConstraintItemBinding {
	/**
	 * Starts with every bit set; the constructor's invalidateAll() then replaces the value with
	 * 64.
	 */
	public long mDirtyFlags = -1L;
	public final TextView descriptionView;

	public ResultTextBinding(View root) {
		// No id map is passed, so all five slots come from the layout's tagged views, and the
		// private constructor casts slots 0 to 4.
		this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, null));
	}

	private ResultTextBinding(View root, Object[] bindings) {
		super(root, (LinearLayout) bindings[1],
				(TextView) bindings[3], (TextView) bindings[2],
				(ConstraintLayout) bindings[0], null
		);
		descriptionView = (TextView) bindings[4];
		descriptionView.setTag(null);
		rootLayout.setTag(null);
		containerLayout.setTag(null);
		titleView.setTag(null);
		valueView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		String secondaryText = this.secondaryText;
		String tertiaryText = this.tertiaryText;
		String primaryText = this.primaryText;
		MeasurementUnit status = this.status;
		Boolean visible = this.visible;
		Boolean enabled = this.enabled;
		// A null tertiary text counts as present, so the description view stays visible with no
		// text; an empty string hides it.
		boolean hasDescription = (dirtyFlags & 0x42L) != 0L ? !(tertiaryText != null ? tertiaryText.isEmpty() : false) : false;
		long statusDirty = dirtyFlags & 0x48L;
		float offset = 0.0F;
		FontEnum font;
		float unitOffset;
		float textSize;
		if (statusDirty != 0L) {
			boolean large;
			// A null status gives offset 0 and takes the small branch: medium font, small unit
			// offset and small text size.
			if (status != null) {
				offset = status.offset;
				large = status.large;
			} else {
				large = false;
			}
			if (statusDirty != 0L) {
				dirtyFlags |= large ? 5376L : 2688L;
			}
			// Example: status.large true selects the tall font, the large unit offset and
			// text_size_measure_large; false selects the small dimensions.
			font = large ? FontEnum.rgTallFine : FontEnum.rgtMedium;
			unitOffset = large ? titleView.getResources().getDimension(AppResources.dimen.tool_result_unit_large_offset)
					: titleView.getResources().getDimension(AppResources.dimen.tool_result_unit_small_offset);
			Resources resources;
			int textSizeRes;
			if (large) {
				resources = titleView.getResources();
				textSizeRes = AppResources.dimen.text_size_measure_large;
			} else {
				resources = titleView.getResources();
				textSizeRes = AppResources.dimen.tool_result_unit_small;
			}
			textSize = resources.getDimension(textSizeRes);
		} else {
			font = null;
			offset = 0.0F;
			unitOffset = 0.0F;
			textSize = 0.0F;
		}
		long visibleDirty = dirtyFlags & 0x50L;
		boolean isVisible = visibleDirty != 0L ? androidx.databinding.ViewDataBinding.safeUnbox(visible) : false;
		long enabledDirty = dirtyFlags & 0x60L;
		// A null visible or enabled unboxes to false, which hides the root or the inner container.
		boolean isEnabled = enabledDirty != 0L ? androidx.databinding.ViewDataBinding.safeUnbox(enabled) : false;
		if ((dirtyFlags & 0x42L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(descriptionView, tertiaryText);
			AppUtils.setVisibleOrGone(descriptionView, hasDescription);
		}
		if ((0x48L & dirtyFlags) != 0L) {
			// Translations apply only when the build SDK is at least 11. Size and font are set
			// regardless.
			if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
				rootLayout.setTranslationY(offset);
				titleView.setTranslationY(unitOffset);
			}
			// unit 0 is pixels
			titleView.setTextSize(0, textSize);
			AppUtils.applyFont(titleView, font);
		}
		if (visibleDirty != 0L) {
			AppUtils.setVisibleOrGone(rootLayout, isVisible);
		}
		if (enabledDirty != 0L) {
			AppUtils.setVisibleOrGone(containerLayout, isEnabled);
		}
		// Bit 1, set by setPrimaryText, drives titleView through the secondaryText field, while
		// bit 4 from setSecondaryText drives valueView through primaryText.
		if ((0x41L & dirtyFlags) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, secondaryText);
		}
		if ((dirtyFlags & 0x44L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(valueView, primaryText);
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
			mDirtyFlags = 64L;
		}

		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered here, so every field change is ignored.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean handled;
		if (92 == variableId) {
			this.setPrimaryText((String) variable);
		} else if (26 == variableId) {
			this.setTertiaryText((String) variable);
		} else if (93 == variableId) {
			this.setSecondaryText((String) variable);
		} else if (20 == variableId) {
			this.setStatus((MeasurementUnit) variable);
		} else if (102 == variableId) {
			this.setVisible((Boolean) variable);
		} else {
			if (119 != variableId) {
				handled = false;
				return handled;
			}

			this.setEnabled((Boolean) variable);
		}

		handled = true;
		return handled;
	}

	@Override
	public void setPrimaryText(String text) {
		// Stores into secondaryText, which executeBindings writes to titleView.
		this.secondaryText = text;
		synchronized (this) {
			this.mDirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(92);
		this.requestRebind();
	}

	@Override
	public void setSecondaryText(String text) {
		// Stores into primaryText, which executeBindings writes to valueView.
		this.primaryText = text;
		synchronized (this) {
			this.mDirtyFlags |= 4L;
		}

		this.notifyPropertyChanged(93);
		this.requestRebind();
	}

	@Override
	public void setStatus(MeasurementUnit status) {
		this.status = status;
		synchronized (this) {
			this.mDirtyFlags |= 8L;
		}

		this.notifyPropertyChanged(20);
		this.requestRebind();
	}

	@Override
	public void setTertiaryText(String text) {
		this.tertiaryText = text;
		synchronized (this) {
			this.mDirtyFlags |= 2L;
		}

		this.notifyPropertyChanged(26);
		this.requestRebind();
	}

	@Override
	public void setVisible(Boolean visible) {
		this.visible = visible;
		synchronized (this) {
			this.mDirtyFlags |= 16L;
		}

		this.notifyPropertyChanged(102);
		this.requestRebind();
	}

	@Override
	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
		synchronized (this) {
			this.mDirtyFlags |= 32L;
		}

		this.notifyPropertyChanged(119);
		this.requestRebind();
	}
}
