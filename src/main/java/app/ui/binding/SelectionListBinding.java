/*
 * Holds the selection list views: header and footer containers, an included AppBarBinding, a
 * CustomFormElementButton and the options RecyclerView, plus a ChooseProjectViewModel field for
 * subclasses to bind. Two observable slots are reserved for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.chooseproject.ChooseProjectViewModel;
import com.jalrezo.masterapp.customviews.customsection.CustomFormElementButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class SelectionListBinding extends ViewDataBinding {
    public final LinearLayout headerContainer;

    public final CustomFormElementButton formButton;

    public final RecyclerView optionsList;

    public ChooseProjectViewModel viewModel;

    public final AppBarBinding header;

    public final LinearLayout footerContainer;

    public SelectionListBinding(final DataBindingComponent bindingComponent, final View root, final AppBarBinding viewModel, final LinearLayout headerContainer,
            final CustomFormElementButton formButton, final RecyclerView optionsList, final LinearLayout footerContainer) {
        super(bindingComponent, root, 2);
        // The argument named viewModel is the app bar binding and is stored in header, not in the
        // viewModel field.
        this.header = viewModel;
        this.headerContainer = headerContainer;
        this.formButton = formButton;
        this.optionsList = optionsList;
        this.footerContainer = footerContainer;
    }
}
