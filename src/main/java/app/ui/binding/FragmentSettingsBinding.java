/*
 * Declares the shared shape of a form binding: eighteen final references to its views and row
 * objects, plus four mutable bound values. A subclass supplies the binding logic through the
 * ViewDataBinding contract and the three abstract setters, and it passes every reference to the
 * constructor, which stores them and does nothing else.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.subscription.SubscriptionViewModel;
import app.support3.SettingsViewModel;
import com.jalrezo.masterapp.account.AccountViewModel;
import com.jalrezo.masterapp.customviews.customsection.CustomFormElementIconText;
import com.jalrezo.masterapp.data.network.CloudEnvironment;

/**
 * Abstract base holding the view references of the account form. The bound values are left to
 * subclasses, which implement the three setters and write them into the matching fields.
 */
@SuppressWarnings("ALL")
public abstract class FragmentSettingsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The fields follow the constructor's parameter order one for one, so adding a view means
     * adding a field, a parameter and an assignment at matching positions.
     */
    public final CustomFormElementIconText headerField;
    public final LinearLayout imageContainer;
    public final ImageView addPictureImage;
    public final TextView infoText;
    public final CustomFormElementIconText nameField;
    /**
     * emailField, phoneField and the four detail rows all use the ResultBindingBase type, so a
     * change to that type affects all six rows at once.
     */
    public final ResultBindingBase emailField;
    public final ResultBindingBase phoneField;
    public final CustomFormElementIconText addressField;
    public final CustomFormElementIconText countryField;
    /**
     * dateField alone uses SwitchRowBinding and footerRow alone uses SingleTextBinding, so neither
     * can be handled through the ResultBindingBase rows.
     */
    public final SwitchRowBinding dateField;
    public final ResultBindingBase firstDetailRow;
    public final ResultBindingBase secondDetailRow;
    public final TextView fieldLabel;
    public final ResultBindingBase thirdDetailRow;
    public final CustomFormElementIconText firstExtraField;
    public final CustomFormElementIconText secondExtraField;
    public final ResultBindingBase fourthDetailRow;
    public final SingleTextBinding footerRow;
    /**
     * These four bound values are mutable and stay null until assigned. viewModel has no abstract
     * setter here, unlike the other three.
     */
    public AccountViewModel account;
    /**
     * Because no setter here writes viewModel, it can only be assigned directly through this
     * public field.
     */
    public SettingsViewModel viewModel;
    public CloudEnvironment cloudEnvironment;
    public SubscriptionViewModel imageSource;

    public abstract void setAccount(final AccountViewModel account);

    public abstract void setCloudEnvironment(final CloudEnvironment environment);

    public abstract void setImageSource(final SubscriptionViewModel imageSource);

    public FragmentSettingsBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final CustomFormElementIconText headerField,
            final LinearLayout imageContainer,
            final ImageView addPictureImage,
            final TextView infoText,
            final CustomFormElementIconText nameField,
            final ResultBindingBase emailField,
            final ResultBindingBase phoneField,
            final CustomFormElementIconText addressField,
            final CustomFormElementIconText countryField,
            final SwitchRowBinding dateField,
            final ResultBindingBase firstDetailRow,
            final ResultBindingBase secondDetailRow,
            final TextView fieldLabel,
            final ResultBindingBase thirdDetailRow,
            final CustomFormElementIconText firstExtraField,
            final CustomFormElementIconText secondExtraField,
            final ResultBindingBase fourthDetailRow,
            final SingleTextBinding footerRow
    ) {
        // The third argument tells ViewDataBinding how many observable local fields to track, here
        // 16, so a subclass may register observables in slots 0 to 15.
        super(bindingComponent, root, 16);
        // Every view field is final and assigned only here. The references therefore never change
        // for the lifetime of the binding, and callers may cache them.
        this.headerField = headerField;
        this.imageContainer = imageContainer;
        this.addPictureImage = addPictureImage;
        this.infoText = infoText;
        this.nameField = nameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.addressField = addressField;
        this.countryField = countryField;
        this.dateField = dateField;
        this.firstDetailRow = firstDetailRow;
        this.secondDetailRow = secondDetailRow;
        this.fieldLabel = fieldLabel;
        this.thirdDetailRow = thirdDetailRow;
        this.firstExtraField = firstExtraField;
        this.secondExtraField = secondExtraField;
        this.fourthDetailRow = fourthDetailRow;
        // footerRow is the last assignment, and the constructor does no other work, so no view is
        // changed and no binding is scheduled here.
        this.footerRow = footerRow;
    }
}
