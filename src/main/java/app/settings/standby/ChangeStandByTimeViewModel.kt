package app.settings.standby

import analytics.DataStoreRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.mvi.BaseViewModel

/**
 * Holds the stand-by time picked on the screen; the device settings screen sends it to the
 * instrument. The repository feeds the selection list.
 */
class ChangeStandByTimeViewModel(private val dataStoreRepository: DataStoreRepository) : BaseViewModel() {
    val repository: DataStoreRepository
        get() = dataStoreRepository

    private val _standByTime = MutableLiveData<Int>()

    /** The chosen stand-by time in seconds. */
    val standByTime: LiveData<Int> = _standByTime

    fun changeStandByTime(seconds: Int) {
        _standByTime.value = seconds
    }
}
