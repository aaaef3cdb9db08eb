/*
 * Shows a LoadingViewModel's progress LiveData string in a TextView, falling back to the
 * loading_view_text resource when that string is null or empty. setTextModel registers the model
 * in slot 1, and executeBindings registers its progress LiveData in slot 0. A change callback from
 * either slot sets a dirtyFlags bit, which triggers the next text update.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalrezo.masterapp.AppResources;

import app.di.LoadingViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public final class LoadingTextViewBinding extends LoadingTextBinding {
    /**
     * Bits: 0x1 means progress changed, 0x2 the model was set or changed, and 0x4 invalidateAll.
     * All three fall inside the 0x7 mask that executeBindings checks.
     */
    public long dirtyFlags;

    public LoadingTextViewBinding(DataBindingComponent _bindingComponent, View root, TextView loadingText) {
        super(_bindingComponent, root, loadingText);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoadingViewModel textModel = this.textModel;
        long modelFlags = dirtyFlags & 0x7L;
        boolean textModelProgressEmpty = false;
        String loadingTextValue = null;
        String textModelProgressValue;
        if (modelFlags != 0) {
            androidx.lifecycle.LiveData progress;
            if (textModel != null) {
                progress = textModel.progress;
            }
            else {
                progress = null;
            }
            // Registers slot 0 to the current progress LiveData on each pass, so new values
            // trigger onChangeTextModelProgress. A null model unregisters the slot.
            updateLiveDataRegistration(0, progress);

            if (progress != null) {
                textModelProgressValue = (String) progress.getValue();
            }
            else {
                textModelProgressValue = null;
            }

            // TextUtils.isEmpty treats null and "" alike, so a missing model, a missing LiveData
            // or an empty value all select the placeholder. Example: the value "Syncing" is shown
            // as is, while null shows the resource string.
            textModelProgressEmpty = TextUtils.isEmpty(textModelProgressValue);
            if (modelFlags != 0) {
                dirtyFlags |= textModelProgressEmpty ? 0x10L : 0x8L;
            }
        }
        else {
            textModelProgressValue = null;
        }
        long textFlags = dirtyFlags & 0x7L;
        if (textFlags != 0) {
            // Falls back to the loading placeholder while no progress text is set.
            loadingTextValue = textModelProgressEmpty ? loadingText.getResources().getString(AppResources.string.loading_view_text) : textModelProgressValue;
        }
        if (textFlags != 0) {
            TextViewBindingAdapter.setText(this.loadingText, loadingTextValue);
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
            // Sets 0x4, which is inside the 0x7 mask, so the next pass re-reads progress and
            // resets the text.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTextModelProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 1: {
                return onChangeTextModel((LoadingViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTextModelProgress(androidx.lifecycle.MutableLiveData TextModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextModel(LoadingViewModel TextModel, int fieldId) {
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
        boolean variableSet = true;
        // Only id 137 is accepted and routed to setTextModel; other ids return false.
        if (137 == variableId) {
            setTextModel((LoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTextModel(LoadingViewModel TextModel) {
        // Watches the new model in slot 1 before storing it, then flags 0x2 and schedules a rebind
        // so that executeBindings picks up its progress LiveData.
        updateRegistration(1, TextModel);
        this.textModel = TextModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(137);
        requestRebind();
        notifyChange();
    }
}
