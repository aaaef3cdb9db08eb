/*
 * Holds the DataStore preference keys as static constants built when the class loads, each pairing
 * a stored name with a value type. Writers in this package read these fields and pass them to
 * MutablePreferences.set. The string given to each key, not the field name, is what is stored, and
 * the key's type fixes what value may go under it. Many names differ from their fields, such as
 * IS_PREMIUM_MEMBER for premiumMember, so match on the string when tracing stored data.
 */
package analytics;

import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.Preferences;

public abstract class PreferenceKeys {
    static {
        // created but not stored
        PreferencesKeys.intKey("DataStoreVersion");
    }

    /**
     * In the writers here, every key given a Boolean was built with booleanKey, and every key given a
     * String was built with stringKey.
     */
    public static final Preferences.Key<Boolean> premiumMember = PreferencesKeys.booleanKey("IS_PREMIUM_MEMBER");
    /**
     * DataStore matches keys by their name string, so renaming any of these strings leaves values
     * already stored under the old name unread.
     */
    public static final Preferences.Key<Boolean> debugPremium = PreferencesKeys.booleanKey("debugPremium");
    public static final Preferences.Key<String> cloudEnvironment = PreferencesKeys.stringKey("cloudEnvironment");
    public static final Preferences.Key<String> firebaseEnvironment = PreferencesKeys.stringKey("firebaseEnvironment");
    public static final Preferences.Key<Boolean> higherResolutionEnabled = PreferencesKeys.booleanKey("HigherResolutionEnabled");
    /**
     * Stored as Long; any reader of the same name has to use a Long key too.
     */
    public static final Preferences.Key<Long> projectsLastSyncedAt = PreferencesKeys.longKey("projectsLastSyncedAtKey");
    public static final Preferences.Key<Long> recipesLastSyncedAt = PreferencesKeys.longKey("recipesLastSyncedAtKey");
    public static final Preferences.Key<String> secondaryRefractiveUnit = PreferencesKeys.stringKey("secondaryRefractiveUnit");
    public static final Preferences.Key<String> secondaryDensityUnit = PreferencesKeys.stringKey("secondaryDensityUnit");
    public static final Preferences.Key<String> definedUnit = PreferencesKeys.stringKey("DEFINED_UNIT");
    public static final Preferences.Key<String> definedUnitRefractiveIndex = PreferencesKeys.stringKey("DEFINED_UNIT_REFRACTIVE_INDEX");
    /**
     * TemperatureUnitWriter stores TemperatureUnit.name() here, and the two secondary unit keys
     * above receive UnitEnum.name() from their writers, so these hold enum constant names.
     */
    public static final Preferences.Key<String> temperatureUnit = PreferencesKeys.stringKey("temperatureUnit");
    public static final Preferences.Key<String> pressureUnit = PreferencesKeys.stringKey("pressureUnit");
    public static final Preferences.Key<String> colorUnit = PreferencesKeys.stringKey("colorUnit");
    public static final Preferences.Key<Boolean> detailedMeasurement = PreferencesKeys.booleanKey("detailedMeasurement");
    public static final Preferences.Key<String> devicesTabPreference = PreferencesKeys.stringKey("devicesTabPreference");
    public static final Preferences.Key<Integer> appTheming = PreferencesKeys.intKey("appTheming");
    public static final Preferences.Key<String> deviceId = PreferencesKeys.stringKey("deviceId");
    public static final Preferences.Key<Float> alphaCoefficient = PreferencesKeys.floatKey("alphaCoefficient");
    /**
     * AppVersionWriter writes a fixed string here.
     */
    public static final Preferences.Key<String> shownAppRatingForVersion = PreferencesKeys.stringKey("shownAppRatingForVersion");
    public static final Preferences.Key<Integer> debugBatteryValue = PreferencesKeys.intKey("debugBatteryValue");
    public static final Preferences.Key<Boolean> tapToChangeActive = PreferencesKeys.booleanKey("tapToChangeActive");
    public static final Preferences.Key<Boolean> firstAppStart = PreferencesKeys.booleanKey("firstAppStart");
    /**
     * Set from a captured boolean by BluetoothPermissionDeniedWriter, so it can hold false as well
     * as true.
     */
    public static final Preferences.Key<Boolean> deniedBluetoothPermissionPermanent = PreferencesKeys.booleanKey("deniedBluetoothPermissionPermanent");
    /**
     * The stored name spells GPS in capitals, unlike the field; GpsPermissionDeniedWriter writes
     * only true here.
     */
    public static final Preferences.Key<Boolean> userHasDeniedGpsPermissionPermanent = PreferencesKeys.booleanKey("userHasDeniedGPSPermissionPermanent");
    public static final Preferences.Key<Float> wineStandardConstant = PreferencesKeys.floatKey("wineStandardConstant");
    public static final Preferences.Key<String> alcoholCalculationFormula = PreferencesKeys.stringKey("alcoholCalculationFormula");
    /**
     * This key, the next one and usedSmartRef are written from captured booleans by
     * EasyDensGenOneWriter, EasyDensGenTwoWriter and SmartRefWriter.
     */
    public static final Preferences.Key<Boolean> usedEasyDensGenOne = PreferencesKeys.booleanKey("usedEasyDensGenOne");
    public static final Preferences.Key<Boolean> usedEasyDensGenTwo = PreferencesKeys.booleanKey("usedEasyDensGenTwo");
    public static final Preferences.Key<Boolean> usedSmartRef = PreferencesKeys.booleanKey("usedSmartRef");
    public static final Preferences.Key<String> measurementMode = PreferencesKeys.stringKey("measurementMode");
    /**
     * UserConnectedWriter writes only true here.
     */
    public static final Preferences.Key<Boolean> userWasConnectedOnce = PreferencesKeys.booleanKey("userWasConnectedOnce");
    /**
     * Holds a whole comma-joined list as one string, written by MeasurementTimestampsSaver and
     * MeasurementTimestampsWriter; each write replaces the previous string entirely.
     */
    public static final Preferences.Key<String> measurementTimestamps = PreferencesKeys.stringKey("measurementTimestamps");
    public static final Preferences.Key<Long> zalraNexFactor = PreferencesKeys.longKey("zalraNexFactor");
    public static final Preferences.Key<String> energyCalculationFormula = PreferencesKeys.stringKey("energyCalculationFormula");
    public static final Preferences.Key<String> refractometerCorrectionFormula = PreferencesKeys.stringKey("refractometerCorrectionFormula");
    public static final Preferences.Key<Boolean> showConfirmSmartRefSettings = PreferencesKeys.booleanKey("showConfirmSmartRefSettings");
    public static final Preferences.Key<Integer> preferredProjectSortType = PreferencesKeys.intKey("preferredProjectSortType");
    public static final Preferences.Key<Integer> preferredRecipeSortType = PreferencesKeys.intKey("preferredRecipeSortType");
    /**
     * Built with the Key constructor directly rather than through PreferencesKeys like the others.
     * AbvMeasurementCountWriter writes the numbers, converted to strings, under it.
     */
    public static final Preferences.Key<java.util.Set<String>> abvMeasurementCount = new Preferences.Key<>("abvMeasurementCount");
    public static final Preferences.Key<String> preferredAbvBeerStyle = PreferencesKeys.stringKey("preferredAbvBeerStyle");
    /**
     * The stored name ends in Key although the field name does not, as with the two sync keys.
     */
    public static final Preferences.Key<Boolean> hasCreatedDefaultProject = PreferencesKeys.booleanKey("hasCreatedDefaultProjectKey");
    public static final Preferences.Key<Boolean> easyDens1HeartbeatEnabled = PreferencesKeys.booleanKey("easyDens1HeartbeatEnabled");
    public static final Preferences.Key<Long> easyDens1HeartbeatTimeInterval = PreferencesKeys.longKey("easyDens1HeartbeatTimeInterval");
    /**
     * The name keeps UUID in capitals; names are matched exactly, so a lookup with different case
     * finds nothing.
     */
    public static final Preferences.Key<String> authorizedFirebaseUserUuid = PreferencesKeys.stringKey("AuthorizedFirebaseUserUUID");
    public static final Preferences.Key<Integer> failedAuthorizedCounter = PreferencesKeys.intKey("FailedAuthorizedCounter");
    public static final Preferences.Key<String> loginProvider = PreferencesKeys.stringKey("loginProvider");
    public static final Preferences.Key<Integer> measurementUpsellCounter = PreferencesKeys.intKey("MeasurementUpsellCounter");
    public static final Preferences.Key<String> measurementUpsellCounterVersion = PreferencesKeys.stringKey("MeasurementUpsellCounterVersion");
    public static final Preferences.Key<String> currentSubscription = PreferencesKeys.stringKey("currentSubscription");
}
