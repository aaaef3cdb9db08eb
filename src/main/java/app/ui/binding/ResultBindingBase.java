/*
 * Abstract base for a result row. It keeps the row's views (title and unit texts, icon and arrow
 * images, and an included TextBinding for the badge) and the eight values bound to them.
 * ResultBadgeBinding implements the six abstract setters by storing the value, setting a dirty bit
 * and requesting a rebind. One observable slot is reserved for the included binding.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ResultBindingBase extends androidx.databinding.ViewDataBinding {
	public final ImageView arrowView;
	public final TextView titleText;
	public final ImageView iconView;
	public final TextView unitText;
	public final TextBinding badgeBinding;

	public Boolean highlighted;
	public Boolean badgeVisible;
	public String unitLabel;
	public Boolean valueVisible;
	/**
	 * ResultBadgeBinding passes a nonzero value straight to setTextColor and treats 0 as a request
	 * for the fontThird color.
	 */
	public int textColorRes;
	public Boolean enabled;
	public Boolean showBadge;
	public String valueText;

	public ResultBindingBase(DataBindingComponent bindingComponent, View root, TextBinding badgeBinding, TextView titleText, TextView unitText, ImageView iconView, ImageView arrowView) {
		super(bindingComponent, root, 1);
		this.badgeBinding = badgeBinding;
		this.titleText = titleText;
		this.unitText = unitText;
		this.iconView = iconView;
		this.arrowView = arrowView;
	}

	public abstract void setBadgeVisible(Boolean badgeVisible);

	public abstract void setUnitLabel(String unitLabel);

	public abstract void setValueVisible(Boolean valueVisible);

	public abstract void setTextColorRes(int textColorRes);

	public abstract void setShowBadge(Boolean showBadge);

	public abstract void setValueText(String valueText);
}
