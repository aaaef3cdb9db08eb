package listeners

import androidx.databinding.InverseBindingListener
import app.ui.binding.CheckableItemBinding

/** The check box's inverse listener: writes the box's state back to the bound item's selection. */
class CheckedListener(private val source: CheckableItemBinding, kind: Int) : InverseBindingListener {
    override fun onChange() {
        source.selectedItem?.selected = source.checkBox.isChecked
    }
}
