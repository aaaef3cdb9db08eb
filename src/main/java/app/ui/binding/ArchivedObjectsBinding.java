/*
 * Abstract binding base for the archived-objects screen. It holds the toolbar include, the list,
 * the loading-indicator include and the container, plus the bound view model that subclasses bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrezo.masterapp.projects.archive.ArchivedObjectsViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ArchivedObjectsBinding extends ViewDataBinding
{

    public final AppBarBinding toolbar;

    public final RecyclerView recyclerView;

    public final LayoutLoadingIndicatorBinding emptyState;

    public final LinearLayout listContainer;

    public ArchivedObjectsViewModel viewModel;

    public ArchivedObjectsBinding(DataBindingComponent component, View view, AppBarBinding toolbar, RecyclerView recyclerView, LayoutLoadingIndicatorBinding emptyState, LinearLayout listContainer)
    {
        // 3 is the number of observable registration slots that subclasses may use.
        super(component, view, 3);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
        this.listContainer = listContainer;
    }
}
