/*
 * Runs each time a bottom-sheet dialog shows, adjusting its window and sheet views for the owning
 * fragment. It switches the status bar to light-coloured icons. It also turns off
 * fitsSystemWindows on the material container and coordinator, so insets reach the fragment only
 * through applyWindowInsets. Then it clears the sheet background and passes the sheet view and its
 * behavior to the fragment's hooks.
 */
package app.ui.base

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(private val sheet: BaseBottomSheetFragment<*, *>) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // The cast throws for any dialog that is not a BottomSheetDialog.
        val dialog = di as BottomSheetDialog
        dialog.window?.let { WindowCompat.getInsetsController(it, it.decorView).isAppearanceLightStatusBars = false }

        // Disable fitsSystemWindows on the container and let the sheet apply the insets
        val container = dialog.findViewById<View>(com.google.android.material.R.id.container)
        if (container != null) {
            @Suppress("DEPRECATION")
            container.fitsSystemWindows = false
            ViewCompat.setOnApplyWindowInsetsListener(container) { v, insets -> sheet.applyWindowInsets(v, insets) }
        }

        val coordinator =
            dialog.findViewById<View>(com.google.android.material.R.id.coordinator)
        if (coordinator != null) {
            @Suppress("DEPRECATION")
            coordinator.fitsSystemWindows = false
        }
        val bottomSheet =
            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            // Transparent sheet background
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)

            // from() throws if the view's layout params carry no BottomSheetBehavior.
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // The view hook runs before configureBehavior, so both see the same sheet view on
            // every show.
            sheet.onSheetViewAttached(bottomSheet)
            sheet.configureBehavior(behavior)
        }
    }
}
