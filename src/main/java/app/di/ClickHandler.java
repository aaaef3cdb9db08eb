/*
 * One View.OnClickListener serves five click actions, picked by which. first and second hold the
 * per-action objects, and onClick casts them to the types each case expects. The cases dismiss a
 * detail item from MainActivity, forward a device or archived-model click to its adapter, make a
 * navigation call through b_2.b, or handle form selection.
 */
package app.di;

import android.view.View;

import androidx.navigation.ui.b_2;

import app.archive.ArchivedObjectsAdapter;
import app.details.DetailItem;
import app.formselection.FormSelectionAdapter;
import app.formselection.FormSelectionItem;
import app.records.RecordView;
import app.data.remote.RemoteModel;
import app.token.ResultSink;
import app.ui.devices.DeviceAdapter;

import com.jalrezo.masterapp.MainActivity;

import functions.Callback2;
import functions.Function0;

import navigation.NavController;

import java.util.List;

public final class ClickHandler implements View.OnClickListener {

    public final int which;
    public final Object first;
    public final Object second;

    /**
     * The two objects must match the types the chosen case casts to, or onClick throws
     * ClassCastException.
     */
    public ClickHandler(int i, Object object1, Object object2) {
        this.which = i;
        this.first = object1;
        this.second = object2;
    }

    @Override
    public final void onClick(View view) {
        Object object1 = this.first;
        Object object2 = this.second;

        switch (which) {
            case 0:
                DetailItem toast = (DetailItem) object1;
                int defaultState = MainActivity.DEFAULT_STATE;
                // The dismiss callback runs before the view is hidden and the item is dropped from
                // its key's list. A null callback or a key with no list is skipped.
                Function0 onDismiss = toast.onDismiss;
                if (onDismiss != null) {
                    onDismiss.invoke();
                }

                RecordView toastView = toast.getView();
                MainActivity mainActivity = (MainActivity) object2;
                mainActivity.hideView(toastView);

                List list = (List) mainActivity.itemsByKey.get(toast.key);
                if (list != null) {
                    list.remove(toast);
                }
                return;
            case 1:
                DeviceAdapter deviceAdapter = (DeviceAdapter) object1;
                deviceAdapter.notifyItemClick(object2);
                return;
            case 2:
                ArchivedObjectsAdapter adapter = (ArchivedObjectsAdapter) object1;
                adapter.itemListener.invoke((RemoteModel) object2);
                return;
            case 3:
                NavController navController = (NavController) object1;
                b_2.b(navController, (ResultSink) object2);
                return;
            // Every which value other than 0 to 3 lands here; a null extraListener makes the click
            // do nothing.
            default:
                FormSelectionAdapter formSelectionAdapter = (FormSelectionAdapter) object1;
                Callback2 clickListener = formSelectionAdapter.extraListener;
                if (clickListener != null) {
                    clickListener.invoke((FormSelectionItem) object2);
                }
                return;
        }
    }
}
