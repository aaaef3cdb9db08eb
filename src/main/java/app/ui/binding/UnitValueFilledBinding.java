/*
 * Shows a unit's value, symbol, name and plural form across four text views. setVariable ties each
 * of six ids to one field and one dirty bit from 0x1 to 0x20, then requests a rebind.
 * executeBindings snapshots the bits and updates a view only when one of its inputs or the full
 * invalidation bit 0x40 is set. Value and symbol views get their visibility from whether their
 * text is non-null. The plural text goes to AppUtils.setTextDimmingLastChar together with the
 * enabled and primary flags.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.widgets.AppUtils;
import androidx.databinding.ViewDataBinding;

public final class UnitValueFilledBinding extends UnitValueBinding {
    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x40.
     */
    public long dirtyFlags = -1L;

    public UnitValueFilledBinding(final View root) {
        // Five slots and no view id map: indexes 0 to 4 are the root ConstraintLayout, the two
        // base text views and the two text views this class adds.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, null));
    }

    // Receives the views mapped once by the public constructor
    private UnitValueFilledBinding(final View root, final Object[] bindings) {
        // The parent takes slots 1 and 2 before this class assigns its own views from slots 3 and
        // 4.
        super(null, root, (TextView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText = ((TextView) bindings[3]);
        this.titleText.setTag(null);
        this.subtitleText = ((TextView) bindings[4]);
        this.subtitleText.setTag(null);
        // All bound views lose their tags and the root is tagged, then invalidateAll schedules the
        // first full bind.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40L;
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
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Id mapping: 121 symbol 0x1, 135 plural 0x2, 136 value 0x4, 42 primary 0x8, 55 enabled
        // 0x10, 125 name 0x20; any other id returns false.
        if (121 == variableId) {
            this.unitSymbol = (String) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(121);
            requestRebind();
        }
        else if (135 == variableId) {
            this.unitPlural = (String) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(135);
            requestRebind();
        }
        else if (136 == variableId) {
            this.unitValue = (String) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(136);
            requestRebind();
        }
        else if (42 == variableId) {
            this.isPrimary = (Boolean) variable;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(42);
            requestRebind();
        }
        else if (55 == variableId) {
            this.isEnabled = (Boolean) variable;
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(55);
            requestRebind();
        }
        else if (125 == variableId) {
            this.unitName = (String) variable;
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(125);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String unitSymbol = this.unitSymbol;
        String unitPlural = this.unitPlural;
        String unitValue = this.unitValue;
        Boolean isPrimary = this.isPrimary;
        Boolean isEnabled = this.isEnabled;
        String unitName = this.unitName;
        // 0x41 is symbol or invalidation; when it is clear hasUnitSymbol is false, but the symbol
        // view is then left untouched.
        long symbolFlags = dirtyFlags & 0x41L;
        boolean hasUnitValue = false;
        boolean hasUnitSymbol = symbolFlags != 0L && unitSymbol != null;
        // 0x5a gathers plural 0x2, primary 0x8, enabled 0x10 and invalidation 0x40. Example:
        // setting only isEnabled gives 0x10, so the plural text is redrawn while title, subtitle
        // and name, whose masks 0x44, 0x41 and 0x60 exclude 0x10, stay as they are.
        long pluralFlags = dirtyFlags & 0x5aL;
        boolean primary;
        boolean enabled;

        if (pluralFlags != 0) {
            // Null Booleans unbox to false.
            primary = ViewDataBinding.safeUnbox(isPrimary);
            enabled = ViewDataBinding.safeUnbox(isEnabled);
        } else {
            primary = false;
            enabled = false;
        }
        // 0x44 is value or invalidation; the title's visibility follows whether the value is
        // non-null.
        long valueFlags = dirtyFlags & 0x44L;
        if (valueFlags != 0) {
            hasUnitValue = unitValue != null;
        }
        // 0x60 is name or invalidation; the name is written to titleView with no change to its
        // visibility.
        long nameFlags = dirtyFlags & 0x60L;
        if (valueFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, unitValue);
            AppUtils.setVisibleOrGone(this.titleText, hasUnitValue);
        }
        if (symbolFlags != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, unitSymbol);
            AppUtils.setVisibleOrGone(this.subtitleText, hasUnitSymbol);
        }
        if (nameFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, unitName);
        }
        if (pluralFlags != 0) {
            AppUtils.setTextDimmingLastChar(this.subtitleView, unitPlural, enabled, primary);
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId,
            final Object object, final int fieldId) {
        return false;
    }

}
