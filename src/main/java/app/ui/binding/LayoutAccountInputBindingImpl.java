/*
 * Binds a labelled text input with two-way text. Five setters each store their variable, set a
 * dirty bit, notify the property id and request a rebind, and setVariable routes variable ids to
 * them. executeBindings works from a snapshot of the bits and updates only the affected parts of
 * the edit text and label. User edits flow back through inputChangeListener into setText, which
 * marks the text dirty again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.jalrezo.masterapp.AppResources;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutAccountInputBindingImpl extends TextInputBinding {

    /**
     * The input layout in slot 3 is found by id; the other three slots are found by tag.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(AppResources.id.inputLayout, 3);
    }

    public final TextView labelView;
    /**
     * Reads the edit text's current string back into the text variable, which makes the text
     * binding two-way.
     */
    public final InverseBindingListener inputChangeListener = () -> setText(TextViewBindingAdapter.getTextString(this.editText));
    /**
     * Bits: 1 input type, 2 text, 4 header, 8 placeholder, 16 error state, 32 full invalidation;
     * 64, 128, 256 and 512 are set only on the local copy to record the input-type branch.
     */
    public long dirtyFlags = -1L;

    public LayoutAccountInputBindingImpl(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, VIEW_IDS));
    }

    /**
     * Slot 0 is the root layout, 1 the label, 2 the edit text and 3 the input layout; the base
     * class receives the last two.
     */
    private LayoutAccountInputBindingImpl(final View view, final Object[] bindings) {
        super(null,
                view,
                (TextInputEditText) bindings[2],
                (TextInputLayout) bindings[3]);

        editText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        labelView = (TextView) bindings[1];
        labelView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Each setter keeps the same order: store the value, mark its bit, notify its property id
     * (here 52), then request a rebind.
     */
    @Override
    public final void setInputType(@Nullable final Integer value) {
        inputType = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public final void setHeader(@Nullable final String value) {
        header = value;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public final void setText(@Nullable final String value) {
        text = value;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }

    @Override
    public final void setPlaceholder(@Nullable final String value) {
        placeholder = value;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(71);
        requestRebind();
    }

    @Override
    public final void setErrorState(@Nullable final Boolean value) {
        errorState = value;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // The ids match those each setter notifies, so setting by id or by setter behaves the
        // same.
        if (52 == variableId) {
            setInputType((Integer) object);
        } else if (50 == variableId) {
            setText((String) object);
        } else if (39 == variableId) {
            setHeader((String) object);
        } else if (71 == variableId) {
            setPlaceholder((String) object);
        } else if (101 == variableId) {
            setErrorState((Boolean) object);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        final Integer localInputType = inputType;
        final String localText = text;
        final String localHeader = header;
        final String localPlaceholder = placeholder;
        final Boolean localErrorState = errorState;

        boolean localInputTypeIsNull = false;
        // Mask 33 is the input-type bit plus full invalidation; bit 128 marks a null input type
        // and bit 64 a non-null one.
        if ((localDirtyFlags & 33L) != 0) {
            // Compute the null state first
            localInputTypeIsNull = localInputType == null;
            // Update dirty flags based on the null state
            if ((localDirtyFlags & 33L) != 0) {
                if (localInputTypeIsNull) {
                    localDirtyFlags |= 128L;
                } else {
                    localDirtyFlags |= 64L;
                }
            }
        }

        boolean localEditTextEnabled = false;
        if ((localDirtyFlags & 48L) != 0) {
            // Compute using the helper from the base class.
            localEditTextEnabled = !ViewDataBinding.safeUnbox(localErrorState);
        }

        boolean localInputTypeIsZeroOrNull = false;
        int localInputType1 = 0;
        if ((localDirtyFlags & 64L) != 0) {
            // Reached only on the non-null branch, where the value is unboxed and tested for zero.
            localInputType1 = localInputType == null ? 0 : localInputType;
            localInputTypeIsZeroOrNull = localInputType1 == 0;
        }

        int localInputType2 = 0;
        if ((localDirtyFlags & 33L) != 0) {
            // Null or zero set bit 512; any other value sets bit 256 and is applied as it is.
            localInputTypeIsZeroOrNull = localInputTypeIsNull || localInputTypeIsZeroOrNull;
            if ((localDirtyFlags & 33L) != 0) {
                if (localInputTypeIsZeroOrNull) {
                    localDirtyFlags |= 512L;
                } else {
                    localDirtyFlags |= 256L;
                }
            }
        }

        if ((localDirtyFlags & 256L) != 0) {
            localInputType2 = localInputType == null ? 0 : localInputType;
        }

        int localInputType2OrZero = 0;
        if ((localDirtyFlags & 33L) != 0) {
            // Example: null or 0 become 1, while a value such as 2 stays 2 and is passed to
            // setInputType.
            localInputType2OrZero = localInputTypeIsZeroOrNull ? 1 : localInputType2;
        }

        if ((localDirtyFlags & 33L) != 0 && ViewDataBinding.getBuildSdkInt() >= 3) {
            editText.setInputType(localInputType2OrZero);
        }
        if ((localDirtyFlags & 40L) != 0) {
            editText.setHint(localPlaceholder);
        }
        if ((localDirtyFlags & 34L) != 0) {
            TextViewBindingAdapter.setText(editText, localText);
        }
        if ((localDirtyFlags & 48L) != 0) {
            editText.setEnabled(localEditTextEnabled);
        }
        // The watcher is installed only on full invalidation, so it is attached once and not on
        // every text change.
        if ((localDirtyFlags & 32L) != 0) {
            TextViewBindingAdapter.setTextWatcher(editText, null, null, null, inputChangeListener);
        }
        // The header goes to the separate label view, while the placeholder became the edit text
        // hint.
        if ((localDirtyFlags & 36L) != 0) {
            TextViewBindingAdapter.setText(labelView, localHeader);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resetting to bit 32 alone reapplies every part, since 32 is in every mask.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int bindingId) {
        // No observable field is registered, so no change callback can mark this binding dirty.
        return false;
    }
}
