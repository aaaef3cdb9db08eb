/*
 * Binds a form state to five labelled value rows (serial number, board serial number, firmware,
 * software, model) and a divider. setVariable stores and registers the form state, and
 * onFieldChange turns changes of its four observable fields, of the whole object and of property
 * 12 into dirty bits. executeBindings then works from a snapshot of those bits and sets only the
 * affected rows. Labels, colours and value visibility are applied only on full invalidation, and
 * the board serial row and divider are shown only when the board serial number has text.
 * Invalidation, pending checks and the lifecycle owner are passed on to all five row bindings.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import app.form.FormState;
import app.ui.widgets.AppUtils;
import com.jalrezo.masterapp.AppResources;
import com.jalrezo.masterapp.customviews.customsection.CustomFormElementDivider;

public final class FormElementsBinding extends ViewModelBinding {

    /**
     * Slot 1 includes five copies of the same row layout, filling slots 3 to 7 of eight, and the
     * constructor relies on this order to tell the rows apart.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(
                1,
                new String[] {
                        "layout_form_standard_element",
                        "layout_form_standard_element",
                        "layout_form_standard_element",
                        "layout_form_standard_element",
                        "layout_form_standard_element"
                },
                new int[]{3, 4, 5, 6, 7},
                new int[]{
                        AppResources.layout.layout_form_standard_element,
                        AppResources.layout.layout_form_standard_element,
                        AppResources.layout.layout_form_standard_element,
                        AppResources.layout.layout_form_standard_element,
                        AppResources.layout.layout_form_standard_element
                });
    }


    @NonNull
    public final CustomFormElementDivider divider;

    @Nullable
    public final ResultBindingBase serialNumberRow;

    @Nullable
    public final ResultBindingBase modelRow;

    @Nullable
    public final ResultBindingBase firmwareRow;

    @Nullable
    public final ResultBindingBase boardSerialRow;

    @Nullable
    public final ResultBindingBase softwareRow;

    /**
     * Bits: 1 serial number, 2 software revision, 4 model, 8 firmware revision, 16 whole form
     * state, 32 form state property 12, 64 full invalidation. The initial value is replaced by 64
     * when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public FormElementsBinding(@NonNull View view) {
        // No view-id map is passed, so every mapped view is found through its tag or the include
        // table.
        this(view, ViewDataBinding.mapBindings(null, view, 8, INCLUDES, null));
    }

    private FormElementsBinding(@NonNull View view, final Object[] bindings) {
        // Five local fields: slots 0 to 3 hold the observable fields and slot 4 the form state.
        super(5, view, null);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Slots 3 to 7 map in layout order to serial number, board serial, firmware, software and
        // model; reordering the rows in the layout would swap their content.
        ResultBindingBase serialNumberRow = (ResultBindingBase) bindings[3];
        this.serialNumberRow = serialNumberRow;
        if (this.serialNumberRow != null) {
            // Each present row is tied to this binding as its containing binding.
            setContainedBinding(this.serialNumberRow);
        }

        ResultBindingBase boardSerialRow = (ResultBindingBase) bindings[4];
        this.boardSerialRow = boardSerialRow;
        if (this.boardSerialRow != null) {
            setContainedBinding(this.boardSerialRow);
        }

        ResultBindingBase firmwareRow = (ResultBindingBase) bindings[5];
        this.firmwareRow = firmwareRow;
        if (this.firmwareRow != null) {
            setContainedBinding(this.firmwareRow);
        }

        ResultBindingBase softwareRow = (ResultBindingBase) bindings[6];
        this.softwareRow = softwareRow;
        if (this.softwareRow != null) {
            setContainedBinding(this.softwareRow);
        }

        ResultBindingBase modelRow = (ResultBindingBase) bindings[7];
        this.modelRow = modelRow;
        if (this.modelRow != null) {
            setContainedBinding(this.modelRow);
        }

        this.divider = (CustomFormElementDivider) bindings[2];
        this.divider.setTag(null);

        // The root is tagged with this binding, and invalidateAll then schedules the first full
        // bind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        final FormState localViewModel = viewModel;
        String localViewModelSoftwareToString = null;
        String viewModelSerialNrBoardToString = null;
        String viewModelSoftwareToString = null;
        String localViewModelFirmwareToString = null;
        String localViewModelSerialNrToString = null;
        boolean viewModelSerialNrBoardToStringIsEmpty = false;

        // 127 is all seven bits, so the form state is read only when something is pending.
        if ((localDirtyFlags & 127L) != 0) {
            // 81 is bits 1, 16 and 64: the serial number is reread when its field changes, when
            // the form state is replaced, or on full invalidation.
            if ((localDirtyFlags & 81L) != 0) {
                final ObservableField localViewModelSerialNr = localViewModel != null
                        ? localViewModel.serialNumber : null;
                // Re-registering slot 0 on each pass moves the listener to the field of the
                // current form state, or drops it when the form state or field is null.
                updateRegistration(0, localViewModelSerialNr);

                if (localViewModelSerialNr != null) {
                    localViewModelSerialNrToString = (String) localViewModelSerialNr.get();
                }
            }
            // 112 is bits 16, 32 and 64; the board serial number is a plain string, not an
            // observable field, so only a new form state, property 12 or full invalidation refresh
            // it.
            if ((localDirtyFlags & 112L) != 0) {
                viewModelSerialNrBoardToString = localViewModel != null
                        ? localViewModel.boardSerialNumber : null;
                // Despite its name this flag is true when the string has text: for "A1" the row
                // and divider show, for null or an empty string both are gone.
                viewModelSerialNrBoardToStringIsEmpty = !TextUtils.isEmpty(viewModelSerialNrBoardToString);
            }
            if ((localDirtyFlags & 82L) != 0) {
                final ObservableField localViewModelSoftware = localViewModel != null
                        ? localViewModel.softwareRevision : null;
                updateRegistration(1, localViewModelSoftware);

                if (localViewModelSoftware != null) {
                    localViewModelSoftwareToString = (String) localViewModelSoftware.get();
                }
            }
            // 84 covers the model field; its value is kept in the variable named for software but
            // goes to the model row.
            if ((localDirtyFlags & 84L) != 0) {
                final ObservableField localViewModelModel = localViewModel != null ? localViewModel.model : null;
                updateRegistration(2, localViewModelModel);

                if (localViewModelModel != null) {
                    viewModelSoftwareToString = (String) localViewModelModel.get();
                }
            }
            if ((localDirtyFlags & 88L) != 0) {
                final ObservableField localViewModelFirmware = localViewModel != null
                        ? localViewModel.firmwareRevision : null;
                updateRegistration(3, localViewModelFirmware);

                if (localViewModelFirmware != null) {
                    localViewModelFirmwareToString = (String) localViewModelFirmware.get();
                }
            }
        }

        // Labels, text colour and value visibility never change with the data, so they are set
        // only on full invalidation.
        if ((localDirtyFlags & 64L) != 0) {
            this.serialNumberRow.setUnitLabel(getRoot().getResources().getString(AppResources.string.easydens_interaction_serial_nr));
            this.serialNumberRow.setTextColorRes(getColorFromResource(getRoot(), AppResources.color.fontBody));
            this.serialNumberRow.setValueVisible(true);

            this.boardSerialRow.setUnitLabel(getRoot().getResources().getString(AppResources.string.easydens_interaction_board_serial_nr));
            this.boardSerialRow.setTextColorRes(getColorFromResource(getRoot(), AppResources.color.fontBody));
            this.boardSerialRow.setValueVisible(true);

            this.firmwareRow.setUnitLabel(getRoot().getResources().getString(AppResources.string.easydens_interaction_firmware_rev));
            this.firmwareRow.setTextColorRes(getColorFromResource(getRoot(), AppResources.color.fontBody));
            this.firmwareRow.setValueVisible(true);

            this.softwareRow.setUnitLabel(getRoot().getResources().getString(AppResources.string.easydens_interaction_software_rev));
            this.softwareRow.setTextColorRes(getColorFromResource(getRoot(), AppResources.color.fontBody));
            this.softwareRow.setValueVisible(true);

            this.modelRow.setUnitLabel(getRoot().getResources().getString(AppResources.string.model));
            this.modelRow.setTextColorRes(getColorFromResource(getRoot(), AppResources.color.fontBody));
            this.modelRow.setValueVisible(true);
        }

        // Each row's value is set only when its own mask matches, so one field change touches one
        // row.
        if ((localDirtyFlags & 81L) != 0) {
            this.serialNumberRow.setValueText(localViewModelSerialNrToString);
        }
        if ((localDirtyFlags & 112L) != 0) {
            this.boardSerialRow.setValueText(viewModelSerialNrBoardToString);
            AppUtils.setVisibleOrGone(this.boardSerialRow.getRoot(), viewModelSerialNrBoardToStringIsEmpty);
            // The divider follows the board serial row's visibility.
            AppUtils.setVisibleOrGone(this.divider, viewModelSerialNrBoardToStringIsEmpty);
        }

        if ((localDirtyFlags & 88L) != 0) {
            this.firmwareRow.setValueText(localViewModelFirmwareToString);
        }
        if ((localDirtyFlags & 82L) != 0) {
            this.softwareRow.setValueText(localViewModelSoftwareToString);
        }
        if ((localDirtyFlags & 84L) != 0) {
            this.modelRow.setValueText(viewModelSoftwareToString);
        }

        // The rows run last so the values just set on them are bound in this pass.
        executeBindingsOn(this.serialNumberRow);
        executeBindingsOn(this.boardSerialRow);
        executeBindingsOn(this.firmwareRow);
        executeBindingsOn(this.softwareRow);
        executeBindingsOn(this.modelRow);
    }

    @Override
    public final void invalidateAll() { synchronized(this){ dirtyFlags=64;} serialNumberRow.invalidateAll(); boardSerialRow.invalidateAll(); firmwareRow.invalidateAll(); softwareRow.invalidateAll(); modelRow.invalidateAll(); requestRebind(); }

    @Override public final boolean hasPendingBindings() { synchronized(this){ if(dirtyFlags != 0) return true; } if(serialNumberRow.hasPendingBindings()) return true; if(boardSerialRow.hasPendingBindings()) return true; if(firmwareRow.hasPendingBindings()) return true; if(softwareRow.hasPendingBindings()) return true; return modelRow.hasPendingBindings(); }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) { super.setLifecycleOwner(lifecycleOwner); this.serialNumberRow.setLifecycleOwner(lifecycleOwner); this.boardSerialRow.setLifecycleOwner(lifecycleOwner); this.firmwareRow.setLifecycleOwner(lifecycleOwner); this.softwareRow.setLifecycleOwner(lifecycleOwner); this.modelRow.setLifecycleOwner(lifecycleOwner); }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int bindingId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable(bindingId, (ObservableField) object, 0x1L);
            case 1 :
                return onChangeObservable(bindingId, (ObservableField) object, 0x2L);
            case 2 :
                return onChangeObservable(bindingId, (ObservableField) object, 0x4L);
            case 3 :
                return onChangeObservable(bindingId, (ObservableField) object, 0x8L);
            case 4 :
                return onChangeViewModel(bindingId, (FormState) object);
        }
        return false;
    }

    private boolean onChangeObservable(final int bindingId, final ObservableField listenable,
                                       final long flag) {
        // Only binding id 0, a change of the field's value, marks the bit.
        if (bindingId == 0) {
            synchronized(this){ dirtyFlags |= flag; }
            return true;
        }
        return false;
    }

    // Property 12 only affects the board serial number row and the divider
    private boolean onChangeViewModel(int mId, FormState mV) {
        // Id 0, a change of the whole form state, sets bit 16, which is in every value mask, so
        // all rows reread. Bit 32 appears only in mask 112.
        if (mId == 0) { synchronized(this){ dirtyFlags |= 0x10; } return true; }
        if (mId == 12) { synchronized(this){ dirtyFlags |= 0x20; } return true; } return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // Registering the form state in slot 4 routes its notifications to onChangeViewModel; bit
        // 16 makes every value reread.
        if (137 == variableId) { updateRegistration(4, (FormState) object); this.viewModel = (FormState) object;
            synchronized(this){ dirtyFlags |= 0x10; } notifyPropertyChanged(137); requestRebind(); return true; } return false;
    }
}
