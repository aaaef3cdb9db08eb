/*
 * Builds a holder for an app bar layout and its toolbar child: bind casts the root to an
 * AppBarLayout, finds the toolbar by resource id and throws when it is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBindings;
import com.jalrezo.masterapp.AppResources;
import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarBinding {


    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Toolbar toolbar;

    public ToolbarBinding(@NonNull AppBarLayout appBar, @NonNull Toolbar toolbar) {
        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        final AppBarLayout localAppBar = (AppBarLayout) view;
        int id = AppResources.id.toolbar;
        // Only the given view's children are searched, so a toolbar outside this app bar is not
        // found.
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
            return new ToolbarBinding(localAppBar, toolbar);
        } else {
            final String missingId = view.getResources().getResourceName(id);
            // The message carries the resource name so the failure identifies the missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

}
