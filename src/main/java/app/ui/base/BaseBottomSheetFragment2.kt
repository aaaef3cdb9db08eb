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
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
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
        val insetsController = WindowInsetsControllerCompat(window, view)
        // immersive while the sheet is shown
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        insetsController.hide(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * Undoes the changes of onStart.
     */
    final override fun onStop() {
        super.onStop()
        val window = requireActivity().window
        val view = requireView()
        val insetsController = WindowInsetsControllerCompat(window, view)
        // restore the default behavior and show the bars again
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
        insetsController.show(WindowInsetsCompat.Type.systemBars())
    }
}
