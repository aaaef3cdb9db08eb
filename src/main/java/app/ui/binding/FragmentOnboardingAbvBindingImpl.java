/*
 * Minimal binding whose only state is one dirty word: invalidateAll sets 0x1 and schedules a
 * rebind, hasPendingBindings reports whether the word is nonzero, and executeBindings resets it to
 * 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binds fragment_onboarding_abv; nothing is bound, so a pass only clears the dirty state. */
public final class FragmentOnboardingAbvBindingImpl extends OnboardingABVBinding {
    /**
     * Empty map, with no view ids registered.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    public FragmentOnboardingAbvBindingImpl(DataBindingComponent bindingComponent, View root, TextView helpText, TextView continueText) {
        super(bindingComponent, root, helpText, continueText);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns true for every id and keeps no value, so any variable is reported as accepted.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returns false for every report, so no field change ever marks this binding dirty.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
