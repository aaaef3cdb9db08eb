/*
 * Pushes MeasureViewModel state into two included unit-bubble pairs and two labels, using a
 * dirty-bit mask so that only what changed is redone. Each observable read from the model is
 * registered under a local field id, and onFieldChange turns a change on id n into bit 1<<n;
 * setModel sets 2048 for the model itself and invalidateAll sets 4096. executeBindings takes and
 * clears the mask under the lock, reads only the observables whose masks intersect it, writes only
 * the matching views, then runs both included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import app.project.MeasureViewModel;
import app.ui.widgets.AppUtils;
import com.jalrezo.masterapp.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public final class DualInputBindingImpl extends DualInputBinding {
    public static final ViewDataBinding.IncludedLayouts LAYOUT_INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    /**
     * Pending-work mask read and written only inside synchronized(this); bits 1 to 2048 match
     * local field ids 0 to 11, and 4096 means refresh everything.
     */
    public long dirtyFlags;
    static {
        int resourceId = R.layout.layout_measure_unit_bubble;
        // Six view slots: the root at index 0 holds two layout_measure_unit_bubble includes at
        // indices 3 and 4, and VIEW_IDS maps R.id.line to index 5.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        LAYOUT_INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_measure_unit_bubble", "layout_measure_unit_bubble"}, new int[]{3, 4}, new int[]{resourceId, resourceId});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.line, 5);
    }

    public DualInputBindingImpl(DataBindingComponent bindingComponent, View view, TextPairBindingBase primaryPair, TextView textView, TextPairBindingBase secondaryPair, TextView textView2) {
        super(bindingComponent, view, primaryPair, textView, secondaryPair, textView2);
    }

    @Override // ViewDataBinding
    public void executeBindings() {
        long flags;
        // The mask is copied and zeroed together, so a change arriving mid-pass sets fresh bits
        // for the next pass instead of being wiped by this one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The model is read once per pass; if it is null every observable below is null, so texts
        // bind to null and flags to false.
        MeasureViewModel model = this.model;
        // enabled starts false because the 6466 branch is its only assignment.
        boolean enabled = false;
        String displayCText = null;
        boolean settingsValue;
        String temperatureUnitText;
        boolean visible;
        String displayBText;
        String displayAText;
        String displayDText;
        String valueString;
        // 7166 is the union of every per-view mask below; a pass with only bit 1 or 1024 set
        // (field ids 0 and 10) reads nothing and writes no view.
        if ((7166 & flags) != 0) {
            // 6602 is 4096+2048+256+128+64+8+2: the settings flag feeds both label calls, so it is
            // re-read when the flow (2) or any observable paired with it there (valueText 8,
            // displayD 64, visibleState 128, enabledState 256) changes.
            if ((flags & 6602) != 0) {
                LiveData settingsFlow = model != null ? model.getSettingsFlow() : null;
                // Registering again under the same id on each pass moves the listener onto the
                // current model's LiveData; safeUnbox turns a null value into false.
                updateLiveDataRegistration(1, settingsFlow);
                settingsValue = ViewDataBinding.safeUnbox(settingsFlow != null ? (Boolean) settingsFlow.getValue() : null);
            } else {
                settingsValue = false;
            }
            if ((flags & 6148) != 0) {
                ObservableField temperatureUnit = model != null ? model.getTemperatureUnit() : null;
                updateRegistration(2, temperatureUnit);
                if (temperatureUnit != null) {
                    temperatureUnitText = (String) temperatureUnit.get();
                } else {
                    temperatureUnitText = null;
                }
            } else {
                temperatureUnitText = null;
            }
            // Example: valueText fires, onFieldChange(3) sets bit 8; 8 & 6282 is nonzero, so
            // valueText and visibleState are re-read, and 8 is also in 6602, so the settings flag
            // is too, while the bubble texts are left alone.
            if ((flags & 6282) != 0) {
                ObservableField valueText;
                ObservableField visibleState;
                if (model != null) {
                    valueText = model.getValueText();
                    visibleState = model.getVisibleState();
                } else {
                    valueText = null;
                    visibleState = null;
                }
                updateRegistration(3, valueText);
                updateRegistration(7, visibleState);
                valueString = valueText != null ? (String) valueText.get() : null;
                visible = ViewDataBinding.safeUnbox(visibleState != null ? (Boolean) visibleState.get() : null);
            } else {
                visible = false;
                valueString = null;
            }
            if ((flags & 6160) != 0) {
                ObservableField displayB = model != null ? model.getDisplayB() : null;
                updateRegistration(4, displayB);
                if (displayB != null) {
                    displayBText = (String) displayB.get();
                } else {
                    displayBText = null;
                }
            } else {
                displayBText = null;
            }
            if ((flags & 6176) != 0) {
                ObservableField displayA = model != null ? model.getDisplayA() : null;
                updateRegistration(5, displayA);
                if (displayA != null) {
                    displayAText = (String) displayA.get();
                } else {
                    displayAText = null;
                }
            } else {
                displayAText = null;
            }
            if ((flags & 6466) != 0) {
                ObservableField displayD;
                ObservableField enabledState;
                if (model != null) {
                    displayD = model.getDisplayD();
                    enabledState = model.getEnabledState();
                } else {
                    displayD = null;
                    enabledState = null;
                }
                updateRegistration(6, displayD);
                updateRegistration(8, enabledState);
                displayDText = displayD != null ? (String) displayD.get() : null;
                enabled = ViewDataBinding.safeUnbox(enabledState != null ? (Boolean) enabledState.get() : null);
            } else {
                displayDText = null;
            }
            if ((flags & 6656) != 0) {
                ObservableField displayC = model != null ? model.getDisplayC() : null;
                updateRegistration(9, displayC);
                if (displayC != null) {
                    displayCText = (String) displayC.get();
                }
            }
        } else {
            enabled = false;
            settingsValue = false;
            visible = false;
            temperatureUnitText = null;
            displayCText = null;
            displayBText = null;
            displayDText = null;
            valueString = null;
            displayAText = null;
        }
        // Each write is gated by the same mask as its read, so a view is touched only when one of
        // its inputs was re-read this pass.
        if ((flags & 6176) != 0) {
            this.primaryInput.setPrimaryText(displayAText);
        }
        if ((flags & 6160) != 0) {
            this.primaryInput.setSecondaryText(displayBText);
        }
        if ((flags & 6466) != 0) {
            // The primary label combines displayD with the settings flag and enabledState; the
            // secondary label below uses valueText and visibleState in the same two roles.
            AppUtils.setTextDimmingLastChar(this.primaryLabel, displayDText, settingsValue, enabled);
        }
        if ((flags & 6148) != 0) {
            this.secondaryInput.setPrimaryText(temperatureUnitText);
        }
        if ((flags & 6656) != 0) {
            this.secondaryInput.setSecondaryText(displayCText);
        }
        if ((flags & 6282) != 0) {
            AppUtils.setTextDimmingLastChar(this.secondaryLabel, valueString, settingsValue, visible);
        }
        // Both included pairs run their pending bindings on every pass, whatever bits were dirty.
        executeBindingsOn(this.primaryInput);
        executeBindingsOn(this.secondaryInput);
    }

    @Override // ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has dirty bits or either included pair does; the pairs are asked
        // outside the lock.
        if (this.primaryInput.hasPendingBindings()) {
            return true;
        }
        if (this.secondaryInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4096 is in every mask. The included pairs are reset as well before requestRebind().
            this.dirtyFlags = 4096L;
        }
        this.primaryInput.invalidateAll();
        this.secondaryInput.invalidateAll();
        requestRebind();
    }

    @Override // ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n sets dirty bit 1<<n (id 3 sets 8, id 11 sets 2048), and only when
        // fieldId is 0; any other id or fieldId returns false, reporting the change as not
        // handled.
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            case 1:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            case 2:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            case 3:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            case 4:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }
                return true;
            case 5:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32L;
                }
                return true;
            case 6:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 64L;
                }
                return true;
            case 7:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 128L;
                }
                return true;
            case 8:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 256L;
                }
                return true;
            case 9:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 512L;
                }
                return true;
            case 10:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1024L;
                }
                return true;
            case 11:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2048L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included pairs get the same owner, so any LiveData they observe follows the same
        // lifecycle.
        this.primaryInput.setLifecycleOwner(lifecycleOwner);
        this.secondaryInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override // ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 137 is accepted; the value is cast to MeasureViewModel, so an object of
        // another type throws ClassCastException.
        if (137 != variableId) {
            return false;
        }
        setModel((MeasureViewModel) variable);
        return true;
    }

    @Override // app.ui.binding.DualInputBinding
    public void setModel(MeasureViewModel measureViewModel) {
        // Registering the model under id 11 routes its own notifications to bit 2048; setting that
        // bit here, which is in every mask, makes the next pass re-read every observable from the
        // new model.
        updateRegistration(11, measureViewModel);
        this.model = measureViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
}
