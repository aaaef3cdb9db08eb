package app.devices2

import androidx.databinding.ObservableBoolean
import app.mvi.BaseViewModel

/**
 * State of the found-devices sheet, kept by the screen that opens it: whether the sheet's connect
 * button is enabled, which it is while a found device is selected.
 */
class ItemModel : BaseViewModel() {
    @JvmField val enabled = ObservableBoolean(false)
}
