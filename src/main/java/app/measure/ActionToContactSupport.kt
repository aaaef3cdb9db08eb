/*
 * Describes the navigation from the measure root screen to the contact support dialog and passes
 * the optional subject under the "subject" key. Equality, hash and text form all depend only on
 * the subject, so two actions with the same subject compare equal.
 */
package app.measure

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

public class ActionToContactSupport(
    val subject: String?
) : NavDirections {
    override val actionId: Int = R.id.action_measureRootFragment_to_contactSupportDialog

    override val arguments: Bundle
        get() = Bundle().apply {
            putString(
                KEY_SUBJECT,
                subject
            )
        }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ActionToContactSupport -> false
        subject != other.subject -> false
        else -> true
    }

    override fun hashCode(): Int {
        // A null subject hashes to 0.
        return subject?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionMeasureRootFragmentToContactSupportDialog(subject=$subject)"
    }

    private companion object {
        private const val KEY_SUBJECT: String = "subject"
    }
}
