/*
 * Abstract binding base holding three title-and-icon sections, two text-input includes, a
 * loading-indicator include, and three variables: a subscription view model, a cloud environment
 * and account callbacks. ArchiveItemClickListener reads createRow, nameRow and accountCallbacks
 * directly from this type to write typed text back to the account view model, so these fields are
 * shared with that listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.subscription.SubscriptionViewModel;
import com.jalrezo.masterapp.account.AccountViewModel;
import com.jalrezo.masterapp.data.network.CloudEnvironment;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ProjectItemBinding extends ViewDataBinding
{
    public final TextView archiveTitle;

    public final ImageView archiveIcon;

    public final TextView createTitle;

    public final TextInputBinding createRow;

    public final ImageView createIcon;

    public final TextView updatedTitle;

    public final TextInputBinding nameRow;

    /**
     * Unlike createRow and nameRow, this include is a loading-indicator binding, not a text input.
     */
    public final LayoutLoadingIndicatorBinding updatedRow;

    public final TextView nameTitle;

    public SubscriptionViewModel viewModel;

    public CloudEnvironment cloudEnvironment;

    /**
     * When null, ArchiveItemClickListener drops edits to createRow and nameRow instead of
     * forwarding them.
     */
    public AccountViewModel accountCallbacks;

    public ProjectItemBinding(DataBindingComponent component, View view, TextView archiveTitle, ImageView archiveIcon, TextView createTitle, TextInputBinding createRow, ImageView createIcon, TextView updatedTitle, TextInputBinding nameRow, LayoutLoadingIndicatorBinding updatedRow,
            TextView nameTitle)
    {
        // Eight observable registration slots are reserved for subclasses.
        super(component, view, 8);
        this.archiveTitle = archiveTitle;
        this.archiveIcon = archiveIcon;
        this.createTitle = createTitle;
        this.createRow = createRow;
        this.createIcon = createIcon;
        this.updatedTitle = updatedTitle;
        this.nameRow = nameRow;
        this.updatedRow = updatedRow;
        this.nameTitle = nameTitle;
    }

    public abstract void setViewModel(app.subscription.SubscriptionViewModel subscriptionViewModel);

    public abstract void setAccountCallbacks(com.jalrezo.masterapp.account.AccountViewModel accountViewModel);

    public abstract void setCloudEnvironment(com.jalrezo.masterapp.data.network.CloudEnvironment cloudEnvironment);
}
