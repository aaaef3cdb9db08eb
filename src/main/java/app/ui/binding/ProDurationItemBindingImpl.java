package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.widgets.AppUtils;

/**
 * Binding of item_premium_pro_duration: the price line, the check mark and, on the selected
 * period, the savings badge.
 */
public final class ProDurationItemBindingImpl extends ProDurationItemBinding {
    /**
     * Bits: 0x1 subtitle, 0x2 selected, 0x4 checked, 0x8 full refresh.
     */
    public long dirtyFlags = -1L;

    public ProDurationItemBindingImpl(final View root) {
        // Maps four views: 0 the LinearLayout root, 1 checkBox, 2 subtitleText, 3 badgeText.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, null));
    }

    private ProDurationItemBindingImpl(final View root, final Object[] bindings) {
        super(null, root, (CheckBox) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.checkBox.setTag(null);
        this.subtitleText.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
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
        // The premium screen hands the three values over through their setters.
        return false;
    }

    @Override
    public final void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void setSelected(final boolean selected) {
        this.selected = selected;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setChecked(final boolean checked) {
        this.checked = checked;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, this.subtitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            AppUtils.setVisibleOrGone(this.badgeText, this.selected);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, this.checked);
        }
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        return false;
    }
}
