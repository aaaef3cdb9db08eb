package app.settings.standby

import analytics.DataStoreRepository
import analytics.SettingsRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ble.device.BleDevice
import app.ble.gatt.BluetoothRepository
import app.mvi.BaseViewModel

/**
 * Holds the stand-by time picked on the screen and writes it to the shown instrument. The
 * repository feeds the selection list.
 */
class ChangeStandByTimeViewModel(private val dataStoreRepository: DataStoreRepository, private val bluetooth: BluetoothRepository) : BaseViewModel() {
    val repository: SettingsRepository
        get() = dataStoreRepository as SettingsRepository

    /** The instrument the screen shows. */
    var device: BleDevice? = null

    private val _standByTime = MutableLiveData<Int>()

    /** The chosen stand-by time in seconds. */
    val standByTime: LiveData<Int> = _standByTime

    fun changeStandByTime(seconds: Int) {
        _standByTime.value = seconds
        device?.let { bluetooth.connectionFor(it)?.setStandByTime(seconds) }
    }
}
