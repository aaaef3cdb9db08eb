/*
 * An abstract data binding for the manage-devices layout: the protected constructor stores the
 * included child bindings and form rows a subclass hands over and reserves fourteen observable
 * registrations in ViewDataBinding, while the two view model fields stay unset until a subclass
 * assigns them.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.devices2.DeviceViewModel;
import com.jalrezo.masterapp.customviews.customsection.CustomFormElementIconText;

/**
 * Binding of fragment_manage_devices: the connect and connected rows of EasyDens and SmartRef, the
 * add-new-device row and the device form rows. Variable 11 is the activity's device view model,
 * 137 the screen's.
 */
public abstract class DeviceFormBindingBase extends ViewDataBinding {
    /**
     * addNewDevice and the connect and connected fields hold bindings of included layouts, not
     * views; their child views are reached through those bindings.
     */
    public final BooleanBinding addNewDevice;
    public final TextToggleBinding easydensConnect;
    public final TextToggleBinding smartrefConnect;
    public final CustomFormElementIconText mEmailField;
    public final ResultBindingBase easydensConnected;
    public final CustomFormElementIconText mInfoField;
    public final CustomFormElementIconText mFirstNameField;
    public final CustomFormElementIconText mCompanyField;
    public final ResultBindingBase smartrefConnected;
    public final CustomFormElementIconText mCountryField;
    public final CustomFormElementIconText mNoteField;
    public DeviceViewModel mSaveState;
    /**
     * Fully qualified because this DeviceViewModel is a different class from the app.devices2 type
     * of mSaveState.
     */
    public app.viewmodel2.DeviceViewModel mPhotoUpload;

    /**
     * Six parameters share the CustomFormElementIconText type, so the compiler cannot catch
     * swapped arguments; callers must follow this order.
     */
    protected DeviceFormBindingBase(DataBindingComponent bindingComponent, View root,
            BooleanBinding addNewDevice, TextToggleBinding easydensConnect,
            TextToggleBinding smartrefConnect, CustomFormElementIconText emailField,
            ResultBindingBase easydensConnected, CustomFormElementIconText infoField,
            CustomFormElementIconText firstNameField, CustomFormElementIconText companyField,
            ResultBindingBase smartrefConnected, CustomFormElementIconText countryField,
            CustomFormElementIconText noteField) {
        // Registrations 0 to 13 are used by the binding.
        super(bindingComponent, root, 14);
        this.addNewDevice = addNewDevice;
        this.easydensConnect = easydensConnect;
        this.smartrefConnect = smartrefConnect;
        this.mEmailField = emailField;
        this.easydensConnected = easydensConnected;
        this.mInfoField = infoField;
        this.mFirstNameField = firstNameField;
        this.mCompanyField = companyField;
        this.smartrefConnected = smartrefConnected;
        this.mCountryField = countryField;
        this.mNoteField = noteField;
    }
}
