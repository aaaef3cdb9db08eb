package app.devices2

import androidx.databinding.ObservableBoolean
import app.ui.base.ObservableViewModel

/**
 * State of the found-devices sheet, kept by the screen that opens it: whether the sheet's empty
 * text can be tapped.
 */
class ItemModel : ObservableViewModel() {
    @JvmField val enabled = ObservableBoolean(true)
}
