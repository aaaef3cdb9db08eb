/*
 * Lists archived objects as checkable rows and routes row taps by mode: in selection mode a tap
 * flips the item's selected flag and redraws that row, otherwise the base adapter handles it.
 * Tapping a row's title calls itemListener with that object whatever the mode.
 */
package app.archive

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.styles.navigation.DiffCallback
import app.ui.binding.CheckableItemBinding
import app.ui.devices.DeviceAdapter
import app.ui.devices.DeviceViewHolder
import app.data.remote.RemoteModel as BaseSyncableAPIModel

class ArchivedObjectsAdapter(
    context: Context,
    val itemListener: (BaseSyncableAPIModel) -> Unit
) : DeviceAdapter(context, DiffCallback(4), null) {
    /**
     * Passed to every row binding in bindItem, so a change only shows once rows are rebound, which
     * is why callers follow each change with notifyDataSetChanged.
     */
    var selectionMode = false

    override fun bindItem(item: Any, holder: DeviceViewHolder) {
        val device = item as BaseSyncableAPIModel
        (holder.binding as CheckableItemBinding).apply {
            setChecked(selectionMode)
            setItem(device as Selectable)

            titleText.setOnClickListener { itemListener(device) }
        }
    }

    override fun inflateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): DeviceViewHolder = DeviceViewHolder(
        CheckableItemBinding.inflate(layoutInflater, parent, false)
    )

    override fun notifyItemClick(item: Any) {
        val device = item as BaseSyncableAPIModel
        if (selectionMode) {
            val obj = device as Selectable
            obj.selected = !obj.selected
            // Redraws only the toggled row, found by its position in the current list.
            notifyItemChanged(currentList.indexOf(device))
        } else super.notifyItemClick(device)
    }
}
