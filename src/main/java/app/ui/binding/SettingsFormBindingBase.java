/*
 * Only stores what its constructor receives. All binding logic, and any assignment of formModel,
 * lives in subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import settings.account.AccountSettingsViewModel;
import com.jalrezo.masterapp.customviews.customsection.CustomFormElementButton;
import com.jalrezo.masterapp.customviews.customsection.CustomFormElementSwitch;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a settings form, including seven nested ResultBindingBase rows, three
 * switches and two buttons. Subclasses bind formModel.
 */
public abstract class SettingsFormBindingBase extends ViewDataBinding {
  /**
   * Public and non-final with no setter here; it stays null until a subclass assigns it.
   */
  public AccountSettingsViewModel formModel;
  /**
   * The ResultBindingBase fields are nested bindings of included rows, so each row's own views and
   * variables are reached through that binding.
   */
  public final ResultBindingBase nameField;
  public final EditText inputField;
  public final ResultBindingBase unitField;
  public final TextView unitLabel;
  public final CustomFormElementSwitch enabledSwitch;
  public final TextView helperText;
  public final CustomFormElementSwitch visibleSwitch;
  public final CustomFormElementSwitch requiredSwitch;
  public final ResultBindingBase pickerField;
  public final ResultBindingBase rangeField;
  public final CustomFormElementButton primaryButton;
  public final CustomFormElementButton secondaryButton;
  public final ResultBindingBase extraField1;
  public final ResultBindingBase extraField2;
  public final ResultBindingBase extraField3;

  public SettingsFormBindingBase(DataBindingComponent bindingComponent, View root
    , ResultBindingBase nameField
    , EditText inputField, ResultBindingBase unitField
    , TextView unitLabel, CustomFormElementSwitch enabledSwitch
    , TextView helperText, CustomFormElementSwitch visibleSwitch
    , CustomFormElementSwitch requiredSwitch
    , ResultBindingBase pickerField
    , ResultBindingBase rangeField
    , CustomFormElementButton primaryButton
    , CustomFormElementButton secondaryButton
    , ResultBindingBase extraField1
    , ResultBindingBase extraField2
    , ResultBindingBase extraField3
  ) {
    // Ten observable slots, so a subclass may register observed objects under local field ids 0 to
    // 9.
    super(bindingComponent, root, 10);
    // Each view reference is stored exactly as given, with no null check, and is final from here
    // on.
    this.nameField = nameField;
    this.inputField = inputField;
    this.unitField = unitField;
    this.unitLabel = unitLabel;
    this.enabledSwitch = enabledSwitch;
    this.helperText = helperText;
    this.visibleSwitch = visibleSwitch;
    this.requiredSwitch = requiredSwitch;
    this.pickerField = pickerField;
    this.rangeField = rangeField;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.extraField1 = extraField1;
    this.extraField2 = extraField2;
    this.extraField3 = extraField3;
  }
}
