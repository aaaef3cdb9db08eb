/*
 * Builds a holder for an app bar layout and its required toolbar child. bind casts the given view
 * to an AppBarLayout and looks up the toolbar child by its resource id. It returns the holder only
 * when that child exists and fails fast otherwise.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBindings;
import com.jalrezo.masterapp.AppResources;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppBarLayout appBarRoot;

    @NonNull
    public final Toolbar toolbar;

    public AppBarBinding(@NonNull AppBarLayout appBar, @NonNull AppBarLayout appBarRoot,
                         @NonNull Toolbar toolbar) {
        this.appBar = appBar;
        this.appBarRoot = appBarRoot;
        this.toolbar = toolbar;
    }

    @NonNull
    public static AppBarBinding bind(@NonNull View view) {
        AppBarLayout appBarRoot = (AppBarLayout) view;
        int id = AppResources.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
            // The root view is passed for both appBar and appBarRoot, so the two fields always
            // hold the same object.
            return new AppBarBinding((AppBarLayout) view, appBarRoot, toolbar);
        } else {
            // The resource name, not the bare integer id, goes into the message so the failure
            // says which view is missing.
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

}
