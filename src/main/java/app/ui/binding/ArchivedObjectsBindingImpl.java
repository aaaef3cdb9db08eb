/*
 * Binds the archived-objects screen to an ArchivedObjectsViewModel. setVariable with id 137 stores
 * the model, observes it in slot 1 and marks bit 0x2. executeBindings then reads the
 * getArchivedObjects LiveData (observed in slot 2), unpacks its Resource, and shows either the
 * included loading indicator (emptyState) or the empty-list text mboundView2. Bits: 0x1
 * emptyState, 0x2 model, 0x4 LiveData, 0x8 full refresh; 0x10 and 0x20 are set during a pass to
 * record failure or success.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.ui.devices.Resource;
import app.ui.widgets.AppUtils;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.archive.ArchivedObjectsViewModel;

import java.util.List;

public final class ArchivedObjectsBindingImpl extends ArchivedObjectsBinding  {

    /**
     * Six slots. The FrameLayout at index 1 includes a loading indicator at slot 4, and the action
     * bar and the RecyclerView are found by id at slots 3 and 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1,
            new String[] {"layout_loading_indicator"},
            new int[] {4},
            new int[] {R.layout.layout_loading_indicator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 3);
        sViewsWithIds.put(R.id.list, 5);
    }
    public long mDirtyFlags = -1L;
    public final TextView mboundView2;

    public ArchivedObjectsBindingImpl(View root) {
        this(root, mapBindings(null, root, 6, sIncludes, sViewsWithIds));
    }
    private ArchivedObjectsBindingImpl(View root, Object[] bindings) {
        // The action bar is wrapped with AppBarBinding.bind only when it was found. The
        // RecyclerView gets no bound values here.
        super(null, root
            , bindings[3] != null ? AppBarBinding.bind((View) bindings[3]) : null
            , (RecyclerView) bindings[5]
            , (LayoutLoadingIndicatorBinding) bindings[4]
            , (LinearLayout) bindings[0]
            );
        if (this.emptyState != null) {
            setContainedBinding(this.emptyState);
        }
        ((FrameLayout) bindings[1]).setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.listContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of mask 0xe, so a full refresh recomputes both views.
                mDirtyFlags = 0x8L;
        }
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // Only id 137 is accepted. The model is registered in slot 1 before the field and the
        // dirty bit are set.
        if (137 == variableId) {
            ArchivedObjectsViewModel ViewModel = (ArchivedObjectsViewModel) variable;
            variableSet = true;
            updateRegistration(1, ViewModel);
            this.viewModel = ViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyState((LayoutLoadingIndicatorBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((ArchivedObjectsViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelArchivedObjects((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyState(LayoutLoadingIndicatorBinding EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ArchivedObjectsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelArchivedObjects(LiveData ViewModelArchivedObjects, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a change that arrives
            // mid-pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ArchivedObjectsViewModel viewModel = this.viewModel;
        // 0xe covers the full refresh, the model and the LiveData.
        long viewModelDirtyFlags = dirtyFlags & 0xeL;
        List viewModelArchivedObjectsData = null;
        boolean showEmptyText = false;
        Resource viewModelArchivedObjectsGetValue;
        boolean viewModelArchivedObjectsSuccess;
        boolean viewModelArchivedObjectsLoading;
        if (viewModelDirtyFlags != 0L) {
            LiveData viewModelArchivedObjects;
            if (viewModel != null) {
                viewModelArchivedObjects = viewModel.getArchivedObjects();
            } else {
                viewModelArchivedObjects = null;
            }
            // Rebinds slot 2 to the current LiveData, so its emissions mark 0x4.
            updateLiveDataRegistration(2, viewModelArchivedObjects);
            if (viewModelArchivedObjects != null) {
                viewModelArchivedObjectsGetValue = (Resource) viewModelArchivedObjects.getValue();
            } else {
                viewModelArchivedObjectsGetValue = null;
            }
            // A null Resource means neither success nor loading, so both the indicator and the
            // empty text end up hidden.
            if (viewModelArchivedObjectsGetValue != null) {
                viewModelArchivedObjectsSuccess = viewModelArchivedObjectsGetValue.isSuccess();
                viewModelArchivedObjectsLoading = viewModelArchivedObjectsGetValue.isLoading();
            } else {
                viewModelArchivedObjectsSuccess = false;
                viewModelArchivedObjectsLoading = false;
            }
            if (viewModelDirtyFlags != 0L) {
                if (viewModelArchivedObjectsSuccess) {
                    // 0x20 marks success and gates reading the list below.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            viewModelArchivedObjectsGetValue = null;
            viewModelArchivedObjectsSuccess = false;
            viewModelArchivedObjectsLoading = false;
        }
        boolean viewModelArchivedObjectsDataEmpty;
        // The list is read only after success. A null list counts as not empty, so the empty text
        // stays hidden.
        if ((dirtyFlags & 0x20L) != 0L) {
            if (viewModelArchivedObjectsGetValue != null) {
                viewModelArchivedObjectsData = (List) viewModelArchivedObjectsGetValue.getData();
            }
            if (viewModelArchivedObjectsData != null) {
                viewModelArchivedObjectsDataEmpty = viewModelArchivedObjectsData.isEmpty();
            } else {
                viewModelArchivedObjectsDataEmpty = false;
            }
        } else {
            viewModelArchivedObjectsDataEmpty = false;
        }
        long bindingDirtyFlags = dirtyFlags & 0xeL;
        // Examples: success with an empty list shows the text; success with one item hides it;
        // loading shows only the indicator.
        if (bindingDirtyFlags != 0L && viewModelArchivedObjectsSuccess) {
            showEmptyText = viewModelArchivedObjectsDataEmpty;
        }
        if (bindingDirtyFlags != 0L) {
            AppUtils.setVisibleOrGone(this.emptyState.getRoot(), viewModelArchivedObjectsLoading);
            AppUtils.setVisibleOrGone(this.mboundView2, showEmptyText);
        }
        // The included indicator is rebound after its visibility has been set.
        executeBindingsOn(emptyState);
    }
}
