package app.measure

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

/**
 * Navigation action to open the contact support dialog.
 *
 * @property subject The subject passed to the dialog.
 */
data class ConnectToContactSupportAction(val subject: String?) : NavDirections {
    override val actionId: Int = R.id.action_connectFragment_to_contactSupportDialog

    override val arguments: Bundle
        get() = Bundle().apply {
            // A null subject is still stored, so the key is present with a null value.
            putString("subject", subject)
        }

    override fun toString(): String =
        "ActionConnectFragmentToContactSupportDialog(subject=" + subject + ")"
}
