package viewmodels

import analytics.SettingsRepository
import android.content.Context
import app.ble.device.BleDevice
import app.data.model.InstrumentEntity
import app.data.repository2.InstrumentRepositoryImpl
import app.mvi.BaseViewModel
import com.jalrezo.masterapp.enums.DeviceGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

/**
 * State of the manage-devices screen: the cloud instruments, which instrument rows show, and
 * whether a connect of the EasyDens or SmartRef group is under way.
 */
class ManageDevicesViewModel(
    val preferences: SettingsRepository,
    private val instruments: InstrumentRepositoryImpl,
) : BaseViewModel() {

    private val _devices = MutableStateFlow<List<InstrumentEntity>>(emptyList())
    val devices = _devices.asStateFlow()

    @JvmField val easydensInProgress = MutableStateFlow(false)
    @JvmField val smartrefInProgress = MutableStateFlow(false)
    val easyDensOnly = MutableStateFlow(false)
    val showEasyDens = MutableStateFlow(false)
    val showSmartRef = MutableStateFlow(false)
    var hasUnits = false
    var hasAlternativeUnits = false

    /** An EasyDens of either generation was connected once. */
    val SettingsRepository.easyDensDeviceAvailable: Flow<Boolean>
        get() = didUseEd.combine(didUseEd2) { genOne, genTwo -> genOne || genTwo }
    val SettingsRepository.smartRefDeviceAvailable: Flow<Boolean> get() = didUseSmartRef
    val SettingsRepository.smartRefVisible: Flow<Boolean> get() = didUseSmartRef

    /** Shows the cloud instruments stored on this phone, then again once they are synced with the backend. */
    suspend fun loadDevices(context: Context) {
        _devices.value = instruments.instrumentDao.getAll()
        instruments.syncInstruments()
        _devices.value = instruments.instrumentDao.getAll()
    }

    /** The connected instruments: a group with a connected instrument has finished connecting. */
    fun setDevices(connected: List<BleDevice>) {
        val groups = connected.map { it.type.getDeviceGroup() }
        if (DeviceGroup.easydens in groups) easydensInProgress.value = false
        if (DeviceGroup.smartref in groups) smartrefInProgress.value = false
    }

    /** A scan that ends leaves no connect under way. */
    fun onScanning(scanning: Boolean?) {
        if (scanning != true) {
            easydensInProgress.value = false
            smartrefInProgress.value = false
        }
    }
}
