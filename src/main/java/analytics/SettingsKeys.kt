/*
 * Gathers the settings' DataStore preference keys in one object, as @JvmField so Java reads them
 * as static fields. The first group re-exposes PreferenceKeys entries under other names, and
 * several of those names share one entry. The second group creates keys from literal names.
 */
package analytics

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * The keys SettingsRepository and the writer blocks store settings under. Where a setting is one
 * of PreferenceKeys, the key is that same key, so both names read and write one value.
 */
object SettingsKeys {
    /**
     * The declared types pin each alias: if a PreferenceKeys key changes type, this line stops
     * compiling instead of reading the wrong type.
     */
    @JvmField val MEASUREMENT_MODE: Preferences.Key<String> = PreferenceKeys.measurementMode
    @JvmField val TEMPERATURE_UNIT: Preferences.Key<String> = PreferenceKeys.temperatureUnit
    @JvmField val PRESSURE_UNIT: Preferences.Key<String> = PreferenceKeys.pressureUnit
    @JvmField val ABV_CALCULATION_METHOD: Preferences.Key<String> = PreferenceKeys.preferredAbvBeerStyle
    @JvmField val FERMENTATION_CONFIG: Preferences.Key<String> = PreferenceKeys.refractometerCorrectionFormula
    @JvmField val APP_VERSION: Preferences.Key<String> = PreferenceKeys.shownAppRatingForVersion
    /**
     * The three boolean options are three separate PreferenceKeys entries.
     */
    @JvmField val FIRST_BOOLEAN_OPTION: Preferences.Key<Boolean> = PreferenceKeys.higherResolutionEnabled
    @JvmField val SECOND_BOOLEAN_OPTION: Preferences.Key<Boolean> = PreferenceKeys.debugPremium
    @JvmField val THIRD_BOOLEAN_OPTION: Preferences.Key<Boolean> = PreferenceKeys.premiumMember
    @JvmField val TRUE_FLAG: Preferences.Key<Boolean> = PreferenceKeys.hasCreatedDefaultProject
    /**
     * Long keys; writers must store Long values under them.
     */
    @JvmField val FIRST_LONG_SETTING: Preferences.Key<Long> = PreferenceKeys.projectsLastSyncedAt
    @JvmField val SECOND_LONG_SETTING: Preferences.Key<Long> = PreferenceKeys.recipesLastSyncedAt
    @JvmField val INTEGER_VALUE: Preferences.Key<Int> = PreferenceKeys.measurementUpsellCounter
    /**
     * SORT_OPTION and SORT_ORDER are separate entries, for projects and for recipes.
     */
    @JvmField val SORT_OPTION: Preferences.Key<Int> = PreferenceKeys.preferredProjectSortType
    @JvmField val SORT_ORDER: Preferences.Key<Int> = PreferenceKeys.preferredRecipeSortType
    /**
     * UNIT, SUNSETTED_UNIT, DISPLAY_UNIT and ABV_CALCULATION_MOCK_1 are all definedUnit, so
     * writing any one of them changes what the other three read.
     */
    @JvmField val UNIT: Preferences.Key<String> = PreferenceKeys.definedUnit
    @JvmField val SUNSETTED_UNIT: Preferences.Key<String> = PreferenceKeys.definedUnit
    @JvmField val DISPLAY_UNIT: Preferences.Key<String> = PreferenceKeys.definedUnit
    @JvmField val ABV_CALCULATION_MOCK_1: Preferences.Key<String> = PreferenceKeys.definedUnit
    /**
     * The refractive-index unit is an entry of its own, apart from definedUnit.
     */
    @JvmField val REFRACTOMETER_UNIT: Preferences.Key<String> = PreferenceKeys.definedUnitRefractiveIndex
    @JvmField val PIVOT_UNIT_MEASUREMENT: Preferences.Key<String> = PreferenceKeys.secondaryDensityUnit
    @JvmField val ABV_CALCULATION_MOCK_5: Preferences.Key<String> = PreferenceKeys.secondaryRefractiveUnit
    /**
     * ABV is a string-set key, abvMeasurementCount, not a number.
     */
    @JvmField val ABV: Preferences.Key<Set<String>> = PreferenceKeys.abvMeasurementCount

