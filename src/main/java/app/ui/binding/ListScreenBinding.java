package app.ui.binding;

import android.view.View;

import java.util.List;

import models.ItemModel;

import androidx.databinding.ViewDataBinding;

import callbacks.Callback2;

/**
 * Holds list-screen variables only. The local field count is passed to the base unchanged.
 */
public abstract class ListScreenBinding extends ViewDataBinding {
    public Callback2 viewModel;
    public List items;
    public ItemModel presenter;
    public ListScreenBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
