/*
 * Concrete binding that keeps one dirty-bit word and does its visible work only through the
 * included ListSectionBinding. invalidateAll sets the full-refresh bit and invalidates the
 * include, and onFieldChange maps slot 0 (include) and slot 1 (unit) to their bits.
 * executeBindings clears the word and then runs the include's pass. The lifecycle owner is passed
 * on to the include as well.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jalrezo.masterapp.R;
import app.measure.viewmodel2.UnitViewModel;

public final class FragmentMeasurementUnitBindingImpl extends FragmentMeasurementUnitBinding {

    /**
     * There are four slots: slot 2 is the included layout_form_selection and slot 3 is the
     * learnMoreButton.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the bound view at index 1 and gets binding index 2.
        INCLUDES.setIncludes(1, new String[] {"layout_form_selection"},
                new int[] {2},
                new int[] {R.layout.layout_form_selection});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.learnMoreButton, 3);
    }
    /**
     * The dirty bits are 0x1 for includedLayout, 0x2 for unit and 0x4 for a full refresh.
     */
    public long dirtyFlags;

    /**
     * The constructor only passes views up; dirtyFlags starts at 0, so nothing is pending until
     * invalidateAll or a field change sets a bit.
     */
    public FragmentMeasurementUnitBindingImpl(DataBindingComponent component, View root, ListSectionBinding includedLayout, TextView helpText) {
        super(component, root, includedLayout
            , helpText
            );
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The included layout is reset as well, so a full refresh covers both.
                dirtyFlags = 0x4L;
        }
        includedLayout.invalidateAll();
        // Schedules the pass that later calls executeBindings.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // An unbound change inside the include still counts as pending, even while this word is 0.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for id 137 and false for any other id; for 137 the cast throws
        // ClassCastException when a non-null value is not a UnitViewModel.
        if (137 == variableId) {
            UnitViewModel unit = (UnitViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0 sets 0x1 and id 1 sets 0x2, each only for fieldId 0; any other local id returns
     * false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((ListSectionBinding) object, fieldId);
            case 1 :
                return onChangeUnit((UnitViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(ListSectionBinding IncludedLayout, int fieldId) {
        // Field id 0 is the whole-object change signal; any other id leaves the word unchanged and
        // reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnit(UnitViewModel Unit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears every bit without reading it; only the included layout is refreshed here.
        synchronized(this) {
                dirtyFlags = 0x0L;
        }
        executeBindingsOn(includedLayout);
    }
}
