package analytics;

import i0.g_2;
import app.preferences.e_2;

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
    public static final e_2 premiumMember = g_2.f("IS_PREMIUM_MEMBER");
    public static final e_2 debugPremium = g_2.f("debugPremium");
    public static final e_2 cloudEnvironment = g_2.E("cloudEnvironment");
    public static final e_2 firebaseEnvironment = g_2.E("firebaseEnvironment");
    public static final e_2 higherResolutionEnabled = g_2.f("HigherResolutionEnabled");
    public static final e_2 projectsLastSyncedAt = g_2.B("projectsLastSyncedAtKey");
    public static final e_2 recipesLastSyncedAt = g_2.B("recipesLastSyncedAtKey");
    public static final e_2 secondaryRefractiveUnit = g_2.E("secondaryRefractiveUnit");
    public static final e_2 secondaryDensityUnit = g_2.E("secondaryDensityUnit");
    public static final e_2 definedUnit = g_2.E("DEFINED_UNIT");
    public static final e_2 definedUnitRefractiveIndex = g_2.E("DEFINED_UNIT_REFRACTIVE_INDEX");
    public static final e_2 temperatureUnit = g_2.E("temperatureUnit");
    public static final e_2 pressureUnit = g_2.E("pressureUnit");
    public static final e_2 colorUnit = g_2.E("colorUnit");
    public static final e_2 detailedMeasurement = g_2.f("detailedMeasurement");
    public static final e_2 devicesTabPreference = g_2.E("devicesTabPreference");
    public static final e_2 appTheming = g_2.z("appTheming");
    public static final e_2 deviceId = g_2.E("deviceId");
    public static final e_2 alphaCoefficient = g_2.w("alphaCoefficient");
    /**
     * AppVersionWriter writes a fixed version text under this key.
     */
    public static final e_2 shownAppRatingForVersion = g_2.E("shownAppRatingForVersion");
    public static final e_2 debugBatteryValue = g_2.z("debugBatteryValue");
    public static final e_2 tapToChangeActive = g_2.f("tapToChangeActive");
    public static final e_2 firstAppStart = g_2.f("firstAppStart");
    public static final e_2 deniedBluetoothPermissionPermanent = g_2.f("deniedBluetoothPermissionPermanent");
    /**
     * The quoted name spells GPS in capitals, unlike the field. The quoted text, not the field
     * name, is what goes into the key, so other code must use it exactly.
     */
    public static final e_2 userHasDeniedGpsPermissionPermanent = g_2.f("userHasDeniedGPSPermissionPermanent");
    public static final e_2 wineStandardConstant = g_2.w("wineStandardConstant");
    public static final e_2 alcoholCalculationFormula = g_2.E("alcoholCalculationFormula");
    public static final e_2 usedEasyDensGenOne = g_2.f("usedEasyDensGenOne");
    public static final e_2 usedEasyDensGenTwo = g_2.f("usedEasyDensGenTwo");
    public static final e_2 usedSmartRef = g_2.f("usedSmartRef");
    public static final e_2 measurementMode = g_2.E("measurementMode");
    public static final e_2 userWasConnectedOnce = g_2.f("userWasConnectedOnce");
    /**
     * MeasurementTimestampsWriter and MeasurementTimestampsSaver both write this key, in the same
     * comma-joined form.
     */
    public static final e_2 measurementTimestamps = g_2.E("measurementTimestamps");
    public static final e_2 zalraNexFactor = g_2.B("zalraNexFactor");
    public static final e_2 energyCalculationFormula = g_2.E("energyCalculationFormula");
    public static final e_2 refractometerCorrectionFormula = g_2.E("refractometerCorrectionFormula");
    public static final e_2 showConfirmSmartRefSettings = g_2.f("showConfirmSmartRefSettings");
    public static final e_2 preferredProjectSortType = g_2.z("preferredProjectSortType");
    public static final e_2 preferredRecipeSortType = g_2.z("preferredRecipeSortType");
    /**
     * Built with the e_2 constructor directly rather than through g_2 like the others.
     * AbvMeasurementCountWriter writes the numbers, converted to strings, under it.
     */
    public static final e_2 abvMeasurementCount = new e_2("abvMeasurementCount");
    public static final e_2 preferredAbvBeerStyle = g_2.E("preferredAbvBeerStyle");
    public static final e_2 hasCreatedDefaultProject = g_2.f("hasCreatedDefaultProjectKey");
    public static final e_2 easyDens1HeartbeatEnabled = g_2.f("easyDens1HeartbeatEnabled");
    public static final e_2 easyDens1HeartbeatTimeInterval = g_2.B("easyDens1HeartbeatTimeInterval");
    public static final e_2 authorizedFirebaseUserUuid = g_2.E("AuthorizedFirebaseUserUUID");
    public static final e_2 failedAuthorizedCounter = g_2.z("FailedAuthorizedCounter");
    public static final e_2 measurementUpsellCounter = g_2.z("MeasurementUpsellCounter");
    public static final e_2 measurementUpsellCounterVersion = g_2.E("MeasurementUpsellCounterVersion");
    public static final e_2 currentSubscription = g_2.E("currentSubscription");
}
