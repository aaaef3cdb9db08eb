/*
 * Abstract data-binding base for a form with three buttons, four included result-element bindings
 * and a linear layout, plus an assignable LogViewModel. Its constructor only stores the views a
 * concrete binding resolves and passes 9 as the local field count to ViewDataBinding, so local
 * observable ids 0 to 8 are available to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.jalrezo.masterapp.customviews.customsection.CustomFormElementButton;

import app.viewmodel2.LogViewModel;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class FormButtonsBinding extends ViewDataBinding {
    public final CustomFormElementButton firstButton;
    public final ResultBindingBase formElementOne;
    public final ResultBindingBase formElementTwo;
    public final ResultBindingBase formElementThree;
    public final ResultBindingBase formElementFour;
    public final CustomFormElementButton secondButton;
    public final LinearLayout buttonContainer;
    public final CustomFormElementButton thirdButton;
    public LogViewModel mViewModel;


    /**
     * Parameter names differ from the fields they fill: sendLogFileButton goes to secondButton,
     * numerOfLogFiles to buttonContainer and removeLogFilesButton to thirdButton.
     */
    public FormButtonsBinding(DataBindingComponent _bindingComponent, View _root, CustomFormElementButton firstButton, ResultBindingBase FormStandardElementOne, ResultBindingBase FormStandardElementTwo, ResultBindingBase FormStandardElementThree, ResultBindingBase FormStandardElementFour, CustomFormElementButton sendLogFileButton,  LinearLayout numerOfLogFiles, CustomFormElementButton removeLogFilesButton) {
        super(_bindingComponent, _root, 9);
        this.firstButton = firstButton;
        this.formElementOne = FormStandardElementOne;
        this.formElementTwo = FormStandardElementTwo;
        this.formElementThree = FormStandardElementThree;
        this.formElementFour = FormStandardElementFour;
        this.secondButton = sendLogFileButton;
        this.buttonContainer = numerOfLogFiles;
        this.thirdButton = removeLogFilesButton;
    }


}
