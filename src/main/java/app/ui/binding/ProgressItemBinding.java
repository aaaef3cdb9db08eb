/*
 * Binds a row with a title, a subtitle and a progress bar from the four values inherited from
 * TextToggleBinding. Each setter stores its value, sets its own dirtyFlags bit and schedules a
 * rebind. executeBindings then updates only the views whose mask includes a set bit. The enabled
 * flag switches between the progress bar and the subtitle, and the checked flag picks the text
 * colors.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrezo.masterapp.AppResources;

import app.ui.widgets.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class ProgressItemBinding extends TextToggleBinding {
    public final ProgressBar progress;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Bits: 0x1 title, 0x2 enabled, 0x4 checked, 0x8 subtitle and 0x10 invalidateAll. Starting at
     * -1 makes the first pass update every view.
     */
    public long dirtyFlags = -1L;

    public ProgressItemBinding(View root) {
        // Builds a 4-slot array: 0 is the root layout, 1 the title, 2 the subtitle and 3 the
        // progress bar.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, null));
    }

    private ProgressItemBinding(View root, Object[] bindingComponents) {
        // Passes 0 observable local fields because all four values are plain fields, not
        // observables.
        super(0, root, null);
        ((RelativeLayout) bindingComponents[0]).setTag(null);
        this.title = (TextView) bindingComponents[1];
        this.title.setTag(null);
        this.subtitle = (TextView) bindingComponents[2];
        this.subtitle.setTag(null);
        this.progress = (ProgressBar) bindingComponents[3];
        this.progress.setTag(null);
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
        String titleText = this.titleText;
        Boolean enabledFlag = this.enabledFlag;
        Boolean checkedFlag = this.checkedFlag;
        String subtitleText = this.subtitleText;
        int titleViewColor = 0;
        boolean progressVisible;
        boolean subtitleVisible;
        // safeUnbox turns a null enabledFlag into false, so null shows the subtitle and hides the
        // progress bar. A value of true shows the progress bar and hides the subtitle.
        if ((dirtyFlags & 0x12L) != 0) {
            progressVisible = ViewDataBinding.safeUnbox(enabledFlag);
            subtitleVisible = !progressVisible;
        }
        else {
            progressVisible = false;
            subtitleVisible = false;
        }
        long colorFlags = dirtyFlags & 0x14L;
        int subtitleViewColor;
        if (colorFlags != 0) {
            boolean checked = ViewDataBinding.safeUnbox(checkedFlag);
            if (colorFlags != 0) {
                dirtyFlags |= checked ? 0x140L : 0xa0L;
            }
            // When checked, both texts are greyed with fontGhostSmallButtonDisabled; otherwise the
            // title uses fontBody and the subtitle fontGhostSmallButton. A null checkedFlag counts
            // as unchecked.
            titleViewColor = getColorFromResource(this.title, checked ? AppResources.color.fontGhostSmallButtonDisabled : AppResources.color.fontBody);
            subtitleViewColor = getColorFromResource(this.subtitle, checked ? AppResources.color.fontGhostSmallButtonDisabled : AppResources.color.fontGhostSmallButton);
        }
        else {
            subtitleViewColor = 0;
        }
        // Every mask includes 0x10, so invalidateAll refreshes text, colors and visibility
        // together. Example: setEnabledFlag(true) sets 0x2, which matches only 0x12, so visibility
        // changes while the text and colors stay as they are.
        long subtitleTextFlags = 0x18L & dirtyFlags;

        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.title, titleText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.title.setTextColor(titleViewColor);
            this.subtitle.setTextColor(subtitleViewColor);
        }
        if (subtitleTextFlags != 0) {
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            AppUtils.setVisibleOrGone(this.subtitle, subtitleVisible);
            AppUtils.setVisibleOrGone(this.progress, progressVisible);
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
            // Replaces the flags with 0x10, the bit shared by all four masks.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 124, 73, 29 and 123 map to title, enabled, checked and subtitle; other ids return
        // false. A value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (124 == variableId) {
            setTitleText((String) variable);
        }
        else if (73 == variableId) {
            setEnabledFlag((Boolean) variable);
        }
        else if (29 == variableId) {
            setCheckedFlag((Boolean) variable);
        }
        else if (123 == variableId) {
            setSubtitleText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTitleText(String TitleText) {
        this.titleText = TitleText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(124);
        notifyChange();
        requestRebind();
    }
    @Override
    public final void setEnabledFlag(Boolean EnabledFlag) {
        this.enabledFlag = EnabledFlag;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        notifyChange();
        requestRebind();
    }
    @Override
    public final void setCheckedFlag(Boolean CheckedFlag) {
        this.checkedFlag = CheckedFlag;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        notifyChange();
        requestRebind();
    }
    @Override
    public final void setSubtitleText(String SubtitleText) {
        this.subtitleText = SubtitleText;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(123);
        notifyChange();
        requestRebind();
    }
}
