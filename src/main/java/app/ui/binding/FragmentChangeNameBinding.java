/*
 * Two-way binds an EditText to an InputViewModel and shows a title text only while the model's
 * isValid is true. Edits typed into the field flow back through inputFieldListener to the model's
 * setText. Model changes reported through onFieldChange set dirty bits that executeBindings turns
 * into text and visibility updates. The separate text variable only feeds the field's hint,
 * formatted from a string resource.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrezo.masterapp.R;
import app.sync.viewmodel.InputViewModel;
import androidx.databinding.InverseBindingListener;
import app.ui.widgets.AppUtils;

public final class FragmentChangeNameBinding extends EditableFieldBinding {

    /**
     * Puts the view with this ID into slot 3 of the four-slot bindings array, which the
     * constructor passes to the base as the ImageView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fragment_change_name_x, 3);
    }
    /**
     * Runs when the field's text changes. It writes the text back only while a model is set, so
     * edits made with no model stay in the view alone.
     */
    public final InverseBindingListener inputFieldListener = () -> { if (this.inputState != null) this.inputState.setText(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this.inputField)); };
    /**
     * Bits are 0x1 model, 0x2 text variable, 0x4 model text, 0x8 model validity and 0x10 full
     * refresh. Starting at -1 keeps hasPendingBindings true until the first pass.
     */
    public long dirtyFlags = -1L;
    public final TextView titleText;

    public FragmentChangeNameBinding(View root) {
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private FragmentChangeNameBinding(View root, Object[] bindings) {
        super(null, root, (EditText) bindings[1]
            , (ImageView) bindings[3]
            );
        this.inputField.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (27 == variableId) {
            setText((String) variable);
        }
        else {
            if (137 != variableId) {
                return false;
            }
            InputViewModel InputState = (InputViewModel) variable;
            // Registers the new model as local field 0, moving the observer off any earlier model,
            // so onFieldChange reports changes of this one only.
            updateRegistration(0, InputState);
            this.inputState = InputState;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(137);
            requestRebind();
        }
        return true;
    }

    @Override
    public final void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInputState((InputViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputState(InputViewModel InputState, int fieldId) {
        // Field ID 0 is a whole-object change and re-reads both model values, while 27 and 51 each
        // mark just the view fed by that one property.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String stateText = null;
        boolean stateIsValid = false;
        String abvNamePromptInputChangeEasydensNameHint = null;
        String value = text;
        InputViewModel inputState = this.inputState;

        // The hint depends only on the text variable and a full refresh, so model changes never
        // reformat it.
        if ((dirtyFlags & 0x12L) != 0) {
                abvNamePromptInputChangeEasydensNameHint = inputField.getResources().getString(R.string.change_easydens_name_hint, value);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Model text is read for mask 0x15 and validity for 0x19, so a change to one property
            // does not re-read the other. A null model leaves the text null and validity false.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (inputState != null) {
                        // read inputState.text
                        stateText = inputState.getText();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (inputState != null) {
                        // read inputState.isValid
                        stateIsValid = inputState.isValid();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
                // The library adapter skips the update when the view already shows equal text,
                // which stops a model update from echoing back through inputFieldListener.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(inputField, stateText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                inputField.setHint(abvNamePromptInputChangeEasydensNameHint);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // Only the full-refresh bit reaches this line, so the listener is attached once
                // per invalidateAll(), not on every text change.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, inputFieldListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // Example: isValid true shows titleText, while false, or no model, sets it gone.
                AppUtils.setVisibleOrGone(titleText, stateIsValid);
        }
    }
}
