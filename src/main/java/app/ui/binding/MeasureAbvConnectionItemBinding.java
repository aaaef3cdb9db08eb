/*
 * Binds an AbvMeasureViewModel to a connection row built from four included layouts (two animation
 * bindings and two checkable icons), plus a background and three texts. The model is observed as
 * local field 9 and its six observable booleans as fields 0, 2, 4, 5, 6 and 10, and onFieldChange
 * turns each change into one dirty bit. executeBindings reads only the flags whose masks are hit
 * and combines connection, editing and measuring with not saving. It then pushes the results into
 * the includes and finally runs their bindings. Rebind requests from an include reach this row
 * through setContainedBinding.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrezo.masterapp.R;
import app.ui.widgets.AppUtils;
import measurement2.AbvMeasureViewModel;

public final class MeasureAbvConnectionItemBinding extends ValueBaseBinding {

    /**
     * Declares four includes under root slot 0, placed in slots 4 to 7 of an eight-slot bindings
     * array. The two animation layouts alternate with the two checkable-icon layouts, matching the
     * casts in the private constructor.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts BINDING_INFO = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    static {
        BINDING_INFO.setIncludes(0, new String[] {"layout_measure_abv_devices_connection_action_item", "layout_measure_abv_devices_connection_item", "layout_measure_abv_devices_connection_action_item", "layout_measure_abv_devices_connection_item"},
                new int[] {4, 5, 6, 7},
                new int[] {R.layout.layout_measure_abv_devices_connection_action_item, R.layout.layout_measure_abv_devices_connection_item, R.layout.layout_measure_abv_devices_connection_action_item, R.layout.layout_measure_abv_devices_connection_item});
    }
    /**
     * Starts at -1 so that hasPendingBindings() reports pending work even before invalidateAll() sets the full-refresh bit
     * 0x800.
     */
    public long dirtyFlags = -1L;
    /**
     * Root of the row; its background switches between two drawables by connection state.
     */
    public final ConstraintLayout RootLayout;
    public final TextView StatusText;
    public final TextView SubtitleText;
    public final TextView actionText;

    public MeasureAbvConnectionItemBinding(View root) {
        // Eight slots: 0 to 3 hold the root layout and the three text views, and 4 to 7 hold the
        // included bindings.
        this(root, mapBindings(null, root, 8, BINDING_INFO, null));
    }
    private MeasureAbvConnectionItemBinding(View root, Object[] bindings) {
        // Slots 4 and 6 are the animation includes and 5 and 7 the checkable ones, in the order
        // BINDING_INFO declares.
        super(null, root, (AnimationBindingBase) bindings[4]
            , (CheckableIconBinding) bindings[5]
            , (AnimationBindingBase) bindings[6]
            , (CheckableIconBinding) bindings[7]
            );
        // setContainedBinding makes each include forward its rebind requests to this row, so one
        // pass here also covers theirs.
        if (this.mLeadingBinding != null) { setContainedBinding(this.mLeadingBinding); }
        if (this.mLeadingView != null) { setContainedBinding(this.mLeadingView); }
        this.RootLayout = (ConstraintLayout) bindings[0];
        this.RootLayout.setTag(null);
        this.StatusText = (TextView) bindings[1];
        this.StatusText.setTag(null);
        this.SubtitleText = (TextView) bindings[2];
        this.SubtitleText.setTag(null);
        this.actionText = (TextView) bindings[3];
        this.actionText.setTag(null);
        if (this.mTrailingBinding != null) { setContainedBinding(this.mTrailingBinding); }
        if (this.mTrailingView != null) { setContainedBinding(this.mTrailingView); }
        // invalidateAll() must come last because it calls invalidateAll() on all four includes, so every field has to be
        // assigned first.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x800 lies in every mask executeBindings tests, so a full refresh re-reads all six model
     * flags and resets both fixed icons. The includes are invalidated too so their own views
     * redraw.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x800L;
        }
        mLeadingBinding.invalidateAll();
        mLeadingView.invalidateAll();
        mTrailingBinding.invalidateAll();
        mTrailingView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own bits are checked first; otherwise any include with pending work makes the row
        // pending too.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (mLeadingBinding.hasPendingBindings()) {
            return true;
        }
        if (mLeadingView.hasPendingBindings()) {
            return true;
        }
        if (mTrailingBinding.hasPendingBindings()) {
            return true;
        }
        if (mTrailingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ID 137 is accepted. Any other returns false and leaves the row unchanged.
        if (137 == variableId) {
            setValue((AbvMeasureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setValue(AbvMeasureViewModel Value) {
        // Registers the model as local field 9, replacing the observer on any earlier model. Bit
        // 0x200 is in every per-view mask, so a new model re-reads all six booleans, and a null
        // model reads each as false.
        updateRegistration(9, Value);
        this.value = Value;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(137);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to each include so they observe with the same lifecycle owner as the row.
        super.setLifecycleOwner(lifecycleOwner);
        mLeadingBinding.setLifecycleOwner(lifecycleOwner);
        mLeadingView.setLifecycleOwner(lifecycleOwner);
        mTrailingBinding.setLifecycleOwner(lifecycleOwner);
        mTrailingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local IDs 0, 2, 4, 5, 6, 9 and 10 match the updateRegistration calls in setValue and
        // executeBindings, while 1, 3, 7 and 8 route to the include handlers. Any other ID returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeValueIsCalculating((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLeadingView((CheckableIconBinding) object, fieldId);
            case 2 :
                return onChangeValueIsEditing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeLeadingBinding((AnimationBindingBase) object, fieldId);
            case 4 :
                return onChangeValueIsConnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeValueIsRecording((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeValueIsSaving((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeTrailingView((CheckableIconBinding) object, fieldId);
            case 8 :
                return onChangeTrailingBinding((AnimationBindingBase) object, fieldId);
            case 9 :
                return onChangeValue((AbvMeasureViewModel) object, fieldId);
            case 10 :
                return onChangeValueIsMeasuring((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets one bit, and only for field ID 0, the whole-object change an
     * ObservableBoolean reports on set. The bits are 0x1 calculating, 0x2 leading view, 0x4
     * editing, 0x8 leading binding, 0x10 connected, 0x20 recording, 0x40 saving, 0x80 trailing
     * view, 0x100 trailing binding, 0x200 model and 0x400 measuring. Any other field ID returns
     * false.
     */
    private boolean onChangeValueIsCalculating(androidx.databinding.ObservableBoolean ValueIsCalculating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeadingView(CheckableIconBinding LeadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueIsEditing(androidx.databinding.ObservableBoolean ValueIsEditing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeadingBinding(AnimationBindingBase LeadingBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueIsConnected(androidx.databinding.ObservableBoolean ValueIsConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueIsRecording(androidx.databinding.ObservableBoolean ValueIsRecording, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueIsSaving(androidx.databinding.ObservableBoolean ValueIsSaving, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrailingView(CheckableIconBinding TrailingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrailingBinding(AnimationBindingBase TrailingBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValue(AbvMeasureViewModel Value, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueIsMeasuring(androidx.databinding.ObservableBoolean ValueIsMeasuring, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and cleared under the lock, so a change arriving while views are
        // updated marks the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AbvMeasureViewModel value = this.value;
        androidx.databinding.ObservableBoolean valueIsSaving = null;
        boolean valueIsCalculatingGet = false;
        boolean valueIsEditingGet = false;
        boolean valueIsConnectedGet = false;
        boolean valueIsRecordingGet = false;
        boolean valueIsSavingGet = false;
        boolean valueIsMeasuringGet = false;
        boolean invertedPredicate = false;
        Drawable androidBackgroundDrawa = null;

        // 0xe75 is the union of the six read masks below, so a pass with none of the model, flag
        // or full-refresh bits reads nothing from the model.
        if ((dirtyFlags & 0xe75L) != 0) {
            // Calculating is re-read on its own bit 0x1, a new model 0x200 or a full refresh
            // 0x800.
            if ((dirtyFlags & 0xa01L) != 0) {
                    androidx.databinding.ObservableBoolean valueIsCalculating = null;
                    if (value != null) {
                        // read value.isCalculating
                        valueIsCalculating = value.isCalculating();
                    }
                    // Registration happens even when the observable is null, so an observable from
                    // a replaced model stops reporting into local field 0.
                    updateRegistration(0, valueIsCalculating);
                    if (valueIsCalculating != null) {
                        valueIsCalculatingGet = valueIsCalculating.get();
                    }
            }
            // 0xa44 also holds the saving bit 0x40, because the trailing action flag combines
            // editing with not saving. 0x20000 marks editing true and 0x10000 false.
            if ((dirtyFlags & 0xa44L) != 0) {
                    androidx.databinding.ObservableBoolean valueIsEditing = null;
                    if (value != null) {
                        // read value.isEditing
                        valueIsEditing = value.isEditing();
                    }
                    updateRegistration(2, valueIsEditing);
                    if (valueIsEditing != null) {
                        valueIsEditingGet = valueIsEditing.get();
                    }
                    if(valueIsEditingGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
            }
            // 0xa50 also holds 0x40 because the two status texts combine connection with saving.
            // 0x8000 and 0x200000 mark connected and not connected, the two branches that then
            // need the saving value.
            if ((dirtyFlags & 0xa50L) != 0) {
                    androidx.databinding.ObservableBoolean valueIsConnected = null;
                    if (value != null) {
                        // read value.isConnected
                        valueIsConnected = value.isConnected();
                    }
                    updateRegistration(4, valueIsConnected);
                    if (valueIsConnected != null) {
                        valueIsConnectedGet = valueIsConnected.get();
                    }
                    if((dirtyFlags & 0xa10L) != 0) {
                        if(valueIsConnectedGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0xa50L) != 0) {
                        if(valueIsConnectedGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if((dirtyFlags & 0xa10L) != 0) {
                            // Example: connected true selects the action-required background,
                            // while false, or no model, selects the plain connection background.
                            androidBackgroundDrawa = androidx.core.content.ContextCompat.getDrawable(RootLayout.getContext(), valueIsConnectedGet
                                    ? R.drawable.background_measure_abv_connection_action_required
                                    : R.drawable.background_measure_abv_connection);
                    }
                    invertedPredicate = !valueIsConnectedGet;
                    if((dirtyFlags & 0xa50L) != 0) {
                        if(invertedPredicate) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
            }
            if ((dirtyFlags & 0xa20L) != 0) {
                    androidx.databinding.ObservableBoolean valueIsRecording = null;
                    if (value != null) {
                        // read value.isRecording
                        valueIsRecording = value.isRecording();
                    }
                    updateRegistration(5, valueIsRecording);
                    if (valueIsRecording != null) {
                        valueIsRecordingGet = valueIsRecording.get();
                    }
            }
            // Reads saving for SubtitleText when the saving bit, a new model or a full refresh is
            // dirty.
            if ((dirtyFlags & 0xa40L) != 0) {
                    if (value != null) {
                        // read value.isSaving
                        valueIsSaving = value.isSaving();
                    }
                    updateRegistration(6, valueIsSaving);
                    if (valueIsSaving != null) {
                        valueIsSavingGet = valueIsSaving.get();
                    }
            }
            // 0xe40 includes 0x400 and 0x40 because the leading action flag is measuring and not
            // saving; 0x80000 marks measuring true.
            if ((dirtyFlags & 0xe40L) != 0) {
                    androidx.databinding.ObservableBoolean valueIsMeasuring = null;
                    if (value != null) {
                        // read value.isMeasuring
                        valueIsMeasuring = value.isMeasuring();
                    }
                    updateRegistration(10, valueIsMeasuring);
                    if (valueIsMeasuring != null) {
                        valueIsMeasuringGet = valueIsMeasuring.get();
                    }
                    if(valueIsMeasuringGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
            }
        }
        // the branch bits set above decide whether value.isSaving has to be read here
        boolean valueIsSavingNot = false;
        // 0x2a8000 is the union of 0x8000, 0x20000, 0x80000 and 0x200000, the true branches of
        // connected, editing, measuring and not connected. When none is set, valueIsSavingNot
        // stays false, and each combined flag below reads it only behind one of those branches.
        if ((dirtyFlags & 0x2a8000L) != 0) {
                if (value != null) {
                    // read value.isSaving
                    valueIsSaving = value.isSaving();
                }
                updateRegistration(6, valueIsSaving);
                if (valueIsSaving != null) {
                    valueIsSavingGet = valueIsSaving.get();
                }
                valueIsSavingNot = !valueIsSavingGet;
        }
        boolean connectedAndNotSaving = false;
        boolean notConnectedAndNotSaving = false;
        if ((dirtyFlags & 0xa50L) != 0) {
                // Example: connected true and saving false give connectedAndNotSaving true and
                // notConnectedAndNotSaving false. Connected false and saving false give the
                // reverse. With saving true both are false whatever the connection.
                connectedAndNotSaving = valueIsConnectedGet ? valueIsSavingNot : false;
                notConnectedAndNotSaving = invertedPredicate ? valueIsSavingNot : false;
        }
        // Example: editing true and saving false enables the trailing icon, while saving true
        // disables it even during editing. Measuring drives the leading icon the same way.
        boolean editingAndNotSaving = ((dirtyFlags & 0xa44L) != 0 && valueIsEditingGet) ? valueIsSavingNot : false;
        boolean measuringAndNotSaving = ((dirtyFlags & 0xe40L) != 0 && valueIsMeasuringGet) ? valueIsSavingNot : false;

        // Only invalidateAll() sets 0x800, so the two fixed include icons are set only on a full refresh.
        if ((dirtyFlags & 0x800L) != 0) {
                // Both drawables are loaded from the root's context. Setting them on the includes
                // requests their rebinds, which the calls at the end of this method run.
                mLeadingBinding.setBackground(androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), R.drawable.ic_easydens_2));
                mTrailingBinding.setBackground(androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), R.drawable.rend_smartref));
        }
        if ((dirtyFlags & 0xa01L) != 0) {
                // The calculating state drives the leading animation's connected flag and the
                // leading checkable icon's checked state together.
                mLeadingBinding.setConnected(valueIsCalculatingGet);
                mLeadingView.setChecked(valueIsCalculatingGet);
        }
        if ((dirtyFlags & 0xe40L) != 0) {
                mLeadingBinding.setActionFlag(measuringAndNotSaving);
                mLeadingView.setEnabledFlag(measuringAndNotSaving);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
                // Only the connected bit, a new model or a full refresh swaps the background.
                RootLayout.setBackground(androidBackgroundDrawa);
        }
        if ((dirtyFlags & 0xa50L) != 0) {
                // StatusText and actionText never show together, and while saving both are gone.
                AppUtils.setVisibleOrGone(StatusText, notConnectedAndNotSaving);
                AppUtils.setVisibleOrGone(actionText, connectedAndNotSaving);
        }
        if ((dirtyFlags & 0xa40L) != 0) {
                // SubtitleText shows exactly while saving, so during saving it is the only one of
                // the three texts shown.
                AppUtils.setVisibleOrGone(SubtitleText, valueIsSavingGet);
        }
        if ((dirtyFlags & 0xa20L) != 0) {
                // Recording drives the trailing pair the way calculating drives the leading pair.
                mTrailingBinding.setConnected(valueIsRecordingGet);
                mTrailingView.setChecked(valueIsRecordingGet);
        }
        if ((dirtyFlags & 0xa44L) != 0) {
                mTrailingBinding.setActionFlag(editingAndNotSaving);
                mTrailingView.setEnabledFlag(editingAndNotSaving);
        }
        // The includes run their pending bindings last, after this pass has pushed every new value
        // into them, so the row and its includes update in one pass.
        executeBindingsOn(mLeadingBinding);
        executeBindingsOn(mLeadingView);
        executeBindingsOn(mTrailingBinding);
        executeBindingsOn(mTrailingView);
    }
}
