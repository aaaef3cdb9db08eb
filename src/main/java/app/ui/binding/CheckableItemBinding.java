package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.archive.ArchiveListItem;
import databinding.BindingBase;
import databinding.BindingComponent;

/**
 * Abstract binding for a checkable archive list row. Subclasses implement setItem and setChecked.
 * Because checked is a Boolean, it can be null.
 */
public abstract class CheckableItemBinding extends BindingBase
{
    public static final int DEFAULT_ID = 0;
    public final CheckBox checkBox;

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final ImageFieldBinding actionRow;

    public ArchiveListItem selectedItem;

    public Boolean checked;

    /**
     * The argument order (checkBox, rootLayout, titleText, actionRow) matches the field order.
     * Callers must pass the views in this sequence.
     */
    public CheckableItemBinding(BindingComponent component, View view, CheckBox checkBox, ConstraintLayout rootLayout, TextView titleText, ImageFieldBinding actionRow)
    {
        super(1, view, component);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.actionRow = actionRow;
    }

    public abstract void setItem(app.archive.ArchiveListItem item);

    public abstract void setChecked(Boolean checked);
}
