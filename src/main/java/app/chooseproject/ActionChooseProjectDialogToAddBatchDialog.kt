/*
 * Navigation action to the add-batch dialog that packs its measure type and optional batch id into
 * a Bundle under the keys measureType and batchId.
 */
package app.chooseproject

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import java.util.UUID

public data class ActionChooseProjectDialogToAddBatchDialog(
  public val measureType: MeasureType,
  public val batchId: UUID?,
) : NavDirections {
  public override val actionId: Int = R.id.action_chooseProjectDialog_to_addBatchDialog

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // MeasureType must be Parcelable or Serializable. An enum takes the Serializable branch,
      // since every Java enum is Serializable, and any other type makes reading the arguments
      // throw.
      if (Parcelable::class.java.isAssignableFrom(MeasureType::class.java)) {
        result.putParcelable("measureType", this.measureType as Parcelable)
      } else if (java.io.Serializable::class.java.isAssignableFrom(MeasureType::class.java)) {
        result.putSerializable("measureType", this.measureType as java.io.Serializable)
      } else {
        throw UnsupportedOperationException(MeasureType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // UUID is Serializable, so batchId goes through putSerializable, and a null id is still
      // stored under its key.
      if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
        result.putParcelable("batchId", this.batchId as Parcelable?)
      } else if (java.io.Serializable::class.java.isAssignableFrom(UUID::class.java)) {
        result.putSerializable("batchId", this.batchId as java.io.Serializable?)
      }
      return result
    }
}
