package analytics;

import i0.g_2;
import androidx.datastore.preferences.core.Preferences;

/**
 * Every key is built once, when the class initialises, and is shared by all readers and writers.
 */
public abstract class PreferenceKeys {
    static {
        // created but not stored
        g_2.z("DataStoreVersion");
    }

    /**
     * In the writers here, every key given a Boolean was built with g_2.f, and every key given a
     * String was built with g_2.E.
     */
    public static final Preferences.Key premiumMember = g_2.f("IS_PREMIUM_MEMBER");
    public static final Preferences.Key debugPremium = g_2.f("debugPremium");
    public static final Preferences.Key cloudEnvironment = g_2.E("cloudEnvironment");
    public static final Preferences.Key firebaseEnvironment = g_2.E("firebaseEnvironment");
    public static final Preferences.Key higherResolutionEnabled = g_2.f("HigherResolutionEnabled");
    public static final Preferences.Key projectsLastSyncedAt = g_2.B("projectsLastSyncedAtKey");
    public static final Preferences.Key recipesLastSyncedAt = g_2.B("recipesLastSyncedAtKey");
    public static final Preferences.Key secondaryRefractiveUnit = g_2.E("secondaryRefractiveUnit");
    public static final Preferences.Key secondaryDensityUnit = g_2.E("secondaryDensityUnit");
    public static final Preferences.Key definedUnit = g_2.E("DEFINED_UNIT");
    public static final Preferences.Key definedUnitRefractiveIndex = g_2.E("DEFINED_UNIT_REFRACTIVE_INDEX");
    public static final Preferences.Key temperatureUnit = g_2.E("temperatureUnit");
    public static final Preferences.Key pressureUnit = g_2.E("pressureUnit");
    public static final Preferences.Key colorUnit = g_2.E("colorUnit");
    public static final Preferences.Key detailedMeasurement = g_2.f("detailedMeasurement");
    public static final Preferences.Key devicesTabPreference = g_2.E("devicesTabPreference");
    public static final Preferences.Key appTheming = g_2.z("appTheming");
    public static final Preferences.Key deviceId = g_2.E("deviceId");
    public static final Preferences.Key alphaCoefficient = g_2.w("alphaCoefficient");
    /**
     * AppVersionWriter writes a fixed version text under this key.
     */
    public static final Preferences.Key shownAppRatingForVersion = g_2.E("shownAppRatingForVersion");
    public static final Preferences.Key debugBatteryValue = g_2.z("debugBatteryValue");
    public static final Preferences.Key tapToChangeActive = g_2.f("tapToChangeActive");
    public static final Preferences.Key firstAppStart = g_2.f("firstAppStart");
    public static final Preferences.Key deniedBluetoothPermissionPermanent = g_2.f("deniedBluetoothPermissionPermanent");
    /**
     * The quoted name spells GPS in capitals, unlike the field. The quoted text, not the field
     * name, is what goes into the key, so other code must use it exactly.
     */
    public static final Preferences.Key userHasDeniedGpsPermissionPermanent = g_2.f("userHasDeniedGPSPermissionPermanent");
    public static final Preferences.Key wineStandardConstant = g_2.w("wineStandardConstant");
    public static final Preferences.Key alcoholCalculationFormula = g_2.E("alcoholCalculationFormula");
    public static final Preferences.Key usedEasyDensGenOne = g_2.f("usedEasyDensGenOne");
    public static final Preferences.Key usedEasyDensGenTwo = g_2.f("usedEasyDensGenTwo");
    public static final Preferences.Key usedSmartRef = g_2.f("usedSmartRef");
    public static final Preferences.Key measurementMode = g_2.E("measurementMode");
    public static final Preferences.Key userWasConnectedOnce = g_2.f("userWasConnectedOnce");
    /**
     * MeasurementTimestampsWriter and MeasurementTimestampsSaver both write this key, in the same
     * comma-joined form.
     */
    public static final Preferences.Key measurementTimestamps = g_2.E("measurementTimestamps");
    public static final Preferences.Key zalraNexFactor = g_2.B("zalraNexFactor");
    public static final Preferences.Key energyCalculationFormula = g_2.E("energyCalculationFormula");
    public static final Preferences.Key refractometerCorrectionFormula = g_2.E("refractometerCorrectionFormula");
    public static final Preferences.Key showConfirmSmartRefSettings = g_2.f("showConfirmSmartRefSettings");
    public static final Preferences.Key preferredProjectSortType = g_2.z("preferredProjectSortType");
    public static final Preferences.Key preferredRecipeSortType = g_2.z("preferredRecipeSortType");
    /**
     * Built with the e_2 constructor directly rather than through g_2 like the others.
     * AbvMeasurementCountWriter writes the numbers, converted to strings, under it.
     */
    public static final Preferences.Key abvMeasurementCount = new Preferences.Key("abvMeasurementCount");
    public static final Preferences.Key preferredAbvBeerStyle = g_2.E("preferredAbvBeerStyle");
    public static final Preferences.Key hasCreatedDefaultProject = g_2.f("hasCreatedDefaultProjectKey");
    public static final Preferences.Key easyDens1HeartbeatEnabled = g_2.f("easyDens1HeartbeatEnabled");
    public static final Preferences.Key easyDens1HeartbeatTimeInterval = g_2.B("easyDens1HeartbeatTimeInterval");
    public static final Preferences.Key authorizedFirebaseUserUuid = g_2.E("AuthorizedFirebaseUserUUID");
    public static final Preferences.Key failedAuthorizedCounter = g_2.z("FailedAuthorizedCounter");
    public static final Preferences.Key measurementUpsellCounter = g_2.z("MeasurementUpsellCounter");
    public static final Preferences.Key measurementUpsellCounterVersion = g_2.E("MeasurementUpsellCounterVersion");
    public static final Preferences.Key currentSubscription = g_2.E("currentSubscription");
}
