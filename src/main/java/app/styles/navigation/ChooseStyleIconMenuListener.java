package app.styles.navigation;

import android.view.MenuItem;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.styles.ChooseStyleIconFragment;

import m.u1_2;

/**
 * Handles menu clicks for ChooseStyleIconFragment. Only the done item is consumed.
 */
public final class ChooseStyleIconMenuListener implements u1_2 {

    public final ChooseStyleIconFragment fragment;

    public ChooseStyleIconMenuListener(ChooseStyleIconFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick_2(MenuItem item) {
        if (item != null && item.getItemId() == R.id.done) {
            ChooseStyleIconFragment fragment = this.fragment;
            IconAdapter iconAdapter = fragment.iconAdapter;

            // Publish the selected icon, if any, before closing
            if (iconAdapter != null) {
                String selectedIcon = (String) iconAdapter.selectedIcon;
                if (selectedIcon != null) {
                    ((ChooseStyleViewModel) fragment.viewModelDelegate.getValue()).values.setValue(selectedIcon);
                }
            }

            // Runs even with no adapter or no selected icon, so done always closes.
            fragment.finishSelection();
            return true;
        }
        // Any other item, or a null one, is reported as not handled.
        return false;
    }
}
