/*
 * Abstract base that keeps the parameter editor views, namely the keyboard edit text and the
 * title, unit and error texts, along with the SettingsSyncViewModel variable. It reserves two
 * observable slots, which CustomParameterBinding uses for the text field (0) and the view model
 * (1).
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import app.viewmodel.SettingsSyncViewModel;
import com.jalrezo.masterapp.customviews.textviews.KeyboardEditText;

public abstract class ParameterBindingBase extends androidx.databinding.ViewDataBinding {
	public final KeyboardEditText valueInput;
	public final TextView titleText;
	public final TextView unitText;
	public final TextView errorText;
	public SettingsSyncViewModel viewModel;

	public ParameterBindingBase(DataBindingComponent bindingComponent, View root, KeyboardEditText valueInput, TextView titleText, TextView unitText, TextView errorText) {
		super(bindingComponent, root, 2);
		this.valueInput = valueInput;
		this.titleText = titleText;
		this.unitText = unitText;
		this.errorText = errorText;
	}
}
