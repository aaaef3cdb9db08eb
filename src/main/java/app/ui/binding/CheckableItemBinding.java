/*
 * Abstract binding base for a list row with a checkbox, a title, a root layout and an included
 * image-field row. Its item and checked variables are set through abstract setters. The static
 * inflate goes through DataBindingUtil with item_archived_object, so the returned object is
 * whatever binding that layout maps to, typed as this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.archive.ArchiveListItem;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.jalrezo.masterapp.R;

public abstract class CheckableItemBinding extends ViewDataBinding
{
    public static final int DEFAULT_ID = 0;
    public final CheckBox checkBox;

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final ImageFieldBinding actionRow;

    public ArchiveListItem selectedItem;

    public Boolean checked;

    public CheckableItemBinding(DataBindingComponent component, View view, CheckBox checkBox, ConstraintLayout rootLayout, TextView titleText, ImageFieldBinding actionRow)
    {
        // One observable registration slot is reserved for subclasses.
        super(component, view, 1);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.actionRow = actionRow;
    }

    /** Inflates item_archived_object through the app's binding mapper. */
    public static CheckableItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_archived_object, parent, attachToParent);
    }

    /**
     * Setting the archive list item is left to the concrete binding.
     */
    public abstract void setItem(app.archive.ArchiveListItem item);

    public abstract void setChecked(Boolean checked);
}
