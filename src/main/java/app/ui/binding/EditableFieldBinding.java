/*
 * Abstract binding that holds an editable text field and an icon view, plus a text string and an
 * InputViewModel that subclasses bind through the abstract setText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sync.viewmodel.InputViewModel;

public abstract class EditableFieldBinding
    extends ViewDataBinding
{
    public final EditText inputField;
    public final ImageView iconView;


    public String text;
    public InputViewModel inputState;
    public EditableFieldBinding( DataBindingComponent bindingComponent, View root, EditText inputField, ImageView iconView )
    {
        // The third argument reserves one local observable slot for subclasses to register
        // against.
        super( bindingComponent, root, 1 );
        this.inputField = inputField;
        this.iconView = iconView;
    }
    public abstract void setText( String text );

}
