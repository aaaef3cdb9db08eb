/*
 * Abstract base for a list screen binding. It holds an included app bar binding, an empty-state
 * text, a RecyclerView and its container, plus two bound variables typed DeviceViewModel and
 * ItemModel. Its constructor tells ViewDataBinding to reserve three observable local-field slots
 * for subclasses.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.devices2.DeviceViewModel;
import app.devices2.ItemModel;

public abstract class ListBindingBase extends androidx.databinding.ViewDataBinding {
	public final TextView emptyText;
	public final LinearLayout listContainer;
	public final RecyclerView listView;
	public final AppBarBinding headerBinding;

	public DeviceViewModel sectionItems;
	public ItemModel adapterItems;

	public ListBindingBase(DataBindingComponent bindingComponent, View root, AppBarBinding headerBinding, TextView emptyText, RecyclerView listView, LinearLayout listContainer) {
		super(bindingComponent, root, 3);
		this.headerBinding = headerBinding;
		this.emptyText = emptyText;
		this.listView = listView;
		this.listContainer = listContainer;
	}
}
