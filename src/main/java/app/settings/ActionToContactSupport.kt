/*
 * Navigation direction from the settings screen to the contact support dialog, carrying an
 * optional subject as a bundle argument; two directions are equal when their subjects match, null
 * included.
 */
package app.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

class ActionToContactSupport(subject: String?) : NavDirections {
    val subject: String?
    override val actionId: Int
    /**
     * A new Bundle is built on each read, and the "subject" key is put even when the subject is
     * null.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("subject", subject)
            return bundle
        }

    init {
        this.subject = subject
        actionId = R.id.action_settingsFragment_to_contactSupportDialog
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ActionToContactSupport) return false
        val that: ActionToContactSupport = o
        // The result is false only when one subject is null and the other is not, or both are
        // non-null and differ.
        return if (if (subject != null) subject != that.subject else that.subject != null) false else true
    }

    override fun hashCode(): Int {
        // A null subject hashes to 0, matching equals, which treats two null subjects as equal.
        return if (subject != null) subject.hashCode() else 0
    }

    override fun toString(): String {
        return "ActionSettingsFragmentToContactSupportDialog(" +
                "subject=" + subject +
                ")"
    }
}
