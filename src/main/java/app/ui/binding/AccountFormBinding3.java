/*
 * Holds the views of an account form layout for a subclass. The constructor receives the root plus
 * the already-bound child sections and custom form elements, stores each in a final field, and
 * reserves 14 observable slots in ViewDataBinding. The two view-model fields start unset and are
 * left for a subclass to assign.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.viewmodel2.DeviceViewModel;

import com.jalrezo.masterapp.customviews.customsection.CustomFormElementIconText;

public abstract class AccountFormBinding3 extends ViewDataBinding {
    /**
     * The two fields use DeviceViewModel types from different packages, app.viewmodel2 and
     * app.devices2. They are not interchangeable.
     */
    public DeviceViewModel mPhotoUpload;
    public app.devices2.DeviceViewModel mSaveState;
    public final BooleanBinding mHeaderSection;
    public final TextToggleBinding mEmailSection;
    public final TextToggleBinding mFullNameSection;
    public final ResultBindingBase mPhoneSection;
    public final ResultBindingBase mAddressSection;
    public final CustomFormElementIconText mEmailField;
    public final CustomFormElementIconText mFirstNameField;
    public final CustomFormElementIconText mLastNameField;
    public final CustomFormElementIconText mCompanyField;
    public final CustomFormElementIconText mCountryField;
    public final CustomFormElementIconText mNoteField;

    public AccountFormBinding3(DataBindingComponent bindingComponent,
                               View root,
                               BooleanBinding headerSection,
                               TextToggleBinding emailSection,
                               TextToggleBinding fullNameSection,
                               CustomFormElementIconText emailField,
                               ResultBindingBase phoneSection,
                               CustomFormElementIconText firstNameField,
                               CustomFormElementIconText lastNameField,
                               CustomFormElementIconText companyField,
                               ResultBindingBase addressSection,
                               CustomFormElementIconText countryField,
                               CustomFormElementIconText noteField) {
        // 14 is the number of local observable slots. Any localFieldId a subclass registers must
        // lie between 0 and 13.
        super(bindingComponent, root, 14);
        this.mHeaderSection = headerSection;
        this.mEmailSection = emailSection;
        this.mFullNameSection = fullNameSection;
        this.mEmailField = emailField;
        this.mPhoneSection = phoneSection;
        this.mFirstNameField = firstNameField;
        this.mLastNameField = lastNameField;
        this.mCompanyField = companyField;
        this.mAddressSection = addressSection;
        this.mCountryField = countryField;
        this.mNoteField = noteField;
    }
}
