/*
 * Binds a list screen in which the empty view and the RecyclerView swap visibility based on the
 * list held in a DeviceViewModel's connection status LiveData. The enabled state of emptyText
 * follows an ItemModel's ObservableBoolean. Both models arrive through setVariable, and the
 * observed objects are registered in local slots 0 to 2. Change callbacks set dirtyFlags bits,
 * which executeBindings reads to decide which group of views to refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrezo.masterapp.AppResources;

import app.devices2.DeviceViewModel;
import app.devices2.ItemModel;
import app.ui.widgets.AppUtils;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;

import java.util.List;

public final class ItemListBinding extends ListBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Pairs the actionBar view id with slot 4 of the mapped array, which the constructor reads
        // as an included app bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.actionBar, 4);
    }

    public final TextView emptyView;

    /**
     * Starts with all bits set, so the first pass runs both the 0x19 branch and the 0x16 branch.
     */
    public long dirtyFlags = -1L;

    public ItemListBinding(View root) {
        // Builds a 5-slot array: 0 is the list container, 1 the list view, 2 the empty view, 3 the
        // empty text and 4 the app bar root.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private ItemListBinding(View root, Object[] bindingComponents) {
        // Slot 4 is bound to an AppBarBinding only when that view is present; otherwise null is
        // passed to the base.
        super(null, root, bindingComponents[4] != null ? AppBarBinding.bind((View) bindingComponents[4]) : null, (TextView) bindingComponents[3], (RecyclerView) bindingComponents[1], (LinearLayout) bindingComponents[0]);
        this.emptyText.setTag(null);
        this.emptyView = (TextView) bindingComponents[2];
        this.emptyView.setTag(null);
        this.listView.setTag(null);
        this.listContainer.setTag(null);
        setRootTag(root);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DeviceViewModel model = this.sectionItems;
        androidx.lifecycle.LiveData connectionStatus = null;
        ItemModel items = this.adapterItems;
        ObservableBoolean itemsEnabled = null;
        boolean modelConnectionStatusIsEmpty = false;
        boolean connectionListNonEmpty = false;
        List modelConnectionStatusGetValue = null;
        boolean itemsEnabledValue = false;

        // Bits: 0x1 means the connection status changed, 0x2 adapterItems, 0x4 its enabled flag,
        // 0x8 sectionItems was set and 0x10 invalidateAll. Mask 0x19 covers the visibility of the
        // empty and list views, and mask 0x16 covers the enabled state of emptyText.
        if ((dirtyFlags & 0x19L) != 0) {
            if (model != null) {
                connectionStatus = model.getConnectionStatus();
            }
            // Re-registers slot 0 to the current LiveData on each pass, so a replaced or null view
            // model stops delivering the old source's changes.
            updateLiveDataRegistration(0, connectionStatus);

            if (connectionStatus != null) {
                modelConnectionStatusGetValue = (List) connectionStatus.getValue();
            }

            if (modelConnectionStatusGetValue != null) {
                modelConnectionStatusIsEmpty = modelConnectionStatusGetValue.isEmpty();
            }

            // A null model, LiveData or value leaves the empty flag false, so the list view shows
            // and the empty view is gone. Only a non-null, empty list shows the empty view.
            // Example: a value of [] gives emptyView visible and listView gone.
            connectionListNonEmpty = !modelConnectionStatusIsEmpty;
        }
        if ((dirtyFlags & 0x16L) != 0) {
            if (items != null) {
                itemsEnabled = items.enabled;
            }
            // Slot 2 follows whichever ObservableBoolean the current ItemModel exposes. With no
            // ItemModel the slot is unregistered and the enabled value stays false, leaving
            // emptyText disabled.
            updateRegistration(2, itemsEnabled);

            if (itemsEnabled != null) {
                itemsEnabledValue = itemsEnabled.get();
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.emptyText.setEnabled(itemsEnabledValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            AppUtils.setVisibleOrGone(this.emptyView, modelConnectionStatusIsEmpty);
            AppUtils.setVisibleOrGone(this.listView, connectionListNonEmpty);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only 0x10, which both masks include, so the next pass refreshes everything.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeSectionItemsConnectionStatus((androidx.lifecycle.LiveData) object, fieldId);
            }
            case 2: {
                return onChangeAdapterItemsEnabled((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeAdapterItems((ItemModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeSectionItemsConnectionStatus(androidx.lifecycle.LiveData SectionItemsConnectionStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdapterItemsEnabled(ObservableBoolean AdapterItemsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdapterItems(ItemModel AdapterItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts id 11 for the DeviceViewModel and id 137 for the ItemModel; any other id returns
        // false. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (11 == variableId) {
            // sectionItems is not registered directly. Its LiveData is registered in
            // executeBindings once bit 0x8 triggers the 0x19 branch.
            this.sectionItems = (DeviceViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(11);
            notifyChange();
            requestRebind();
        }
        else if (137 == variableId) {
            ItemModel AdapterItems = (ItemModel) variable;
            // The ItemModel itself is watched in slot 1, so a whole-object change flags bit 0x2
            // and re-reads enabled.
            updateRegistration(1, AdapterItems);
            this.adapterItems = AdapterItems;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(137);
            notifyChange();
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
