/*
 * Describes navigation from the acknowledgment list to its detail screen. It provides the fixed
 * action id and a Bundle that holds the item under "acknowledgment", the same key that
 * AcknowledgeDetailFragmentArgs.fromBundle reads.
 */
package app.settings.about

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.about.AcknowledgmentItem
import java.io.Serializable

data class AcknowledgeListToDetailAction(
    val acknowledgment: AcknowledgmentItem,
) : NavDirections {
    override val actionId: Int = R.id.action_acknowledgeListFragment_to_acknowledgeDetailFragment

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read of arguments.
            val result = Bundle()
            // Parcelable is tested first, so a type that implements both interfaces is stored with
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(AcknowledgmentItem::class.java)) {
                result.putParcelable("acknowledgment", acknowledgment as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AcknowledgmentItem::class.java)) {
                result.putSerializable("acknowledgment", acknowledgment as Serializable)
            } else {
                throw UnsupportedOperationException(AcknowledgmentItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Replaces the data class default so that the text names the navigation action.
     */
    override fun toString(): String =
        "ActionAcknowledgeListFragmentToAcknowledgeDetailFragment(acknowledgment=$acknowledgment)"
}
