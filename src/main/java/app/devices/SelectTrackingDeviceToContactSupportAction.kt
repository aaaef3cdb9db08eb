/*
 * Holds the navigation directions from the tracking device type selection to the contact support
 * dialog. The optional subject goes under "subject", and it is written even when null into a fresh
 * Bundle on every read.
 */
package app.devices

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

/**
 * Select tracking device to contact support action.
 */
public data class SelectTrackingDeviceToContactSupportAction(
    public val subject: String?
) : NavDirections {

    public override val actionId: Int = R.id.action_selectTrackingDeviceTypeFragment_to_contactSupportDialog

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("subject", subject)
            return result
        }

    override fun toString(): String =
        "ActionSelectTrackingDeviceTypeFragmentToContactSupportDialog(subject=$subject)"
}
