/*
 * setMeasure stores a LogListItem and schedules a rebind. executeBindings then formats the item's
 * timestamp with DateFormats into labelText and puts its message into valueText. The item itself
 * is not observed, so later edits to it show only after another setMeasure or invalidateAll.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import analytics.DateFormats;
import app.data.model.LogListItem;

/**
 * Shows a LogListItem entry as a formatted timestamp and its message. Bit 1 is setMeasure and bit 2 is a
 * full rebind; mask 3 covers both.
 */
public final class TransactionItemBinding extends LinearBinding {

    /**
     * Starts as all ones, but the constructor's invalidateAll sets it to 2 before the first pass.
     */
    public long dirtyFlags = -1;
    public final TextView labelText;
    public final TextView valueText;

    public TransactionItemBinding(@Nullable View view) {
        // mapBindings collects three views by binding tag: the container and the two text views.
        this(view, mapBindings(null, view, 3, null, null));
    }

    private TransactionItemBinding(View view, Object[] objArray) {
        super(null, view, (LinearLayout) objArray[0]);
        // Clearing the tags removes the markers that mapBindings used to find the views.
        this.container.setTag(null);
        this.labelText = (TextView) objArray[1];
        this.labelText.setTag(null);
        this.valueText = (TextView) objArray[2];
        this.valueText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        LogListItem measure = this.measure;

        String text = null;
        String message = null;
        long timestamp = 0;
        // With a null item the timestamp stays 0 and the message null, so the label shows
        // formatTimestamp(0) and the value text is cleared.
        if ((flags & 3) != 0) {
            if (measure != null) {
                message = measure.message;
                timestamp = measure.timestamp;
            }
            text = DateFormats.INSTANCE.formatTimestamp(timestamp);
        }
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(labelText, text);
            TextViewBindingAdapter.setText(valueText, message);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object observed, int fieldId) {
        // No observables are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable 64 is accepted; any other id returns false.
        if (64 == variableId) {
            setMeasure((LogListItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setMeasure(@Nullable LogListItem measure) {
        this.measure = measure;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

}
