/*
 * Navigation direction from the add batch screen to the associate instrument dialog, carrying an
 * optional project id in its arguments bundle.
 */
package app.addbatch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import java.io.Serializable
import java.util.UUID

public data class AssociateInstrumentAction public constructor(
    val projectId: UUID?,
) : NavDirections {
    override val actionId: Int = R.id.action_addBatchFragment_to_associateInstrumentDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // UUID implements Serializable but not Parcelable, so the id goes in through
            // putSerializable, and a null id is still stored under the key.
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                result.putParcelable("projectId", this.projectId as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                result.putSerializable("projectId", this.projectId as Serializable?)
            }

            return result
        }

    override fun toString(): String =
        "ActionAddBatchFragmentToAssociateInstrumentDialog(projectId=$projectId)"
}
