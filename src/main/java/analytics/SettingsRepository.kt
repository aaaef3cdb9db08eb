package analytics

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.enums.UnitEnum
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import settings.SettingsStore
import util.firstBlocking
import java.util.Date

/**
 * Holds DataStore-backed setting flows and save functions. Each flow re-reads dataStore.data, so
 * it emits again on every write to any key, not only its own.
 */
class SettingsRepository(
    val appContext: Context,
    val settingsStore: SettingsStore,
    val dataStore: DataStore<Preferences>,
) {
    val pendingAbvMeasurementTimestamps = dataStore.data.map { it[SettingsKeys.PENDING_ABV_MEASUREMENT_TIMESTAMPS] }
    val activeBackupFileName = dataStore.data.map { preferences ->
        preferences[SettingsKeys.ACTIVE_BACKUP_FILE_NAME] ?: appContext.packageName
    }
    val encryptionPasswordFlow = dataStore.data.map { it[SettingsKeys.ENCRYPTION_PASSWORD] }
    val encryptionSaltFlow = dataStore.data.map { it[SettingsKeys.ENCRYPTION_SALT] }
    /**
     * The backup file name is ignored. Combining with it only adds emissions, so collectors may
     * see the same mode value more than once.
     */
    val measurementModeFlow = combine(dataStore.data, activeBackupFileName) { preferences, _ ->
        preferences[SettingsKeys.MEASUREMENT_MODE]
    }
    val storedPreferenceFlow = dataStore.data.map { it[SettingsKeys.STORED_PREFERENCE] }
    val abvCalculationMock5 = combine(dataStore.data, activeBackupFileName) { preferences, _ ->
        preferences[SettingsKeys.ABV_CALCULATION_MOCK_5]?.let { UnitEnum.valueOf(it) } ?: UnitEnum.none
    }
    val pivotUnitMeasurementFlow = combine(dataStore.data, activeBackupFileName) { preferences, _ ->
        preferences[SettingsKeys.PIVOT_UNIT_MEASUREMENT]?.let { UnitEnum.valueOf(it) } ?: UnitEnum.none
    }
    val abvCalculationMock1 = combine(dataStore.data, activeBackupFileName) { preferences, _ ->
        preferences[SettingsKeys.ABV_CALCULATION_MOCK_1]?.let { UnitEnum.valueOf(it) } ?: UnitEnum.none
    }
    val refractometerUnit = combine(dataStore.data, activeBackupFileName) { preferences, _ ->
        preferences[SettingsKeys.REFRACTOMETER_UNIT]?.let { UnitEnum.valueOf(it) } ?: UnitEnum.none
    }
    val abvCalculationMethodMock3 = dataStore.data.map { it[SettingsKeys.ABV_CALCULATION_METHOD_MOCK_3] }
    val abvCalculationMethodMock2 = dataStore.data.map { it[SettingsKeys.ABV_CALCULATION_METHOD_MOCK_2] }
    val maturationFlow = dataStore.data.map { it[SettingsKeys.MATURATION] }
    val saturationDensityFlow = dataStore.data.map { it[SettingsKeys.SATURATION_DENSITY] }
    val flavorDensityFlow = dataStore.data.map { it[SettingsKeys.FLAVOR_DENSITY] }
    val fatMassFlow = dataStore.data.map { it[SettingsKeys.FAT_MASS] }
    val fatMassByDensityFlow = dataStore.data.map { it[SettingsKeys.FAT_MASS_BY_DENSITY] }
    val sodiumLactateFlow = dataStore.data.map { it[SettingsKeys.SODIUM_LACTATE] }
    val lactoseFlow = dataStore.data.map { it[SettingsKeys.LACTOSE] }
    val freshnessFlow = dataStore.data.map { it[SettingsKeys.FRESHNESS] }
    val conServDensityFlow = dataStore.data.map { it[SettingsKeys.CON_SERV_DENSITY] }
    val dryMassFlow = dataStore.data.map { it[SettingsKeys.DRY_MASS] }
    val proteinFlow = dataStore.data.map { it[SettingsKeys.PROTEIN] }
    val solvedSolidsFlow = dataStore.data.map { it[SettingsKeys.SOLVED_SOLIDS] }
    val protPerRapaCLAFlow = dataStore.data.map { it[SettingsKeys.PROT_PER_RAPA_CLA] }
    val solutionDensityFlow = dataStore.data.map { it[SettingsKeys.SOLUTION_DENSITY] }
    val fitrationFlow = dataStore.data.map { it[SettingsKeys.FITRATION] }
    val brixRawFlow = dataStore.data.map { it[SettingsKeys.BRIX_RAW] }
    val lastMeasuredUnit3 = dataStore.data.map { it[SettingsKeys.LAST_MEASURED_UNIT_3] }
    val wellFlow = dataStore.data.map { it[SettingsKeys.WELL] }
    val sunsettedSugarContentFlow = dataStore.data.map { it[SettingsKeys.SUNSETTED_SUGAR_CONTENT] }
    /**
     * Never null. A missing key reads as an empty set.
     */
    val abvFlow = dataStore.data.map { it[SettingsKeys.ABV] ?: emptySet() }
    val lastMeasuredUnit4 = dataStore.data.map { it[SettingsKeys.LAST_MEASURED_UNIT_4] }
    val sunsettedBrixFlow = dataStore.data.map { it[SettingsKeys.SUNSETTED_BRIX] }
    val brixFlow = dataStore.data.map { it[SettingsKeys.BRIX] }
    /**
     * Falls back to the current LAST_MEASURED_UNIT_3 value only when LAST_MEASURED_UNIT_5 is
     * absent.
     */
    val lastMeasuredUnit5 = combine(dataStore.data, lastMeasuredUnit3) { preferences, fallback ->
        preferences[SettingsKeys.LAST_MEASURED_UNIT_5] ?: fallback
    }
    val lastMeasuredUnit1 = dataStore.data.map { it[SettingsKeys.LAST_MEASURED_UNIT_1] }
    val lastMeasuredUnit2 = dataStore.data.map { it[SettingsKeys.LAST_MEASURED_UNIT_2] }
    /**
     * Each stored string must parse as a Long, or collection throws NumberFormatException. The set
     * has no defined order.
     */
    val totalSolidsFlow = dataStore.data.map { preferences ->
        preferences[SettingsKeys.TOTAL_SOLIDS]?.map { it.toLong() }
    }
    val measurementHistory = combine(totalSolidsFlow, activeBackupFileName, encryptionSaltFlow) { timestamps, fileName, salt ->
        Triple(timestamps, fileName, salt)
    }
    val resinDensityFlow = dataStore.data.map { it[SettingsKeys.RESIN_DENSITY] }
    val waterDensityFlow = dataStore.data.map { it[SettingsKeys.WATER_DENSITY] }
    val proteinRapaCLAFlow = dataStore.data.map { it[SettingsKeys.PROTEIN_RAPA_CLA] }
    val boliusBackupIsAutomaticPreference = dataStore.data.map { it[SettingsKeys.BOLIUS_BACKUP_IS_AUTOMATIC] }
    val backupFilenamePrefixPreference = dataStore.data.map { it[SettingsKeys.BACKUP_FILENAME_PREFIX] }
    val hasSeenLocationPermissionFlow = dataStore.data.map { it[SettingsKeys.HAS_SEEN_LOCATION_PERMISSION] }
    val combinedPreferenceFlow = combine(
        dataStore.data,
        dataStore.data.map { it[SettingsKeys.COMBINED_PREFERENCE] },
    ) { _, value ->
        value ?: appContext.packageName
    }
    val abvStateWriteFlow = dataStore.data.map { preferences ->
        preferences[SettingsKeys.ABV_STATE_WRITE] ?: appContext.packageName
    }

    /**
     * Drops every entry at or after now, then adds now. With entries 100, 200, 300 and now 250,
     * the result is 100, 200, 250. The result is stored as a set, so order is not kept.
     */
    suspend fun refreshHistory() {
        val current = Date()
        val existingHistory = totalSolidsFlow.firstOrNull()
        val sortedHistory = (existingHistory ?: emptyList()).toMutableList()
        sortedHistory.removeAll { it >= current.time }
        sortedHistory.add(current.time)
        // The read above and this edit are separate steps. A write to TOTAL_SOLIDS made between
        // them is replaced.
        dataStore.edit { preferences ->
            preferences[SettingsKeys.TOTAL_SOLIDS] = sortedHistory.map { it.toString() }.toSet()
        }
    }

    /**
     * Stored as a set, so appending a timestamp already present leaves the set unchanged.
     */
    suspend fun appendTimestamp(timestamp: Long) {
        val current = abvFlow.first().toMutableList()
        current.add(timestamp.toString())
        dataStore.edit { preferences ->
            preferences[SettingsKeys.ABV] = current.toSet()
        }
    }

    /**
     * A null key makes the flow emit null on every change.
     */
    fun stringFlow(key: String?): Flow<String?> {
        return dataStore.data.map { preferences ->
            key?.let { preferences[stringPreferencesKey(it)] }
        }
    }

    /**
     * Reads the stored value of the configurable parameter of [key], or null if the unit has none.
     */
    fun unitFlow(key: UnitEnum): Flow<Float?> {
        return combine(
            dataStore.data,
            activeBackupFileName,
        ) { preferences, _ ->
            key.configurableParameter(appContext)?.let { preferences[floatPreferencesKey(it.preferencesKey)] }
        }
    }

    /**
     * Returns the currently stored unit for one of the two supported measure families.
     *
     * Only [MeasureType.densitymeter] and [MeasureType.refractometer] map to stored units; all
     * other measure types collapse to [UnitEnum.none].
     */
    fun getUnitFor(measureType: MeasureType): UnitEnum {
        return when (measureType) {
            MeasureType.densitymeter -> firstBlocking(abvCalculationMock1)
            MeasureType.refractometer -> firstBlocking(refractometerUnit)
            else -> UnitEnum.none
        }
    }

    /**
     * For beer-unit apps, brixByND and platoByND both become platoByND. Every other unit,
     * including none, becomes sg2020BeerByND.
     */
    fun getRefractometerUnit(): UnitEnum {
        val unit = getUnitFor(MeasureType.refractometer)
        // Apps flagged for beer units only offer platoByND or sg2020BeerByND here.
        return if (JalreZoApp.current.usesBeerUnits) {
            if (unit == UnitEnum.brixByND || unit == UnitEnum.platoByND) {
                UnitEnum.platoByND
            } else {
                UnitEnum.sg2020BeerByND
            }
        } else {
            unit
        }
    }

    /**
     * Reads different keys than getUnitFor: pivot unit for densitymeter, ABV_CALCULATION_MOCK_5
     * for refractometer.
     */
    fun getUnitForMeasure(measureType: MeasureType): UnitEnum {
        return when (measureType) {
            MeasureType.densitymeter -> firstBlocking(pivotUnitMeasurementFlow)
            MeasureType.refractometer -> firstBlocking(abvCalculationMock5)
            else -> UnitEnum.none
        }
    }

    suspend fun saveString(key: String?) {
        dataStore.edit { preferences ->
            if (key != null) {
                preferences[SettingsKeys.SAVED_STRING] = key
            } else {
                preferences.remove(SettingsKeys.SAVED_STRING)
            }
        }
    }

    /**
     * Stores [value] under the float key of the unit's configurable parameter; units without one are ignored.
     */
    suspend fun saveParameter(unit: UnitEnum, value: Float) {
        // Returning here means no edit runs, so nothing is written for such units.
        val parameter = unit.configurableParameter(appContext)
            ?: return
        val key = floatPreferencesKey(parameter.preferencesKey)
        dataStore.edit { preferences ->
            preferences[key] = value
        }
    }

    suspend fun saveUnit(unit: UnitEnum) {
        dataStore.edit { preferences ->
            preferences[SettingsKeys.SAVED_UNIT] = unit.name
        }
    }

    suspend fun saveInt(value: Int) {
        dataStore.edit { preferences ->
            preferences[SettingsKeys.SAVED_INT] = value
        }
    }

    suspend fun saveMeasurementMode(measurementMode: MeasurementMode) {
        dataStore.edit { preferences ->
            preferences[SettingsKeys.MEASUREMENT_MODE] = measurementMode.name
        }
    }

    suspend fun saveAbvMethod(abvCalculationMethod: ABVCalculationMethod) {
        dataStore.edit { preferences ->
            preferences[SettingsKeys.ABV_CALCULATION_METHOD] = abvCalculationMethod.name
        }
    }

    suspend fun saveDisplayUnit(unit: UnitEnum) {
        dataStore.edit { preferences ->
            preferences[SettingsKeys.DISPLAY_UNIT] = unit.name
        }
    }

    /**
     * Sunsetted coffee/petcare units are replaced by the current app's default unit before saving.
     */
    suspend fun saveSunsettedUnit(unit: UnitEnum) {
        // The replacement is the default unit at save time, so later changes to the current app do
        // not affect already saved values.
        val normalizedUnit = if (unit.isSunsettedCoffeePetcareUnit()) {
            JalreZoApp.current.defaultUnit
        } else {
            unit
        }
        dataStore.edit { preferences ->
            preferences[SettingsKeys.SUNSETTED_UNIT] = normalizedUnit.name
        }
    }

    suspend fun saveTemperatureUnit(value: TemperatureUnit) {
        dataStore.edit { preferences ->
            preferences[SettingsKeys.TEMPERATURE_UNIT] = value.name
        }
    }

    suspend fun saveBoolean(value: Boolean) {
        dataStore.edit { preferences ->
            preferences[SettingsKeys.SAVED_BOOLEAN] = value
        }
    }
}
