/*
 * Abstract binding that exposes an included list section binding as content and reserves one
 * observable field slot in the superclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {

    public final ListSectionBinding content;

    public ContentBinding(DataBindingComponent bindingComponent, View root, ListSectionBinding content) {
        super(bindingComponent, root, 1);
        this.content = content;
    }
}
