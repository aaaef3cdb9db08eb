package app.devices2

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.mvi.BaseViewModel

/**
 * State of the found-devices sheet, kept by the screen that opens it: whether the sheet's empty
 * text can be tapped, and the requests for the device list that a tap on it makes.
 */
class ItemModel : BaseViewModel() {
    @JvmField val enabled = ObservableBoolean(true)

    /** Set on each request for the device list; the screen that opens the sheet scans again. */
    val devicesRequested = MutableLiveData<Unit>()

    fun getBluetoothDevices() {
        if (enabled.get()) devicesRequested.value = Unit
    }
}
