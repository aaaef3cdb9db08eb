/*
 * Handles toolbar menu clicks for the icon chooser: only the done item is acted on, copying the
 * adapter's selected icon name, when there is one, into the values LiveData of the fragment's
 * ChooseStyleViewModel and then navigating back.
 */
package app.styles.navigation;

import android.view.MenuItem;

import com.jalrezo.masterapp.R;
import androidx.appcompat.widget.Toolbar;

import com.jalrezo.masterapp.styles.ChooseStyleIconFragment;

import stylesupport.ChooseStyleIconAdapter;

public final class ChooseStyleIconMenuListener implements Toolbar.OnMenuItemClickListener {

    public final ChooseStyleIconFragment fragment;

    public ChooseStyleIconMenuListener(ChooseStyleIconFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // A null item or any other menu id returns false, reporting the click as not consumed.
        if (item != null && item.getItemId() == R.id.done) {
            ChooseStyleIconFragment fragment = this.fragment;
            ChooseStyleIconAdapter iconAdapter = fragment.getAdapter();

            // Publish the selected icon, if any, before closing
            if (iconAdapter != null) {
                String selectedIcon = iconAdapter.getSelectedIcon();
                if (selectedIcon != null) {
                    ((ChooseStyleViewModel) fragment.getViewModelDelegate().getValue()).values.setValue(selectedIcon);
                }
            }

            // Runs even when the adapter is missing or nothing is selected, so done always closes
            // the screen.
            fragment.navigateBack();
            return true;
        }
        return false;
    }
}
