/*
 * Binds an ABV recording screen: it turns the view model's current recording into a formatted ABV
 * value in the first label, and shows the toolbar include and the second label only when more than
 * one calculation method is available. Changes arrive through setVariable and the onChange
 * callbacks, which OR bits into mDirtyFlags under the object's lock. executeBindings takes and
 * clears those bits, then updates only the views whose bits were set. Bit 0x1 marks the recordings
 * LiveData, 0x2 the toolbar include, 0x4 the view model and 0x8 a full refresh. The toolbar
 * binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.abv.AbvRecordingViewModel;
import app.data.model.ABVRecording;
import app.data.model.ABVRecordingWithProject;
import androidx.databinding.ViewDataBinding;
import app.ui.widgets.AppUtils;
import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.ABVCalculationMethod;
import androidx.databinding.DataBindingComponent;
import formatting.NumberFormatter;

public final class AbvCalculationBindingImpl extends FragmentAbvRecordingBinding
{

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static
    {
        // Eight binding slots; the LinearLayout in slot 1 hosts the layout_form_selection include,
        // which lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"layout_form_selection"}, new int[]{4}, new int[]{R.layout.layout_form_selection});
    }

    public static final SparseIntArray sViewsWithIds;
    static
    {
        // Views that have ids but no bound expressions get slots 5 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.abvValueContainer, 5);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.measurevaluesContainer, 7);
    }

    // dirty flag
    public long mDirtyFlags;

    public AbvCalculationBindingImpl(DataBindingComponent component, View view, ListSectionBinding toolbar, RecyclerView recyclerView, TextView firstLabel, TextView secondLabel) {
        super(component, view, toolbar, recyclerView, firstLabel, secondLabel);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // A plain assignment, not an OR, so only the full-refresh bit 0x8 is set;
            // executeBindings treats 0x8 as the trigger for visibility and, through mask 0xd, for
            // the ABV text.
            mDirtyFlags = 0x8L;
        }
        // The included toolbar is invalidated too, so its own bindings rerun on the next pass.
        mToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is either this binding's own bits or anything still pending in the
            // included toolbar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // 137 is the id this binding accepts for the view model; any other id is reported as not
        // set.
        if (137 == variableId) {
            AbvRecordingViewModel ViewModel = (AbvRecordingViewModel) variable;
            // Registering in slot 2 routes the view model's change events to onChangeViewModel.
            updateRegistration(2, ViewModel);
            this.mViewModel = ViewModel;
            synchronized(this) {
                // 0x4 falls inside mask 0xd, so the next pass re-reads the recordings LiveData
                // from the new view model.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(137);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so LiveData used by the included toolbar follows the same
        // lifecycle.
        mToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // The index is the registration slot: 0 is the recordings LiveData registered in
        // executeBindings, 1 is the toolbar and 2 is the view model. Any other slot returns false
        // and schedules nothing.
        switch (index) {
            case 0 :
                return onChangeViewModelRecordings((LiveData) object, fieldId);
            case 1 :
                return onChangeToolbar((ListSectionBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((AbvRecordingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecordings(LiveData ViewModelRecordings, int fieldId) {
        // Only field id 0, a change of the whole object, marks the text dirty; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ListSectionBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(AbvRecordingViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AbvRecordingViewModel viewModel = this.mViewModel;
        long initialFlags = dirtyFlags & 0x8L;
        // Visibility is computed only on a full refresh; the list of available methods is not
        // observed, so a later change to it shows up only after invalidateAll.
        boolean toolbarVisible = initialFlags != 0 && ABVCalculationMethod.availableValues().size() > 1;
        // 0xd is 0x1, 0x4 and 0x8 combined. For example, setVariable sets 0x4, and 0x4 & 0xd = 0x4
        // ≠ 0, so the text is recomputed.
        long recordingsFlags = dirtyFlags & 0xdL;
        String viewModelRecordingsValueAbvRecordingAbvText = null;

        if (recordingsFlags != 0) {
            // read viewModel.recordings
            LiveData viewModelRecordings = viewModel != null ? viewModel.getRecordings() : null;
            // The LiveData is registered again on each pass, so slot 0 follows whichever LiveData
            // the current view model returns.
            updateLiveDataRegistration(0, viewModelRecordings);
            // read viewModel.recordings.getValue()
            ABVRecordingWithProject viewModelRecordingsValue = viewModelRecordings != null ? (ABVRecordingWithProject) viewModelRecordings.getValue() : null;
            // read viewModel.recordings.getValue().abvRecording
            ABVRecording viewModelRecordingsValueAbvRecording = viewModelRecordingsValue != null ? viewModelRecordingsValue.getAbvRecording() : null;

            // With no view model, no LiveData value or no recording, the text stays null and the
            // label is set to null.
            if(viewModelRecordingsValueAbvRecording != null) {
                // The recording's own calculation method computes ABV from the refractive index,
                // the refractometer temperature, the density and the densitymeter temperature.
                // NumberFormatter then turns that value into the label text.
                viewModelRecordingsValueAbvRecordingAbvText = NumberFormatter.formatDecimal(
                        viewModelRecordingsValueAbvRecording.getAbvCalculationMethod().abv(
                                viewModelRecordingsValueAbvRecording.getRefractiveIndex(),
                                viewModelRecordingsValueAbvRecording.getRefractometerTemperature(),
                                viewModelRecordingsValueAbvRecording.getDensity(),
                                viewModelRecordingsValueAbvRecording.getDensitymeterTemperature()),
                        1, null, false, 30);
            }
        }
        if (initialFlags != 0) {
            AppUtils.setVisibleOrGone(this.mToolbar.getRoot(), toolbarVisible);
            AppUtils.setVisibleOrGone(this.mSecondLabel, ABVCalculationMethod.availableValues().size() > 1);
        }
        if (recordingsFlags != 0) {
            TextViewBindingAdapter.setText(this.mFirstLabel, viewModelRecordingsValueAbvRecordingAbvText);
        }
        // The toolbar's pending bindings run after this binding's own view updates.
        executeBindingsOn(mToolbar);
    }
}
