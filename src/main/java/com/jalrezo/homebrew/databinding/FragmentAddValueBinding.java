/*
 * Declares the typed view holder for R.layout.fragment_add_value. Six views are exposed to callers
 * as public final fields: two edit texts and four text views. The AddValueViewModel that drives
 * the form is held in mViewModel. The subclass resolves the views, passes them to the constructor
 * in parameter order and implements setViewModel. All inflate and bind factories cast the result
 * of ViewDataBinding.inflateInternal or bind for that one layout id, and the shorter overloads
 * supply DataBindingUtil.getDefaultComponent() as the binding component.
 */
package com.jalrezo.homebrew.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrezo.homebrew.R;
import com.jalrezo.homebrew.batches.add_values.viewmodels.AddValueViewModel;

public abstract class FragmentAddValueBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and read by getViewModel and by the subclass's text
     * and click listeners, which do nothing while it is null.
     */
    @Bindable
    protected AddValueViewModel mViewModel;
    @NonNull
    public final android.widget.TextView fragmentAddValueDateChosen;
    @NonNull
    public final android.widget.TextView fragmentAddValueDateLabel;
    @NonNull
    public final android.widget.EditText fragmentAddValueTempEt;
    @NonNull
    public final android.widget.TextView fragmentAddValueTempUnitEt;
    @NonNull
    public final android.widget.TextView fragmentAddValueUnitTv;
    @NonNull
    public final android.widget.EditText fragmentAddValueValueEt;

    /**
     * The six views arrive already cast by the subclass from its bindings array; localFieldCount
     * is the number of observable slots the subclass registers.
     */
    protected FragmentAddValueBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.TextView fragmentAddValueDateChosen
        , android.widget.TextView fragmentAddValueDateLabel
        , android.widget.EditText fragmentAddValueTempEt
        , android.widget.TextView fragmentAddValueTempUnitEt
        , android.widget.TextView fragmentAddValueUnitTv
        , android.widget.EditText fragmentAddValueValueEt
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.fragmentAddValueDateChosen = fragmentAddValueDateChosen;
        this.fragmentAddValueDateLabel = fragmentAddValueDateLabel;
        this.fragmentAddValueTempEt = fragmentAddValueTempEt;
        this.fragmentAddValueTempUnitEt = fragmentAddValueTempUnitEt;
        this.fragmentAddValueUnitTv = fragmentAddValueUnitTv;
        this.fragmentAddValueValueEt = fragmentAddValueValueEt;
    }

    public abstract void setViewModel(@Nullable AddValueViewModel viewModel);

    @Nullable
    public AddValueViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAddValueBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddValueBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // returned view itself.
        return (FragmentAddValueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_value, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAddValueBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddValueBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the root view detached and without parent
        // layout parameters.
        return (FragmentAddValueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_value, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentAddValueBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddValueBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentAddValueBinding) bind(bindingComponent, view, R.layout.fragment_add_value);
    }
}
