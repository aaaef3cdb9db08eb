/*
 * Concrete binding for a home screen layout with a battery status element and six buttons, most of
 * them included layouts. The constructor resolves the view tree into a 15-slot array, hands nine
 * slots to AccountButtonsBinding and attaches each included binding as a child. A TextFieldsState
 * set through setVariable supplies four observable strings; a change to any of them sets a bit in
 * mDirtyFlags and a rebind follows. executeBindings then snapshots and clears the bits, re-reads
 * only the fields whose bits are set, writes them into the matching elements and flushes every
 * child binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding;
import app.viewmodel2.TextFieldsState;

import androidx.databinding.ObservableField;

import com.jalrezo.masterapp.AppResources;
import com.jalrezo.masterapp.customviews.customsection.CustomFormElementButton;

public final class FragmentHomeEasydensBinding extends AccountButtonsBinding  {

    /**
     * The view in slot 1 includes one layout bound to slot 3, and the view in slot 2 includes six
     * bound to slots 4 through 9.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 10 to 14, so mapBindings places each found view at that index.
     */
    public static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    /**
     * Bits 0x1 to 0x400 match local field ids 0 to 10, 0x200 also marks a newly set loadingState,
     * and 0x800 requests a full rebind. Starts at -1, every bit set, until the constructor's
     * invalidateAll replaces it with 0x800.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[] {"layout_form_standard_element"}, new int[] {3}, new int[] {AppResources.layout.layout_form_standard_element});
        sIncludes.setIncludes(2, new String[] {"layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element"}, new int[] {4, 5, 6, 7, 8, 9}, new int[] {AppResources.layout.layout_form_standard_element, AppResources.layout.layout_form_standard_element, AppResources.layout.layout_form_standard_element, AppResources.layout.layout_form_standard_element, AppResources.layout.layout_form_standard_element, AppResources.layout.layout_form_standard_element});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.fragment_home_nc_easydens_iv, 10);
        sViewsWithIds.put(AppResources.id.resetButton, 11);
        sViewsWithIds.put(AppResources.id.disconnectButton, 12);
        sViewsWithIds.put(AppResources.id.forgetDeviceButton, 13);
        sViewsWithIds.put(AppResources.id.custom_view_custom_form_element_button_first_tv, 14);
    }
    public final ResultBindingBase formBatteryStatus;
    public FragmentHomeEasydensBinding(View root) {
        // The array is sized 15 to cover slots 0 to 14 named by sIncludes and sViewsWithIds.
        this(root, mapBindings(null, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentHomeEasydensBinding(View root, Object[] bindings) {
        // Slots reach the superclass in the order 9, 6, 4, 5, 8, 7, 12, 13, 11, not by index;
        // changing the layout's includes means updating this order so each element still lands in
        // the same parameter.
        super(null, root, ((ResultBindingBase) bindings[9]), ((ResultBindingBase) bindings[6]), ((ResultBindingBase) bindings[4]), ((ResultBindingBase) bindings[5]), ((ResultBindingBase) bindings[8]), ((ResultBindingBase) bindings[7]), ((CustomFormElementButton) bindings[12]), ((LinearLayout) bindings[13]), ((CustomFormElementButton) bindings[11]));
        ImageView easydensIcon = (ImageView) bindings[10];
        TextView firstButtonLabel = (TextView) bindings[14];

        // Slots 0 to 2 are the root and the two containers that hold the includes; their tags are
        // cleared once the views have been found.
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((LinearLayout) bindings[1]);
        this.mboundView1.setTag(null);

        // Slot 3 is the single include inside the view in slot 1; setContainedBinding attaches it
        // to this binding as a child.
        this.formBatteryStatus = ((ResultBindingBase) bindings[3]);
        if (this.formBatteryStatus != null) {
            setContainedBinding(this.formBatteryStatus);
        }

        this.mboundView2 = ((LinearLayout) bindings[2]);
        this.mboundView2.setTag(null);

        // These button fields are declared in AccountButtonsBinding, which received the included
        // bindings in the constructor call above.
        if (this.firstButton != null) {
            setContainedBinding(this.firstButton);
        }

        if (this.secondButton != null) {
            setContainedBinding(this.secondButton);
        }

        if (this.thirdButton != null) {
            setContainedBinding(this.thirdButton);
        }

        if (this.fourthButton != null) {
            setContainedBinding(this.fourthButton);
        }

        if (this.fifthButton != null) {
            setContainedBinding(this.fifthButton);
        }

        if (this.sixthButton != null) {
            setContainedBinding(this.sixthButton);
        }

        // invalidateAll sets only 0x800 and schedules the first pass, which writes the static
        // labels and reads every TextFieldsState field.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to every included binding as well; each is dereferenced without a
        // null check, so all seven must be non-null here.
        super.setLifecycleOwner(lifecycleOwner);
        this.formBatteryStatus.setLifecycleOwner(lifecycleOwner);
        this.thirdButton.setLifecycleOwner(lifecycleOwner);
        this.fourthButton.setLifecycleOwner(lifecycleOwner);
        this.secondButton.setLifecycleOwner(lifecycleOwner);
        this.sixthButton.setLifecycleOwner(lifecycleOwner);
        this.fifthButton.setLifecycleOwner(lifecycleOwner);
        this.firstButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so a change arriving during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses the same state object even if setVariable
        // swaps it meanwhile.
        TextFieldsState loadingState = this.loadingState;
        ObservableField filter;

        java.lang.String filterGet = null;
        ObservableField format;

        java.lang.String formatGet = null;
        ObservableField title;

        java.lang.String titleGet = null;
        ObservableField source;

        java.lang.String sourceGet = null;
        // 0xe64 is the union of the four masks below; each mask is 0x800 plus 0x200 plus one
        // field's bit. Example: a title change sets 0x40, so only the 0xa40 block runs and only
        // thirdButton's value is rewritten.
        if ((dirtyFlags & 0xe64L) != 0) {
                if ((dirtyFlags & 0xa04L) != 0) {
                        if (loadingState != null) {
                            filter = loadingState.getFilter();
                        } else {
                            filter = null;
                        }
                        // Re-registering as local field 2 moves the listener to the current filter
                        // object, or drops it when loadingState is null; its changes come back
                        // through onFieldChange case 2.
                        updateRegistration(2, filter);
                        if (filter != null) {
                                // A null state or field leaves filterGet null, and that null is
                                // then written to fourthButton as its value.
                                filterGet = (String) filter.get();
                        }
                }
                if ((dirtyFlags & 0xa20L) != 0) {
                        if (loadingState != null) {
                            format = loadingState.getFormat();
                        } else {
                            format = null;
                        }
                        updateRegistration(5, format);
                        if (format != null) {
                                formatGet = (String) format.get();
                        }
                }
                if ((dirtyFlags & 0xa40L) != 0) {
                        if (loadingState != null) {
                            title = loadingState.getTitle();
                        } else {
                            title = null;
                        }
                        updateRegistration(6, title);
                        if (title != null) {
                                titleGet = (String) title.get();
                        }
                }
                if ((dirtyFlags & 0xe00L) != 0) {
                        if (loadingState != null) {
                            source = loadingState.getSource();
                        } else {
                            source = null;
                        }
                        updateRegistration(10, source);
                        if (source != null) {
                                sourceGet = (String) source.get();
                        }
                }
        }

        // 0x800 is set only by invalidateAll: bind the static labels once
        if ((dirtyFlags & 0x800L) != 0) {
                this.firstButton.setUnitLabel(getRoot().getResources().getString(AppResources.string.easydens_interaction_adjust_easydens));
                this.secondButton.setUnitLabel(getRoot().getResources().getString(AppResources.string.easydens_interaction_change_led));
                this.thirdButton.setUnitLabel(getRoot().getResources().getString(AppResources.string.device_name));
                this.fourthButton.setUnitLabel(getRoot().getResources().getString(AppResources.string.easydens_interaction_change_stand_by_time));
                this.fifthButton.setUnitLabel(getRoot().getResources().getString(AppResources.string.device_diagnosis));
                this.sixthButton.setUnitLabel(getRoot().getResources().getString(AppResources.string.device_information));
                this.formBatteryStatus.setUnitLabel(getRoot().getResources().getString(AppResources.string.easydens_interaction_battery_status));
                this.formBatteryStatus.setValueVisible(Boolean.TRUE);
        }
        // Values go to the elements: source to secondButton, title to thirdButton, filter to
        // fourthButton, format to formBatteryStatus.
        if ((dirtyFlags & 0xe00L) != 0) {
                this.secondButton.setValueText(sourceGet);
        }
        if ((dirtyFlags & 0xa40L) != 0) {
                this.thirdButton.setValueText(titleGet);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
                this.fourthButton.setValueText(filterGet);
        }
        if ((dirtyFlags & 0xa20L) != 0) {
                this.formBatteryStatus.setValueText(formatGet);
        }
        // Child bindings are executed right away so their views reflect the values set earlier in
        // this same pass.
        executeBindingsOn(this.formBatteryStatus);
        executeBindingsOn(this.thirdButton);
        executeBindingsOn(this.fourthButton);
        executeBindingsOn(this.secondButton);
        executeBindingsOn(this.sixthButton);
        executeBindingsOn(this.fifthButton);
        executeBindingsOn(this.firstButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: pending field bits are replaced, but since each mask in
                // executeBindings includes 0x800, every field is re-read anyway.
                mDirtyFlags = 0x800L;
        }
        this.formBatteryStatus.invalidateAll();
        this.thirdButton.invalidateAll();
        this.fourthButton.invalidateAll();
        this.secondButton.invalidateAll();
        this.sixthButton.invalidateAll();
        this.fifthButton.invalidateAll();
        this.firstButton.invalidateAll();
        // Schedules executeBindings rather than running it; the children were invalidated first,
        // so the executeBindingsOn calls in that pass find them dirty.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or any of the seven children still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (formBatteryStatus.hasPendingBindings()) {
            return true;
        }
        if (thirdButton.hasPendingBindings()) {
            return true;
        }
        if (fourthButton.hasPendingBindings()) {
            return true;
        }
        if (secondButton.hasPendingBindings()) {
            return true;
        }
        if (sixthButton.hasPendingBindings()) {
            return true;
        }
        if (fifthButton.hasPendingBindings()) {
            return true;
        }
        if (firstButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 137 is the variable id for loadingState; any other id returns false so the caller knows
        // the variable was not taken.
        if (137 == variableId) {
            TextFieldsState loadingState = (TextFieldsState) variable;
            // Registering the new state as local field 9 makes changes on it set 0x200 through
            // onChangeLoadingState.
            updateRegistration(9, loadingState);
            this.loadingState = loadingState;
            synchronized(this) {
                // 0x200 appears in all four field masks, so a new state re-reads and re-registers
                // filter, format, title and source together.
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(137);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id given at registration: 2, 5, 6 and 10 are the
        // TextFieldsState fields and 9 the state itself. Ids outside 0 to 10 return false.
        switch (localFieldId) {
            case 0: {
                return onChangeFormStandardElementBatteryStatusBatteryIconRes((ResultBindingBase) object, fieldId);
            }
            case 1: {
                return onChangeFormStandardElementBatteryStatus((ResultBindingBase) object, fieldId);
            }
            case 2: {
                return onChangeLoadingStateFilter((ObservableField) object, fieldId);
            }
            case 3: {
                return onChangeFormStandardElementFourth((ResultBindingBase) object, fieldId);
            }
            case 4: {
                return onChangeFormStandardElementFourthUnitText((ResultBindingBase) object, fieldId);
            }
            case 5: {
                return onChangeLoadingStateFormat((ObservableField) object, fieldId);
            }
            case 6: {
                return onChangeLoadingStateTitle((ObservableField) object, fieldId);
            }
            case 7: {
                return onChangeFormStandardElementFirstUnitText((ResultBindingBase) object, fieldId);
            }
            case 8: {
                return onChangeFormStandardElementFirst((ResultBindingBase) object, fieldId);
            }
            case 9: {
                return onChangeLoadingState((TextFieldsState) object, fieldId);
            }
            case 10: {
                return onChangeLoadingStateSource((ObservableField) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeFormStandardElementBatteryStatusBatteryIconRes(ResultBindingBase FormStandardElementBatteryStatusBatteryIconRes, int fieldId) {
        // Each handler reacts only to fieldId 0 and sets the one bit matching its local id, here
        // 0x1 for id 0; returning true reports the change as recorded, and any other fieldId
        // returns false without touching the flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormStandardElementBatteryStatus(ResultBindingBase FormStandardElementBatteryStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingStateFilter(ObservableField LoadingStateFilter, int fieldId) {
        // Bit 0x4 feeds the 0xa04 mask, so the next pass reloads filter into fourthButton.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormStandardElementFourth(ResultBindingBase FormStandardElementFourth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormStandardElementFourthUnitText(ResultBindingBase FormStandardElementFourthUnitText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingStateFormat(ObservableField LoadingStateFormat, int fieldId) {
        // Bit 0x20 feeds the 0xa20 mask, so format is reloaded into formBatteryStatus.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingStateTitle(ObservableField LoadingStateTitle, int fieldId) {
        // Bit 0x40 feeds 0xa40, so title is reloaded into thirdButton.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormStandardElementFirstUnitText(ResultBindingBase FormStandardElementFirstUnitText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormStandardElementFirst(ResultBindingBase FormStandardElementFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(TextFieldsState LoadingState, int fieldId) {
        // Bit 0x200 marks the whole state as changed, so all four fields are re-read, the same as
        // after setVariable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingStateSource(ObservableField LoadingStateSource, int fieldId) {
        // Bit 0x400 feeds 0xe00, so source is reloaded into secondButton.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
}
