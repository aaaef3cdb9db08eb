/*
 * Responds to the camera permission request. A granted permission starts the fragment's camera. A
 * refusal builds a themed context through `h.g` and reads the permission title, message and button
 * strings only when the fragment still has a context.
 */
package app.di

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultCallback
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.ScanBarcodeFragment
import app.receiver.h

internal class CameraPermissionCallback(
    private val fragment: ScanBarcodeFragment,
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean) {
        if (isGranted) {
            fragment.startCamera()
        } else {
            // A detached fragment has a null context, so a refusal then does nothing at all.
            fragment.context?.let { context ->
                // Resolves the dialog theme and loads the dialog texts; no dialog is shown
                val builder = h.g(context, 0)
                val themedContext = ContextThemeWrapper(context, h.g(context, builder))
                @Suppress("UNUSED_VARIABLE")
                val layoutInflater =
                    themedContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                themedContext.getText(R.string.ask_for_camera_permission_title)
                themedContext.getText(R.string.ask_for_camera_permission_message)
                // The button labels come from the fragment's resources rather than the themed
                // context.
                fragment.getString(R.string.location_util_alert_pos_btn)
                fragment.getString(R.string.general_cancel)
            }
        }
    }
}
