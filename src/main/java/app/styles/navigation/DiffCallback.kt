/*
 * Supplies DiffUtil comparisons for several list item types, with areItemsTheSame deciding
 * identity and areContentsTheSame deciding whether a matched item needs rebinding. DiffUtil asks
 * about contents only for pairs already judged the same item, and any kind above 7 falls to the
 * form selection rules.
 */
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
  override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
    return when (kind) {
      0 -> (oldItem as String) == (newItem as String)
      1 -> (oldItem as LogListItem).logId == (newItem as LogListItem).logId
      // Readings pair up by runtime class name alone, so two readings of one class match whatever
      // their values; equals then decides contents.
      2 -> (oldItem as ReadingBase).javaClass.name == (newItem as ReadingBase).javaClass.name
      3 -> {
        val first = oldItem as ReadingBase
        val second = newItem as ReadingBase
        // Identity needs both title and value, so a changed value counts as one item removed and
        // another inserted.
        first.title == second.title && first.value == second.value
      }
      4 -> (oldItem as RemoteModel).id == (newItem as RemoteModel).id
      5 -> (oldItem as Project).projectId == (newItem as Project).projectId
      6 -> (oldItem as String) == (newItem as String)
      // Devices are identified by Bluetooth hardware address.
      7 -> (oldItem as FoundBluetoothDevice).bluetoothDevice.address ==
          (newItem as FoundBluetoothDevice).bluetoothDevice.address
      else -> (oldItem as FormSelectionItem).id == (newItem as FormSelectionItem).id
    }
  }

  override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
    return when (kind) {
      0 -> (oldItem as String) == (newItem as String)
      1 -> (oldItem as LogListItem) == (newItem as LogListItem)
      2 -> (oldItem as ReadingBase) == (newItem as ReadingBase)
      3 -> (oldItem as ReadingBase) == (newItem as ReadingBase)
      // Only archivedAt is compared, so other field changes on the same id cause no rebind; each
      // item must also be Archivable or the cast throws.
      4 -> ((oldItem as RemoteModel) as Archivable).archivedAt ==
          ((newItem as RemoteModel) as Archivable).archivedAt
      5 -> (oldItem as Project) == (newItem as Project)
      6 -> (oldItem as String) == (newItem as String)
      7 -> (oldItem as FoundBluetoothDevice) == (newItem as FoundBluetoothDevice)
      else -> (oldItem as FormSelectionItem).layoutFormTitleResId ==
          (newItem as FormSelectionItem).layoutFormTitleResId
    }
  }
}
