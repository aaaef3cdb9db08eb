package app.ui.base

import android.app.Dialog
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.databinding.ViewDataBinding
import app.mvi.BaseViewModel
import app.sync.viewmodel.InsetsController
import app.sync.viewmodel.InsetsControllerApi26
import app.sync.viewmodel.InsetsControllerApi30
import app.sync.viewmodel.InsetsControllerApi35
import app.sync.viewmodel.InsetsControllerLegacy
import app.wrapper.DispatchAdapter
import com.jalrezo.masterapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * this abstract class is useful when you want to implement a
 * fullscreen/immersive bottomsheet.
 */
abstract class BaseBottomSheetFragment2<V : ViewDataBinding, VM : BaseViewModel> : BaseBottomSheetFragment<V, VM>() {

    // let the sheet view fill the parent's height
    final override fun onSheetViewAttached(view: View) {
        val layoutParams = view.layoutParams
        // Together with the peek height below, this makes the sheet cover the screen.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
    }

    final override fun configureBehavior(bottomSheetBehavior: BottomSheetBehavior<out View?>) {
        super.configureBehavior(bottomSheetBehavior)
        // peek at the full screen height
        bottomSheetBehavior.setPeekHeight(Resources.getSystem().displayMetrics.heightPixels)
        // Without dragging, the sheet cannot be swiped closed.
        bottomSheetBehavior.isDraggable = false // disable dragging
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // set the style of the dialog
        this.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_MasterApp_Dialog_NoDim)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // When the window is null, no animation is set.
        dialog.window?.attributes?.apply {
            windowAnimations = R.style.FullscreenDialogAnimation // Set the animation
        }
        return dialog
    }

    final override fun onStart() {
        super.onStart()
        // Works on the activity's window, so the host's system bars are the ones hidden.
        val window = requireActivity().window
        val view = requireView()
        val dispatchAdapter = DispatchAdapter(view)
        val sdkInt = Build.VERSION.SDK_INT
        // Controller by API level: 35 and up, 30 to 34, 26 to 29, below 26.
        val insetsController: InsetsController = if (sdkInt >= 35) {
            InsetsControllerApi35(window, dispatchAdapter)
        } else if (sdkInt >= 30) {
            InsetsControllerApi30(window, dispatchAdapter)
        } else if (sdkInt >= 26) {
            InsetsControllerApi26(window, dispatchAdapter)
        } else {
            InsetsControllerLegacy(window, dispatchAdapter)
        }
        // immersive while the sheet is shown
        insetsController.setBehavior(2)
        insetsController.hide()
    }

    /**
     * Builds the same controller as onStart to undo its changes. Keep the two selections in step.
     */
    final override fun onStop() {
        super.onStop()
        val window = requireActivity().window
        val view = requireView()
        val dispatchAdapter = DispatchAdapter(view)
        val sdkInt = Build.VERSION.SDK_INT
        val insetsController: InsetsController = if (sdkInt >= 35) {
            InsetsControllerApi35(window, dispatchAdapter)
        } else if (sdkInt >= 30) {
            InsetsControllerApi30(window, dispatchAdapter)
        } else if (sdkInt >= 26) {
            InsetsControllerApi26(window, dispatchAdapter)
        } else {
            InsetsControllerLegacy(window, dispatchAdapter)
        }
        // restore the default behavior and show the bars again
        insetsController.setBehavior(1)
        insetsController.show(7)
    }
}