    /**
     * From here each key is made from its literal name, and that string is what the store keeps.
     * Changing it leaves values written under the old name unread, and DataStore matches keys by
     * name, so a name must not be reused with another type.
     */
    @JvmField val SAVED_STRING = stringPreferencesKey("savedString")
    @JvmField val SAVED_UNIT = stringPreferencesKey("savedUnit")
    @JvmField val SAVED_INT = intPreferencesKey("savedInt")
    @JvmField val SAVED_BOOLEAN = booleanPreferencesKey("savedBoolean")
    /**
     * TOTAL_SOLIDS holds a set of strings, unlike the string keys around it.
     */
    @JvmField val TOTAL_SOLIDS = stringSetPreferencesKey("totalSolids")
    /**
     * The pending timestamps share one string value rather than a set.
     */
    @JvmField val PENDING_ABV_MEASUREMENT_TIMESTAMPS = stringPreferencesKey("pendingAbvMeasurementTimestamps")
    @JvmField val ACTIVE_BACKUP_FILE_NAME = stringPreferencesKey("activeBackupFileName")
    @JvmField val ENCRYPTION_PASSWORD = stringPreferencesKey("encryptionPassword")
    @JvmField val ENCRYPTION_SALT = stringPreferencesKey("encryptionSalt")
    @JvmField val STORED_PREFERENCE = stringPreferencesKey("storedPreference")
    @JvmField val ABV_CALCULATION_METHOD_MOCK_2 = stringPreferencesKey("abvCalculationMethodMock2")
    @JvmField val ABV_CALCULATION_METHOD_MOCK_3 = stringPreferencesKey("abvCalculationMethodMock3")
    @JvmField val MATURATION = stringPreferencesKey("maturation")
    @JvmField val SATURATION_DENSITY = stringPreferencesKey("saturationDensity")
    @JvmField val FLAVOR_DENSITY = stringPreferencesKey("flavorDensity")
    @JvmField val FAT_MASS = stringPreferencesKey("fatMass")
    @JvmField val FAT_MASS_BY_DENSITY = stringPreferencesKey("fatMassByDensity")
    @JvmField val SODIUM_LACTATE = stringPreferencesKey("sodiumLactate")
    @JvmField val LACTOSE = stringPreferencesKey("lactose")
    @JvmField val FRESHNESS = stringPreferencesKey("freshness")
    @JvmField val CON_SERV_DENSITY = stringPreferencesKey("conServDensity")
    @JvmField val DRY_MASS = stringPreferencesKey("dryMass")
    @JvmField val PROTEIN = stringPreferencesKey("protein")
    @JvmField val SOLVED_SOLIDS = stringPreferencesKey("solvedSolids")
    @JvmField val PROT_PER_RAPA_CLA = stringPreferencesKey("protPerRapaCla")
    @JvmField val SOLUTION_DENSITY = stringPreferencesKey("solutionDensity")
    @JvmField val FITRATION = stringPreferencesKey("fitration")
    @JvmField val BRIX_RAW = stringPreferencesKey("brixRaw")
    /**
     * Five numbered last-measured unit keys, each a separate entry.
     */
    @JvmField val LAST_MEASURED_UNIT_1 = stringPreferencesKey("lastMeasuredUnit1")
    @JvmField val LAST_MEASURED_UNIT_2 = stringPreferencesKey("lastMeasuredUnit2")
    @JvmField val LAST_MEASURED_UNIT_3 = stringPreferencesKey("lastMeasuredUnit3")
    @JvmField val LAST_MEASURED_UNIT_4 = stringPreferencesKey("lastMeasuredUnit4")
    @JvmField val LAST_MEASURED_UNIT_5 = stringPreferencesKey("lastMeasuredUnit5")
    @JvmField val WELL = stringPreferencesKey("well")
    @JvmField val SUNSETTED_SUGAR_CONTENT = stringPreferencesKey("sunsettedSugarContent")
    @JvmField val SUNSETTED_BRIX = stringPreferencesKey("sunsettedBrix")
    @JvmField val BRIX = stringPreferencesKey("brix")
    @JvmField val RESIN_DENSITY = stringPreferencesKey("resinDensity")
    @JvmField val WATER_DENSITY = stringPreferencesKey("waterDensity")
    @JvmField val PROTEIN_RAPA_CLA = stringPreferencesKey("proteinRapaCla")
    /**
     * Boolean keys like this one and HAS_SEEN_LOCATION_PERMISSION read null until first written.
     */
    @JvmField val BOLIUS_BACKUP_IS_AUTOMATIC = booleanPreferencesKey("boliusBackupIsAutomatic")
    @JvmField val BACKUP_FILENAME_PREFIX = stringPreferencesKey("backupFilenamePrefix")
    @JvmField val HAS_SEEN_LOCATION_PERMISSION = booleanPreferencesKey("hasSeenLocationPermission")
    @JvmField val COMBINED_PREFERENCE = stringPreferencesKey("combinedPreference")
    @JvmField val ABV_STATE_WRITE = stringPreferencesKey("abvStateWrite")
}
