/*
 * Binds a settings screen built from included form rows: a standard element showing a battery
 * value, plus four more elements. setVariable stores a LogViewModel and watches it.
 * executeBindings reads the model's filter, format, title and tag fields, registers each one so
 * that a later change sets its own dirty bit, writes the strings into the rows and then runs every
 * included binding. Change callbacks and the binding pass share mDirtyFlags under a lock on the
 * binding. The fixed labels are written only on a pass that follows invalidateAll(), which the
 * constructor calls.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.customviews.customsection.CustomFormElementButton;

import app.viewmodel2.LogViewModel;

public final class EasyDensSettingsBinding extends FormButtonsBinding {

    /**
     * Describes the include tags for mapBindings. The view in slot 1 holds one included row,
     * stored in slot 4, and the view in slot 2 holds four rows, stored in slots 5 to 8. All five
     * rows use layout_form_standard_element.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to slots 9 to 13, so that mapBindings can place views found by their id.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * The row in slot 4. executeBindings gives it the battery label, makes its value visible and
     * fills it from the view model's format field.
     */
    @NonNull
    public final ResultBindingBase standardElement;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() replaces this with bit 512, the
     * first-pass bit.
     */
    public long mDirtyFlags = -1L;

    static {
        // 14 is the total slot count and matches the count the public constructor passes to
        // mapBindings.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // included form element layouts and their binding indexes
        includedLayouts.setIncludes(1, new String[]{"layout_form_standard_element"}, new int[]{4}, new int[]{R.layout.layout_form_standard_element});
        includedLayouts.setIncludes(2, new String[]{"layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element"}, new int[]{5, 6, 7, 8}, new int[]{R.layout.layout_form_standard_element, R.layout.layout_form_standard_element, R.layout.layout_form_standard_element, R.layout.layout_form_standard_element});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fragment_home_nc_easydens_iv, 9);
        viewsWithIds.put(R.id.resetButton, 10);
        viewsWithIds.put(R.id.disconnectButton, 11);
        viewsWithIds.put(R.id.forgetDeviceButton, 12);
        viewsWithIds.put(R.id.custom_view_custom_form_element_button_first_tv, 13);
    }

    public EasyDensSettingsBinding(@NonNull View view) {
        // mapBindings walks the view tree once and returns the 14 slots, which the private
        // constructor then casts to their view or binding types.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 14, includedLayouts, viewsWithIds));
    }

    private EasyDensSettingsBinding(@NonNull View view, @NonNull Object[] objArr) {
        // The superclass receives a null binding component, the root, and the objects in slots 3,
        // 7, 5, 6, 8, 11, 12 and 10, in that order.
        super(null, view, (CustomFormElementButton) objArr[3], (ResultBindingBase) objArr[7], (ResultBindingBase) objArr[5], (ResultBindingBase) objArr[6], (ResultBindingBase) objArr[8], (CustomFormElementButton) objArr[11], (LinearLayout) objArr[12], (CustomFormElementButton) objArr[10]);
        firstButton.setTag(null);
        // attach the included bindings to this binding
        if (formElementOne != null) {
            // setContainedBinding makes the row a child of this binding, so a rebind request from
            // the row is forwarded here.
            setContainedBinding(formElementOne);
        }
        if (formElementTwo != null) {
            setContainedBinding(formElementTwo);
        }
        if (formElementThree != null) {
            setContainedBinding(formElementThree);
        }
        if (formElementFour != null) {
            setContainedBinding(formElementFour);
        }
        ((RelativeLayout) objArr[0]).setTag(null);
        ((LinearLayout) objArr[1]).setTag(null);
        standardElement = (ResultBindingBase) objArr[4];
        if (standardElement != null) {
            setContainedBinding(standardElement);
        }
        ((LinearLayout) objArr[2]).setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(view);
        // Also invalidates the five included rows and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Work is pending if any dirty bit is set here, or if any of the five included rows has
        // pending bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return standardElement.hasPendingBindings() || formElementTwo.hasPendingBindings() || formElementThree.hasPendingBindings() || formElementOne.hasPendingBindings() || formElementFour.hasPendingBindings();
    }

    @Override
    public final void executeBindings() {
        long j;
        String a;
        String b;
        String c;
        @Nullable String m = null;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            j = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel comes from setVariable and may be null, in which case every string below
        // resolves to null.
        LogViewModel viewModel = mViewModel;
        // 921 is the union of the bits read below: 1 filter, 8 format, 16 title, 128 view model,
        // 256 tag and 512 first pass.
        if ((j & 921) != 0) {
            // 641 = 512 + 128 + 1, so the filter is re-read on the first pass, when the view model
            // is replaced, or when the filter field itself changes. The format (648) and the title
            // (656) follow the same pattern.
            if ((j & 641) != 0) {
                androidx.databinding.ObservableField temp2 = viewModel != null ? viewModel.getFilter() : null;
                // Registering under local id 0 routes this field's notifications to onFieldChange
                // case 0, which sets bit 1. Passing null drops any earlier registration in that
                // slot.
                updateRegistration(0, temp2);
                a = temp2 != null ? (String) temp2.get() : null;
            } else {
                a = null;
            }
            if ((j & 648) != 0) {
                androidx.databinding.ObservableField temp3 = viewModel != null ? viewModel.getFormat() : null;
                updateRegistration(3, temp3);
                b = temp3 != null ? (String) temp3.get() : null;
            } else {
                b = null;
            }
            if ((j & 656) != 0) {
                androidx.databinding.ObservableField temp4 = viewModel != null ? viewModel.getTitle() : null;
                updateRegistration(4, temp4);
                c = temp4 != null ? (String) temp4.get() : null;
            } else {
                c = null;
            }
            // 896 = 512 + 256 + 128. When the view model or its tag field is null, m keeps its
            // null initializer.
            if ((j & 896) != 0) {
                androidx.databinding.ObservableField temp5 = viewModel != null ? viewModel.getTag() : null;
                updateRegistration(8, temp5);
                if (temp5 != null) {
                    m = (String) temp5.get();
                }
            }
        } else {
            a = null;
            b = null;
            c = null;
        }
        // Bit 512 is set only by invalidateAll(), so the fixed labels and the battery value visibility are
        // applied on the first pass after it.
        if ((j & 512) != 0) {
            firstButton.setFirstText(firstButton.getResources().getString(R.string.adjust_device));
            formElementOne.setUnitLabel(getRoot().getResources().getString(R.string.easydens_interaction_change_led));
            formElementTwo.setUnitLabel(getRoot().getResources().getString(R.string.device_name));
            formElementThree.setUnitLabel(getRoot().getResources().getString(R.string.easydens_interaction_change_stand_by_time));
            formElementFour.setUnitLabel(getRoot().getResources().getString(R.string.device_information));
            standardElement.setUnitLabel(getRoot().getResources().getString(R.string.easydens_interaction_battery_status));
            standardElement.setValueVisible(Boolean.TRUE);
        }
        // The tag goes to the first row, the title to the second, the filter to the third and the
        // format to the standard element. The fourth row only ever receives its label.
        if ((j & 896) != 0) {
            formElementOne.setValueText(m);
        }
        if ((j & 656) != 0) {
            formElementTwo.setValueText(c);
        }
        if ((j & 641) != 0) {
            formElementThree.setValueText(a);
        }
        if ((j & 648) != 0) {
            standardElement.setValueText(b);
        }
        // Included bindings run after this binding's values are set, in the same order used in
        // invalidateAll(), hasPendingBindings() and s().
        executeBindingsOn(standardElement);
        executeBindingsOn(formElementTwo);
        executeBindingsOn(formElementThree);
        executeBindingsOn(formElementOne);
        executeBindingsOn(formElementFour);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of or-ing drops any other pending bits, but bit 512 alone still
            // refreshes every value, because each read mask includes it.
            mDirtyFlags = 512;
        }
        // Each included row is reset as well, so all of them redraw on their next pass.
        standardElement.invalidateAll();
        formElementTwo.invalidateAll();
        formElementThree.invalidateAll();
        formElementOne.invalidateAll();
        formElementFour.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 filter, 3 format, 4 title, 7
        // view model and 8 tag. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFilter((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelElementOne((ResultBindingBase) object, fieldId);
            case 2:
                return onChangeViewModelElementTwo((ResultBindingBase) object, fieldId);
            case 3:
                return onChangeViewModelFormat((androidx.databinding.ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelTitle((androidx.databinding.ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelStandardElement((ResultBindingBase) object, fieldId);
            case 6:
                return onChangeViewModelElementFour((ResultBindingBase) object, fieldId);
            case 7:
                return onChangeViewModel((LogViewModel) object, fieldId);
            case 8:
                return onChangeViewModelTag((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelFilter(androidx.databinding.ObservableField viewModelFilter, int fieldId) {
        // fieldId 0 is the whole-object notification that an ObservableField sends from set(), so
        // other property ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelElementOne(ResultBindingBase viewModelElementOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelElementTwo(ResultBindingBase viewModelElementTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFormat(androidx.databinding.ObservableField viewModelFormat, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStandardElement(ResultBindingBase viewModelStandardElement, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelElementFour(ResultBindingBase viewModelElementFour, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(LogViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTag(androidx.databinding.ObservableField viewModelTag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Handing the same owner to every included row lets them observe LiveData with this
        // screen's lifecycle.
        standardElement.setLifecycleOwner(lifecycleOwner);
        formElementTwo.setLifecycleOwner(lifecycleOwner);
        formElementThree.setLifecycleOwner(lifecycleOwner);
        formElementOne.setLifecycleOwner(lifecycleOwner);
        formElementFour.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Only variable id 137 is accepted. Any other id returns false, telling the caller that
        // the variable does not belong to this layout.
        if (137 != variableId) {
            return false;
        } else {
            LogViewModel viewModel = (LogViewModel) value;
            // Local id 7 watches the view model object itself. A whole-object change sets bit 128,
            // which re-reads every field just as a replacement does.
            updateRegistration(7, viewModel);
            this.mViewModel = viewModel;
            synchronized (this) {
                mDirtyFlags |= 128;
            }
            notifyPropertyChanged(137);
            requestRebind();
        }
        return true;
    }
}
