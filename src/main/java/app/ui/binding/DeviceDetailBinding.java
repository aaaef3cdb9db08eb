/*
 * Binds a device detail screen to one SimpleTextState model: a battery status row and four
 * standard form rows sit in a relative layout next to two buttons. Setting the model, or a change
 * in its template or content observable, sets bits in mDirtyFlags and calls requestRebind().
 * executeBindings() later takes those bits, puts the template text into the battery row and the
 * content text into the second row, and then runs each row's own bindings. executeBindings(),
 * hasPendingBindings(), invalidateAll() and setLifecycleOwner() all visit the rows in one fixed
 * order, battery status first and firstItem last.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.customviews.customsection.CustomFormElementButton;
import app.viewmodel2.SimpleTextState;

/**
 * Dirty bits: 1 is the model's template observable, 8 its content observable and 64 the model
 * itself. 2, 4, 16 and 32 are child rows, and 128 is a full refresh from invalidateAll().
 */
public final class DeviceDetailBinding extends FormElementBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ResultBindingBase batteryStatus;
    /**
     * Pending-change bits, set by onFieldChange(), setVariable() and invalidateAll(), and read and
     * cleared together under the instance lock by executeBindings().
     */
    public long mDirtyFlags;

    public DeviceDetailBinding(View root) {
        // 13 is the size of the views array: slot 0 is the root, 1 and 2 are the layouts that hold
        // includes, 3 to 7 are the included rows and 8 to 12 are the views found by id.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 13, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = sIncludes;
        String[] includeNames = new String[]{"layout_form_standard_element"};
        int[] includeIds = new int[]{3};
        int[] includeLayouts = new int[]{R.layout.layout_form_standard_element};
        // The single include inside the view in slot 1 becomes slot 3, the battery status row.
        includes.setIncludes(1, includeNames, includeIds, includeLayouts);
        includes = sIncludes;
        includeNames = new String[]{"layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element", "layout_form_standard_element"};
        includeIds = new int[]{4, 5, 6, 7};
        includeLayouts = new int[]{R.layout.layout_form_standard_element, R.layout.layout_form_standard_element, R.layout.layout_form_standard_element, R.layout.layout_form_standard_element};
        // The four includes inside the view in slot 2 fill slots 4 to 7, which the constructor
        // hands to the base class as its four rows.
        includes.setIncludes(2, includeNames, includeIds, includeLayouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_home_nc_easydens_iv, 8);
        sViewsWithIds.put(R.id.resetButton, 9);
        sViewsWithIds.put(R.id.disconnectButton, 10);
        sViewsWithIds.put(R.id.forgetDeviceButton, 11);
        sViewsWithIds.put(R.id.custom_view_custom_form_element_button_first_tv, 12);
    }

    private DeviceDetailBinding(View root, Object[] views) {
        // Slots reach the base class out of layout order: 7 becomes firstItem, 4 secondItem, 6
        // thirdItem and 5 fourthItem, while 10, 11 and 9 fill firstButton, container and
        // secondButton.
        super(null, root, (ResultBindingBase) views[7], (ResultBindingBase) views[4],
                (ResultBindingBase) views[6], (ResultBindingBase) views[5],
                (CustomFormElementButton) views[10], (LinearLayout) views[11], (CustomFormElementButton) views[9]);
        // All bits are set until invalidateAll() replaces them with 128.
        this.mDirtyFlags = -1L;

        if (super.firstItem != null) {
            // Makes this binding the parent of each included row, so the row's rebind requests are
            // routed through this binding.
            setContainedBinding(firstItem);
        }
        if (super.secondItem != null) {
            setContainedBinding(secondItem);
        }
        if (super.thirdItem != null) {
            setContainedBinding(thirdItem);
        }
        if (super.fourthItem != null) {
            setContainedBinding(fourthItem);
        }

        ((RelativeLayout) views[0]).setTag(null);
        ((LinearLayout) views[1]).setTag(null);

        // The battery status row of the device
        this.batteryStatus = (ResultBindingBase) views[3];

        if (batteryStatus != null) {
            setContainedBinding(batteryStatus);
        }

        ((LinearLayout) views[2]).setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones start value with the refresh bit and schedules the first full
        // bind, the only pass that sets the row labels.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        // Takes and clears the bits in one locked step, so a change that arrives while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String titleText = null;
        String deviceNameValue = null;
        // 201 is 128 | 64 | 8 | 1, any change that can affect either text. For example, a content
        // change sets only 8: 8 & 193 is 0, so the template is not re-read, while 8 & 200 is 8, so
        // the content is.
        if ((dirtyFlags & 201L) != 0L) {

            if ((dirtyFlags & 193L) != 0L) {
                androidx.databinding.ObservableField templateObservable = null;
                if (model != null) {
                    templateObservable = this.model.getTemplate();
                }

                // Moves the listener in slot 0 to the current template observable, or drops it
                // when the model is null, so later template edits arrive in onFieldChange() as bit
                // 1.
                this.updateRegistration(0, templateObservable);

                if (templateObservable != null) {
                    titleText = (String) templateObservable.get();
                }
            }

            if ((dirtyFlags & 200L) != 0L) {
                androidx.databinding.ObservableField nameObservable = null;
                if (model != null) {
                    nameObservable = this.model.getContent();
                }

                // Same for slot 3 and the content observable, whose edits arrive as bit 8.
                this.updateRegistration(3, nameObservable);

                if (nameObservable != null) {
                    deviceNameValue = (String) nameObservable.get();
                }
            }
        }

        // Labels are fixed strings, so only the full refresh from invalidateAll() sets them;
        // ordinary model changes never reach this block.
        if ((dirtyFlags & 128L) != 0L) {
            this.firstItem.setUnitLabel(getRoot().getResources().getString(R.string.easydens_interaction_adjust_easydens));
            this.secondItem.setUnitLabel(getRoot().getResources().getString(R.string.device_name));
            this.thirdItem.setUnitLabel(getRoot().getResources().getString(R.string.device_diagnosis));
            this.fourthItem.setUnitLabel(getRoot().getResources().getString(R.string.device_information));
            this.batteryStatus.setUnitLabel(getRoot().getResources().getString(R.string.easydens_interaction_battery_status));
            this.batteryStatus.setValueVisible(true);
        }

        if ((dirtyFlags & 200L) != 0L) {
            this.secondItem.setValueText(deviceNameValue);
        }

        if ((dirtyFlags & 193L) != 0L) {
            this.batteryStatus.setValueText(titleText);
        }

        // Runs each included row's pending bindings after this pass has set their labels and
        // values, so the rows show the new values in the same pass.
        executeBindingsOn(this.batteryStatus);
        executeBindingsOn(this.secondItem);
        executeBindingsOn(this.fourthItem);
        executeBindingsOn(this.thirdItem);
        executeBindingsOn(this.firstItem);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Children are checked in the same order used by invalidateAll(), s() and d().
        if (this.batteryStatus.hasPendingBindings()) {
            return true;
        } else if (this.secondItem.hasPendingBindings()) {
            return true;
        } else if (this.fourthItem.hasPendingBindings()) {
            return true;
        } else if (this.thirdItem.hasPendingBindings()) {
            return true;
        } else if (this.firstItem.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Resets to the refresh bit alone, then calls invalidateAll() on each child before requestRebind().
            this.mDirtyFlags = 128L;
        }

        this.batteryStatus.invalidateAll();
        this.secondItem.invalidateAll();
        this.fourthItem.invalidateAll();
        this.thirdItem.invalidateAll();
        this.firstItem.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int index) {
        // Each local field id sets the bit 1 << id, from 1 for id 0 up to 64 for id 6; any other
        // id returns false.
        boolean changed = true;
        switch(localFieldId) {
            case 0: {
                androidx.databinding.ObservableField observable = (androidx.databinding.ObservableField) object;
                // Property id 0 is a change to the whole observable; any other property id is
                // ignored and reported as unchanged.
                if (index == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1L;
                    }
                } else {
                    changed = false;
                }

                return changed;
            }
            case 1: {
                ResultBindingBase binding = (ResultBindingBase) object;
                if (index == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                ResultBindingBase binding = (ResultBindingBase) object;
                if (index == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }

                return changed;
            }
            case 3: {
                androidx.databinding.ObservableField observable = (androidx.databinding.ObservableField) object;
                if (index == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }

                return changed;
            }
            case 4: {
                ResultBindingBase binding = (ResultBindingBase) object;
                if (index == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 16L;
                    }
                } else {
                    changed = false;
                }

                return changed;
            }
            case 5: {
                ResultBindingBase binding = (ResultBindingBase) object;
                if (index == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 32L;
                    }
                } else {
                    changed = false;
                }

                return changed;
            }
            case 6: {
                SimpleTextState changedModel = (SimpleTextState) object;
                if (index == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 64L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every included row, so all rows observe with this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.batteryStatus.setLifecycleOwner(lifecycleOwner);
        this.secondItem.setLifecycleOwner(lifecycleOwner);
        this.fourthItem.setLifecycleOwner(lifecycleOwner);
        this.thirdItem.setLifecycleOwner(lifecycleOwner);
        this.firstItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // 137 is the only variable id this binding accepts, the model; any other id returns false.
        if (137 == variableId) {
            SimpleTextState newModel = (SimpleTextState) value;
            // Registers the new model in slot 6 before storing it, so later changes to the model
            // object itself come back through onFieldChange() as bit 64; a null model drops that
            // listener.
            this.updateRegistration(6, newModel);
            this.model = newModel;

            synchronized(this) {
                // Bit 64 lies in all three masks of executeBindings(), so a new model re-reads
                // both observables and re-registers their listeners.
                this.mDirtyFlags = this.mDirtyFlags | 64L;
            }

            this.notifyPropertyChanged(137);
            this.requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }
}
