/*
 * Shows the user's measurement units and saves the ones they choose. On creation, a coroutine on
 * the `io` dispatcher reads each configured unit group's stored value and publishes the groups as
 * `DisplayUnit`s in `units`. `saveUnit` writes the choice to the data store by unit type, then
 * syncs user preferences and runs a general sync.
 */
package app.units

import analytics.DataStoreRepository
import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.brewing.SetupUnits
import analytics.PreferenceKeys
import app.capture.getAppConfig
import app.data.repository.SyncService
import app.mvi.BaseViewModel
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.enums.UnitEnum
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UnitSelectorViewModel (
    private val dataStoreRepository: DataStoreRepository,
    private val syncService: SyncService,
) : BaseViewModel() {

    /**
     * Stays an empty list until the init coroutine finishes, so collectors first get no groups.
     */
    private val _units: MutableStateFlow<List<DisplayUnit>> = MutableStateFlow(emptyList())
    val units: StateFlow<List<DisplayUnit>> = _units.asStateFlow()

    fun saveUnit(unit: SetupUnit) {
        // Runs on `io`, so callers return before the write or sync is done.
        viewModelScope.launch(io) {
            when (unit) {
                is TemperatureUnit -> saveTemperatureUnit(unit)
                is ColorUnit -> saveColorUnit(unit)
                is PressureUnit -> savePressureUnit(unit)
                else -> {
                    // Only the three branches above persist anything; any other `SetupUnit` is
                    // logged and dropped.
                    Log.e("UnitSelector","Cant save unit in datastore - unknown unit: ${unit.keyName}")
                }
            }
        }
    }

    private suspend fun saveColorUnit(unit: ColorUnit) {
        // Stored by name, which is how the colour unit is read back.
        dataStoreRepository.dataStore.edit { prefs ->
            prefs[PreferenceKeys.colorUnit] = unit.name
        }
        // These sync calls only start after `edit` has returned.
        syncService.syncUserPreferences()
        syncService.sync()
    }

    private suspend fun savePressureUnit(unit: PressureUnit) {
        dataStoreRepository.dataStore.edit { prefs ->
            prefs[PreferenceKeys.pressureUnit] = unit.name
        }
        syncService.syncUserPreferences()
        syncService.sync()
    }

    private suspend fun saveTemperatureUnit(unit: TemperatureUnit){
        // Temperature goes through the repository's own save method rather than a direct
        // preference edit.
        dataStoreRepository.saveTemperatureUnit(unit)
        syncService.syncUserPreferences()
        syncService.sync()
    }

    // Builds the display units of the app together with the currently stored selection of each.
    init {
        viewModelScope.launch(io) {
            // The previous value is ignored, so the list is replaced rather than merged.
            _units.update { _ ->
                JalreZoApp.getAppConfig().defaultSetupUnits.map {
                    DisplayUnit(it.title, it.units, readUnitValue(it))
                }
            }
        }
    }

    /**
     * Each group reads its own repository flow, and `first()` suspends until that flow emits. The
     * `when` has no `else`, so a new `SetupUnits` case needs a branch here.
     */
    private suspend fun readUnitValue(u: SetupUnits): SetupUnit {
        val swippsUnit = when(u) {
            SetupUnits.temperature -> dataStoreRepository.temperatureUnit.first()
            SetupUnits.color -> dataStoreRepository.colorUnit.first()
            SetupUnits.pressure -> dataStoreRepository.pressureUnit.first()
        }
        return swippsUnit
    }

    // Plato is shown as the specific gravity beer coefficient.
    private suspend fun readDensityUnit(density: UnitEnum): UnitEnum {
        return if (density == UnitEnum.plato) UnitEnum.specificGravityBeerCoefficient else density
    }

}
