/*
 * Abstract binding base for a list section with header and footer layouts around a RecyclerView,
 * plus two nullable Boolean visibility flags. It declares zero local fields, so nothing here is
 * observed; a subclass decides how the flags are applied and must implement setSecondVisible.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ListSectionBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final RecyclerView recyclerView;
    public Boolean firstVisible;
    public Boolean secondVisible;

    public ListSectionBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout headerLayout, LinearLayout footerLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setSecondVisible(Boolean secondVisible);
}
