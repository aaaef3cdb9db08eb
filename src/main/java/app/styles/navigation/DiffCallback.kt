package app.styles.navigation

import androidx.recyclerview.widget.DiffUtil
import app.ble.device.FoundBluetoothDevice
import app.data.model.Archivable
import app.data.model.LogListItem
import app.data.model.Project
import app.formselection.FormSelectionItem
import app.extract.ReadingBase
import app.data.remote.RemoteModel

// kind selects which item type and comparison rules are used.
class DiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {
  /**
   * Items match by a per-kind key. areContentsTheSame is asked only for pairs that match here, so
   * a key that changes makes the row count as a remove plus an insert.
   */
  override fun areItemsTheSame(p1: Any, p2: Any): Boolean {
    return when (kind) {
      0 -> (p1 as String) == (p2 as String)
      1 -> (p1 as LogListItem).logId == (p2 as LogListItem).logId
      2 -> (p1 as ReadingBase).javaClass.name == (p2 as ReadingBase).javaClass.name
      3 -> {
        val first = p1 as ReadingBase
        val second = p2 as ReadingBase
        // Kind 3 keys on title and value together, so a reading whose value changes counts as a
        // new item, not an update.
        first.title == second.title && first.value == second.value
      }
      4 -> (p1 as RemoteModel).id == (p2 as RemoteModel).id
      5 -> (p1 as Project).projectId == (p2 as Project).projectId
      6 -> (p1 as String) == (p2 as String)
      7 -> (p1 as FoundBluetoothDevice).bluetoothDevice.address ==
          (p2 as FoundBluetoothDevice).bluetoothDevice.address
      else -> (p1 as FormSelectionItem).id == (p2 as FormSelectionItem).id
    }
  }

  /**
   * Any kind other than 0 to 7 falls through to FormSelectionItem, in both methods.
   */
  override fun areContentsTheSame(p1: Any, p2: Any): Boolean {
    return when (kind) {
      0 -> (p1 as String) == (p2 as String)
      1 -> (p1 as LogListItem) == (p2 as LogListItem)
      2 -> (p1 as ReadingBase) == (p2 as ReadingBase)
      3 -> (p1 as ReadingBase) == (p2 as ReadingBase)
      // Only archivedAt is compared, so no other field change causes a rebind. The cast throws
      // ClassCastException if the model is not Archivable.
      4 -> ((p1 as RemoteModel) as Archivable).archivedAt ==
          ((p2 as RemoteModel) as Archivable).archivedAt
      5 -> (p1 as Project) == (p2 as Project)
      6 -> (p1 as String) == (p2 as String)
      7 -> (p1 as FoundBluetoothDevice) == (p2 as FoundBluetoothDevice)
      else -> (p1 as FormSelectionItem).layoutFormTitleResId ==
          (p2 as FormSelectionItem).layoutFormTitleResId
    }
  }
}
