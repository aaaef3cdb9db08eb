/*
 * Handles menu clicks on the add-value screen. Only the item whose id is R.id.add makes the
 * fragment's view model recalculate, using the recording UUID and measure type from the fragment's
 * arguments.
 */
package app.measure.viewmodel;

import android.view.MenuItem;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.add_value.AddValueFragment;

import m.u1_2;

/** Menu-item click handler for the AddValueFragment. */
public final class AddValueMenuListener implements u1_2 {

    public final AddValueFragment fragment;

    public AddValueMenuListener(AddValueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick_2(MenuItem item) {
        // A null item or any other id falls through to false. True is returned only after the
        // recalculation has been requested.
        if (item != null && item.getItemId() == R.id.add) {
            fragment.getViewModel().recalculateFor(
                    fragment.getArgs().recordingUuid,
                    fragment.getArgs().measureType,
                    false);
            return true;
        }
        return false;
    }
}
