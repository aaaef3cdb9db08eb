/*
 * Handles clicks on two ChooseProjectFragment controls chosen by index: index 0 runs
 * CollectProjectCountCoroutine and delivers its output to a ChooseProjectCallback, and any other
 * index opens the barcode-scan dialog.
 */
package app.chooseproject;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.CoroutineLiveDataKt;

import app.settings.ObserverAdapter;
import app.util.FragmentNavExtensionsKt;

import com.jalrezo.masterapp.ActionGlobalScanBarcodeDialog;
import com.jalrezo.masterapp.projects.chooseproject.ChooseProjectFragment;

public final class ChooseProjectClickListener implements View.OnClickListener {
    public final int index;
    public final ChooseProjectFragment fragment;

    public ChooseProjectClickListener(ChooseProjectFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                ChooseProjectFragment fragment = this.fragment;
                ChooseProjectViewModel viewModel = (ChooseProjectViewModel) fragment.chooseProjectViewModelDelegate.getValue();
                // The block runs on the view model's io context and starts only when the LiveData
                // gains an active observer; each click builds a new LiveData.
                LiveData liveData = CoroutineLiveDataKt.liveData(viewModel.getIo(), (kotlin.jvm.functions.Function2) new CollectProjectCountCoroutine(viewModel));
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                ChooseProjectCallback callback = new ChooseProjectCallback(fragment, 4);
                // Bound to the view lifecycle, so the callback receives values only while the view
                // is started and the observer is removed when the view is destroyed;
                // getViewLifecycleOwner throws if no view exists.
                liveData.observe(viewLifecycleOwner, new ObserverAdapter(13, callback));
                break;
            default:
                // Indexes 1, 2 or any value other than 0 navigate with a direction built from a
                // null argument.
                ActionGlobalScanBarcodeDialog direction = new ActionGlobalScanBarcodeDialog(null);
                FragmentNavExtensionsKt.navigate(this.fragment, direction, null);
                break;
        }
    }
}
