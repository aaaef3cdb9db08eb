/*
 * Abstract binding base holding a function, a list and an ItemModel, whose constructor passes its
 * three arguments to ViewDataBinding in reversed order.
 */
package app.ui.binding;

import android.view.View;

import java.util.List;

import model.ItemModel;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function1;

public abstract class ListScreenBinding extends ViewDataBinding {
    public Function1 mViewModel;
    public List mItems;
    public ItemModel mPresenter;
    public ListScreenBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
