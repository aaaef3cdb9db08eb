/*
 * Switches a log screen between its RecyclerView and an empty-state text view. setVariable
 * registers the LogViewModel in observable slot 0. Each executeBindings pass registers the model's
 * logs LiveData in slot 1 and reads the current list. It shows the recycler when the list has
 * entries and the empty view otherwise. A change to either slot sets a dirty bit, so visibility is
 * worked out again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.ViewDataBinding;
import log.viewmodel.LogViewModel;

public final class ListBindingImpl extends RecyclerBinding {
    // dirty bits: 0x1 viewModel, 0x2 viewModel.logs, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final TextView mEmptyView;

    public ListBindingImpl(View root) {
        // Three views are mapped with no id table: index 0 is the root RelativeLayout, 1 the
        // RecyclerView handed to the superclass, and 2 the empty view.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }
    private ListBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (RecyclerView) bindings[1]
            );
        this.mRecyclerView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mEmptyView = (TextView) bindings[2];
        this.mEmptyView.setTag(null);
        setRootTag(root);
        // Queues the first pass so visibility is set before any view model is bound; with none
        // bound, the empty view is shown.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LogViewModel viewModel = mViewModel;
        long anyDirty = dirtyFlags & 0x7L;
        int recyclerVisibility = 0;
        int emptyVisibility;

        if (anyDirty != 0) {
                List viewModelLogsGetValue = null;
                LiveData viewModelLogs;
                if (viewModel != null) {
                    viewModelLogs = viewModel.logs;
                }
                else {
                    viewModelLogs = null;
                }
                boolean logsEmpty = true;
                // Slot 1 follows whichever LiveData the current view model exposes, and null
                // removes any earlier registration.
                updateLiveDataRegistration(1, viewModelLogs);
                if (viewModelLogs != null) {
                    viewModelLogsGetValue = (List) viewModelLogs.getValue();
                }
                // A null view model, null LiveData, null value or empty list all count as zero
                // entries, so logsEmpty stays true. For example, three logs give the recycler
                // VISIBLE (the default 0) and the empty view GONE, while zero logs give the
                // reverse.
                if ((viewModelLogsGetValue != null ? viewModelLogsGetValue.size() : 0) != 0) {
                    logsEmpty = false;
                }
            if (anyDirty != 0) {
                dirtyFlags |= logsEmpty ? 80L : 40L;
            }
                emptyVisibility = logsEmpty ? View.VISIBLE : View.GONE;
                if (logsEmpty) {
                    recyclerVisibility = View.GONE;
                }
        }
        else {
            emptyVisibility = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mRecyclerView.setVisibility(recyclerVisibility);
            this.mEmptyView.setVisibility(emptyVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model and slot 1 its logs LiveData. Each handler sets its own bit
        // only for fieldId 0 and returns false otherwise, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LogViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelLogs((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LogViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeViewModelLogs(LiveData ViewModelLogs, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        // Only variable id 137 is accepted, and the model is registered in slot 0 before it is
        // stored.
        if (137 == variableId) {
            LogViewModel ViewModel = (LogViewModel) variable;
            updateRegistration(0, ViewModel);
            this.mViewModel = ViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(137);
            requestRebind();
            variableSet = true;
        }
            return variableSet;
    }
}
