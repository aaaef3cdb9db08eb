/*
 * Binds a search text into the EditText held by EditTextFieldBinding and hooks an
 * InverseBindingListener to its edits. setSearchText stores the text in label, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x2; executeBindings writes the text when either bit
 * is set and installs the watcher only on 0x2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.InverseBindingListener;

import com.jalrezo.masterapp.AppResources;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SearchFieldBinding extends EditTextFieldBinding  {

    public static final SparseIntArray sIncludes = new SparseIntArray();

    public InverseBindingListener searchTextHolder;
    /**
     * Starts at 0 and the constructor requests no bind, so nothing is written until setSearchText
     * or invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        sIncludes.put(AppResources.id.scanButton, 2);
    }
    public SearchFieldBinding(DataBindingComponent _bindingComponent, View _root, EditText searchText) {
        super(_bindingComponent, _root,  searchText);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String label = this.label;
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.editText, label);
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // With the before, on and after callbacks null, only searchTextHolder is told when
                // the text changes; it is installed only on a full rebind.
                TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.searchTextHolder);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 94 is the search text variable id; any other id returns false.
        if (94 == variableId) {
            setSearchText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setSearchText(String SearchText) {
        this.label = SearchText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observables are registered, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }
}
