/*
 * Abstract data-binding holder for one popup row: three views are fixed at construction, and four
 * bound values are held in fields that a subclass fills through the abstract setters.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * item_projects_list_view_popupwindow: one row of the list and sorting popups, an icon, a title
 * and a check mark for the selected row.
 */
public abstract class FormRowBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final ImageView selectionView;
    public final ConstraintLayout rootLayout;
    public Drawable mIcon;
    /**
     * These Boolean fields are boxed, so they stay null until their setter is called.
     */
    public Boolean mSelected;
    public Boolean mVisible;
    public String mTitle;

    public FormRowBinding(DataBindingComponent bindingComponent, View root, ImageView iconView, ImageView selectionView, ConstraintLayout rootLayout) {
        // Zero observable slots mean the row state changes only when a setter is called, never
        // through observed fields.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.selectionView = selectionView;
        this.rootLayout = rootLayout;
    }

    public abstract void setIcon(Drawable icon);

    public abstract void setSelected(Boolean selected);

    public abstract void setVisible(Boolean visible);

    public abstract void setTitle(String title);
}
