/*
 * Handles the done action of a ChooseZenvoNixIconFragment's menu: it stores the adapter's selected
 * icon in the BarcodeViewModel obtained from argsLazy, notifies observers and navigates back. Any
 * other item, or a null item, returns false and leaves the view model untouched.
 */
package zenvonix;

import styleicon.StyleIconAdapter;

import app.addbatch.BarcodeViewModel;

import android.view.MenuItem;

import com.jalrezo.masterapp.R;
import com.jalrezo.masterapp.projects.choosestyle.ChooseZenvoNixIconFragment;

import widget.OnMenuItemClickListener;

public final class ChooseStyleMenuListener implements OnMenuItemClickListener {
    public final ChooseZenvoNixIconFragment f$0;

    public ChooseStyleMenuListener(ChooseZenvoNixIconFragment chooseZenvoNixIconFragment) {
        this.f$0 = chooseZenvoNixIconFragment;
    }

    @Override // widget.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean z = false;
        if (menuItem != null) {
            if (menuItem.getItemId() == R.id.done) {
                ChooseZenvoNixIconFragment chooseZenvoNixIconFragment = this.f$0;
                BarcodeViewModel barcodeViewModel = (BarcodeViewModel) chooseZenvoNixIconFragment.argsLazy.getValue();
                StyleIconAdapter styleIconAdapter = chooseZenvoNixIconFragment.adapter;
                // With no adapter the value becomes null; otherwise selectedIcon is cast to String
                // and must hold one.
                barcodeViewModel.barcodeValue = styleIconAdapter != null ? (String) styleIconAdapter.selectedIcon : null;
                // The notification comes after the assignment, so observers read the new value.
                barcodeViewModel.notifyPropertyChanged(113);
                // Navigation comes last, only after the view model has been updated and notified.
                chooseZenvoNixIconFragment.navigateBack();
                z = true;
            }
        }
        return z;
    }
}
