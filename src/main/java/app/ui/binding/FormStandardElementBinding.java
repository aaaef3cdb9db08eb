/*
 * Draws a form row from a FormSelectionItem and two Boolean flags. Each setter stores its value,
 * sets a dirty bit and schedules a rebind. executeBindings snapshots the bits, derives the icon
 * visibility, texts, subtitle colour and font from the item, and combines the item's
 * showMoreOption and showProBadge with the flags. It then writes only the views whose inputs
 * changed. Nothing is observed, so a change inside the item shows up only after a setter or
 * invalidateAll runs again.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.enums.FontEnum;

import app.formselection.FormSelectionItem;
import app.ui.widgets.AppUtils;

/**
 * Standard form row drawn from the FormSelectionItem together with the trailingVisible and
 * proBadgeHidden flags.
 */
public final class FormStandardElementBinding extends FormElementBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.buttonBarrier, 6);
    }

    /**
     * Bits: 1 formElement, 2 trailingVisible, 4 proBadgeHidden, 8 first pass. It starts at 0, so
     * nothing is pending until invalidateAll() sets 8.
     */
    public long mDirtyFlags;

    /**
     * The views go to FormElementBinding unchanged. mDirtyFlags stays 0 until a setter or
     * invalidateAll runs, because this constructor calls neither.
     */
    public FormStandardElementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, ImageView imageView,
                                      TextView textView, ImageView imageView2, TextView textView2,
                                      TextView textView3) {
        super(bindingComponent, view, imageView, textView, imageView2, textView2, textView3);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals, so every view in this pass is computed from one set of
        // values.
        @Nullable FormSelectionItem formElement = this.formElement;
        @Nullable Boolean trailingVisible = this.trailingVisible;
        @Nullable Boolean proBadgeHidden = this.proBadgeHidden;

        String description = null;
        String tempTitle;
        int textColor;
        FontEnum font;
        boolean asNavigation;
        boolean showMoreOption;
        boolean showProBadge;

        // compute the view states of the changed variables
        if ((j & 0xf) != 0) {
            // Mask 9 is the item bit plus the first-pass bit. A null item yields title id 0, no
            // navigation icon, no description and the unselected style.
            if ((j & 9) != 0) {
                int titleResId;
                boolean selected;
                if (formElement != null) {
                    titleResId = formElement.getLayoutFormTitleResId();
                    asNavigation = formElement.asNavigation();
                    description = formElement.getDescription();
                    selected = formElement.getSelected();
                } else {
                    titleResId = 0;
                    asNavigation = false;
                    selected = false;
                }
                if ((j & 9) != 0) {
                    j = j | (selected ? 2080 : 1040);
                }

                // A title id of 0 means there is no title: getString is skipped and the subtitle
                // text is set to null.
                tempTitle = titleResId != 0 ? getRoot().getContext().getString(titleResId) : null;

                TextView subtitle = subtitleView;
                // Selected rows use the fontFormButton colour and the medium font. Other rows use
                // fontBody and the regular font.
                textColor = androidx.databinding.ViewDataBinding.getColorFromResource(subtitle, selected ? R.color.fontFormButton : R.color.fontBody);
                font = selected ? FontEnum.rgtMedium : FontEnum.rgtRegular;
            } else {
                tempTitle = null;
                font = null;
                textColor = 0;
                asNavigation = false;
            }

            // 0xb covers the item, trailingVisible and the first pass. Bit 128 or 64 records which
            // way showMoreOption went and is read by the arrow line below.
            if ((j & 0xb) != 0) {
                showMoreOption = formElement != null ? formElement.showMoreOption() : false;
                if ((j & 0xb) != 0) {
                    j = j | (showMoreOption ? 128 : 64);
                }
            } else {
                showMoreOption = false;
            }

            // 0xd covers the item, proBadgeHidden and the first pass. Bit 512 marks showProBadge
            // as true for the badge line below.
            if ((j & 0xd) != 0) {
                showProBadge = formElement != null ? formElement.showProBadge() : false;
                if ((j & 0xd) != 0) {
                    j = j | (showProBadge ? 512 : 256);
                }
            } else {
                showProBadge = false;
            }
        } else {
            tempTitle = null;
            font = null;
            description = null;
            showProBadge = false;
            textColor = 0;
            asNavigation = false;
            showMoreOption = false;
        }

        // safeUnbox turns a null Boolean into false. Example: with showMoreOption true and
        // trailingVisible null, bit 128 is set but arrowVisible stays false. With showProBadge
        // true and proBadgeHidden null, the badge shows.
        boolean arrowVisible = (j & 0x80) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(trailingVisible) : false;
        boolean badgeVisible = (j & 0x200) != 0 ? !androidx.databinding.ViewDataBinding.safeUnbox(proBadgeHidden) : false;
        // The arrow needs both showMoreOption true and safeUnbox(trailingVisible) true. A null element
        // leaves it gone.
        if ((j & 0xb) == 0 || !showMoreOption) {
            arrowVisible = false;
        }
        // The badge needs showProBadge true and safeUnbox(proBadgeHidden) false.
        boolean proBadgeVisible = (j & 0xd) != 0 && showProBadge ? badgeVisible : false;

        // apply the changes to the views
        if ((j & 9) != 0) {
            // The title view gets the item's description, and the subtitle view gets the title
            // resource string, with its colour set before the text and the font applied after.
            AppUtils.setVisibleOrGone(iconView, asNavigation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, description);
            subtitleView.setTextColor(textColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, tempTitle);
            AppUtils.applyFont(subtitleView, font);
        }
        // The arrow and the badge are written only when their own masks match, so a new
        // trailingVisible value leaves the texts untouched.
        if ((j & 0xb) != 0) {
            AppUtils.setVisibleOrGone(arrowView, arrowVisible);
        }
        if ((j & 0xd) != 0) {
            AppUtils.setVisibleOrGone(proBadgeView, proBadgeVisible);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone matches every mask, so the next pass recomputes all views from the
            // current fields.
            mDirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field change can call for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Ids 60, 116 and 59 map to the three setters. Any other id returns false.
        if (60 == variableId) {
            setFormElement((FormSelectionItem) value);
        } else if (116 == variableId) {
            setTrailingVisible((Boolean) value);
        } else if (59 != variableId) {
            return false;
        } else {
            setProBadgeHidden((Boolean) value);
        }
        return true;
    }

    @Override
    public final void setProBadgeHidden(@Nullable Boolean proBadgeHidden) {
        // Each setter stores its value first, then sets its bit under the lock, notifies property
        // listeners with its id and schedules a rebind. Several calls before the pass collapse
        // into one execution.
        this.proBadgeHidden = proBadgeHidden;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }

    @Override
    public final void setFormElement(@Nullable FormSelectionItem formElement) {
        this.formElement = formElement;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

    @Override
    public final void setTrailingVisible(@Nullable Boolean bool) {
        this.trailingVisible = bool;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(116);
        requestRebind();
    }
}
