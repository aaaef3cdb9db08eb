/*
 * Builds the navigation action that opens the batch detail screen, carrying a project name and id
 * as arguments. The argument bundle is rebuilt on each read, storing the name as a string and the
 * id through whichever of Parcelable or Serializable the UUID class implements.
 */
package app.batch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import java.io.Serializable
import java.util.UUID

data class ActionOpenBatchDetailFragment(
    val projectName: String,
    val projectId: UUID,
) : NavDirections {

    override val actionId: Int =
        R.id.action_open_batchDetailFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("projectName", projectName)

            when {
                Parcelable::class.java.isAssignableFrom(UUID::class.java) -> {
                    val value = projectId as Parcelable
                    putParcelable("projectId", value)
                }

                // java.util.UUID implements Serializable and not Parcelable, so the id reaches
                // this branch and is stored with putSerializable.
                Serializable::class.java.isAssignableFrom(UUID::class.java) -> {
                    val value = projectId as Serializable
                    putSerializable("projectId", value)
                }

                else -> {
                    throw UnsupportedOperationException(
                        UUID::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
        }
}
