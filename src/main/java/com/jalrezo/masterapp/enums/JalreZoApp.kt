/*
 * Describes each app variant this codebase can be built as, and maps every variant to its feature
 * switches, resource ids, supported devices, ABV calculation methods and a full AppConfig. The
 * companion object turns a hard-coded bundle id string into the running variant in two ways: as
 * one pick (currentApp) and as one flag per variant. It also lists the variants offered to users.
 * Most per-variant values are `by lazy` delegates that are worked out on first read and then
 * cached for that constant. masterApp reuses brewMeister's texts and icons, and much of its
 * config.
 */
package com.jalrezo.masterapp.enums

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import app.brewing.AppConfig
import app.brewing.SetupUnits
import app.extract.MinMax

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.data.model.local.RecordingLabel

@Keep
enum class JalreZoApp {
    /**
     * masterApp is the broadest variant. It gets every ABV method, every density and refractometer
     * unit, all setup units and all instrument types, while showing brewMeister's name, icon and
     * promotion texts.
     */
    masterApp,
    brewMeister,
    wineMeister,
    proofMeister,
    labMeister,
    reefMeister,
    petcareMeister,
    coffeeMeister;

    /**
     * Computed eagerly when each constant is created, by deleting "Meister" from the constant's
     * own name. "brewMeister" becomes "brew" and "petcareMeister" becomes "petcare", but
     * "masterApp" has no "Meister" and stays "masterApp". Renaming a constant therefore changes
     * its key.
     */
    val firebaseTrackingKey = name.replace("Meister","")

    /**
     * masterApp and brewMeister resolve to the same drawable. The result is a resource id, and
     * appIconDrawable turns it into a Drawable.
     */
    val appIcon by lazy {
        when (this) {
            masterApp -> R.drawable.ic_app_icon_brewmeister
            brewMeister -> R.drawable.ic_app_icon_brewmeister
            wineMeister -> R.drawable.ic_appicon_winemeister
            proofMeister -> R.drawable.ic_appicon_proofmeister
            labMeister -> R.drawable.ic_appicon_labmeister
            reefMeister -> R.drawable.ic_appicon_reefmeister
            coffeeMeister -> R.drawable.ic_appicon_coffeemeister
            petcareMeister -> R.drawable.ic_appicon_petcaremeister
        }
    }

    /**
     * proofMeister is limited to ED1 and ED2, and coffeeMeister and petcareMeister to SMARTREF1.
     * Every other variant, masterApp included, gets DeviceType.allDevices. The supportsEasydens
     * and supportsSmartref functions further down are separate switches and do not read this list.
     */
    val devicesSupported: List<DeviceType> by lazy {
        when (this) {
            proofMeister -> listOf(DeviceType.ED1, DeviceType.ED2)
            coffeeMeister, petcareMeister -> listOf(DeviceType.SMARTREF1)
            else -> DeviceType.allDevices
        }
    }

    /**
     * For each variant with a non-empty list, defaultABVCalculationMethod below names one of its
     * entries: beer for masterApp and brewMeister, wineMustWeight for wineMeister, and
     * liqueurDefault for proofMeister. The four variants that fall to `else` get an empty list
     * here and null as their default.
     */
    val availableABVCalculationMethods: List<ABVCalculationMethod> by lazy {
        when (this) {
            // Every ABVCalculationMethod entry, in declaration order, copied into a List. A new
            // entry therefore appears for masterApp without any edit here.
            masterApp -> {
                ABVCalculationMethod.entries.toList()
            }
            brewMeister -> {
                listOf(
                    ABVCalculationMethod.lightBeer,
                    ABVCalculationMethod.beer,
                    ABVCalculationMethod.strongBeer,
                    ABVCalculationMethod.hardSeltzer,
                    ABVCalculationMethod.kombuchaMebak
                )
            }
            wineMeister -> {
                listOf(
                    ABVCalculationMethod.wineMustWeight,
                    ABVCalculationMethod.cider
                )
            }
            proofMeister -> {
                listOf(ABVCalculationMethod.liqueurDefault)
            }
            else -> emptyList()
        }
    }

    /**
     * The inferred type is nullable because the `else` branch yields null. Callers must handle
     * null for labMeister, reefMeister, coffeeMeister and petcareMeister.
     */
    val defaultABVCalculationMethod by lazy {
        when (this) {
            masterApp -> ABVCalculationMethod.beer
            brewMeister -> ABVCalculationMethod.beer
            wineMeister -> ABVCalculationMethod.wineMustWeight
            proofMeister -> ABVCalculationMethod.liqueurDefault
            else -> null
        }
    }

    /**
     * brewMeister is not listed, so it falls to false even though masterApp, which shares its
     * texts, gets true.
     */
    val supportsBarcodeScanning: Boolean by lazy {
        when (this) {
            masterApp -> true
            wineMeister -> true
            labMeister -> true
            else -> false
        }
    }

    /**
     * supportsRecipes, supportsProjectStates and supportsFermentation all select the same three
     * variants: masterApp, brewMeister and wineMeister.
     */
    val supportsRecipes: Boolean by lazy {
        when (this) {
            masterApp -> true
            brewMeister -> true
            wineMeister -> true
            else -> false
        }
    }

    /**
     * Ten days for masterApp and brewMeister, fourteen for wineMeister, and null for the rest,
     * which leaves callers to choose their own default.
     */
    val defaultFermentationDays: Int? by lazy {
        when (this) {
            masterApp -> 10
            brewMeister -> 10
            wineMeister -> 14
            else -> null
        }
    }

    val supportsProjectStates: Boolean by lazy {
        when (this) {
            masterApp -> true
            brewMeister -> true
            wineMeister -> true
            else -> false
        }
    }

    val supportsFermentation: Boolean by lazy {
        when (this) {
            masterApp -> true
            brewMeister -> true
            wineMeister -> true
            else -> false
        }
    }

    /**
     * masterApp has no branch here and falls to the general help-centre page, unlike brewMeister,
     * whose texts it otherwise shares.
     */
    val invalidABVMeasurementLearnMoreLink: String by lazy {
        when (this) {
            brewMeister -> "https://help-desk.example/hc/en-us/articles/12640372968348-Brew-Meister-app-How-do-I-perform-an-ABV-measurement-of-finished-beer-with-EasyDens-and-SmartRef-combo"
            wineMeister -> "https://help-desk.example/hc/en-us/articles/12640782553756-Wine-Meister-app-How-do-I-perform-an-ABV-measurement-of-finished-wine-with-EasyDens-and-SmartRef-combo"
            proofMeister -> "https://help-desk.example/hc/en-us/articles/12641022567580-Proof-Meister-app-How-can-I-perform-ABV-measurements-of-spirits-with-or-without-sugar"
            else -> "https://help-desk.example/hc/en-us"
        }
    }

    // Configuration of this app
    val usesBeerUnits: Boolean
        get() = this in jalreZoApps

    /**
     * A plain getter, so every read goes through appConfig. How AppConfig derives defaultUnit is
     * up to that class.
     */
    val defaultUnit: UnitEnum
        get() = appConfig.defaultUnit

    /**
     * The config delegates it picks are declared further down. That works because this body runs
     * only on first read, after all of the constant's properties have been initialised. A plain
     * eager `val` here would read those delegate fields before they were set. Within this enum,
     * appConfig is the only reader of the private configs, so a constant builds nothing but its
     * own.
     */
    val appConfig: AppConfig by lazy {
        when (this) {
            masterApp -> masterAppConfig
            brewMeister -> brewMeisterAppConfig
            wineMeister -> wineMeisterAppConfig
            proofMeister -> proofMeisterAppConfig
            labMeister -> labMeisterAppConfig
            reefMeister -> reefMeisterAppConfig
            coffeeMeister -> coffeeMeisterAppConfig
            petcareMeister -> petcareMeisterAppConfig
        }
    }

    /**
     * ContextCompat.getDrawable returns a nullable Drawable, so callers must handle null.
     */
    fun appIconDrawable(context: Context) : Drawable? {
        return ContextCompat.getDrawable(context,appIcon)
    }

    /**
     * Ignores the constant and returns the same connect image for every variant.
     */
    fun connectImage(context: Context) : Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.connect_image)
    }

    /**
     * Shared by all constants. currentBundleId feeds both the isX flags and currentApp, so
     * changing that one string changes every answer they give.
     */
    companion object {

        // Application id without the build-variant suffixes
        val currentBundleId: String by lazy {
            "com.jalrezo.homebrew".removeSuffix(".development").removeSuffix(".staging")
        }

        /**
         * Every isX flag is also true when the bundle id is masterApp's, so in that build all
         * seven hold at once. Use currentApp when exactly one app must be picked. With
         * currentBundleId as written ("com.jalrezo.homebrew"), only isBrewMeister is true.
         */
        val isCoffeeMeister by lazy {
            (currentBundleId == coffeeMeister.bundleId) || (currentBundleId == JalreZoApp.masterApp.bundleId)
        }

        /**
         * Each flag compares currentBundleId only with its own variant's bundleId and masterApp's.
         * It is computed once on first read and then cached.
         */
        val isPetcareMeister by lazy {
            (currentBundleId == petcareMeister.bundleId) || (currentBundleId == JalreZoApp.masterApp.bundleId)
        }

        val isProofMeister by lazy {
            (currentBundleId == proofMeister.bundleId) || (currentBundleId == JalreZoApp.masterApp.bundleId)
        }

        val isBrewMeister by lazy {
            (currentBundleId == brewMeister.bundleId) || (currentBundleId == JalreZoApp.masterApp.bundleId)
        }

        val isWineMeister by lazy {
            (currentBundleId == wineMeister.bundleId) || (currentBundleId == JalreZoApp.masterApp.bundleId)
        }

        val isLabMeister by lazy {
            (currentBundleId == labMeister.bundleId) || (currentBundleId == JalreZoApp.masterApp.bundleId)
        }

        /**
         * No flag covers masterApp alone. Comparing currentApp with masterApp is true for
         * masterApp's bundle id, and also for any id that matches no listed variant.
         */
        val isReefMeister by lazy {
            (currentBundleId == reefMeister.bundleId) || (currentBundleId == JalreZoApp.masterApp.bundleId)
        }

        // Falls back to masterApp when the bundle id matches no single app
        @JvmStatic
        val currentApp: JalreZoApp by lazy {
            // Branches compare strings with `==`, and the first match wins. The bundle ids are all
            // distinct, so at most one branch matches. With "com.jalrezo.homebrew" the second
            // branch matches and the result is brewMeister. masterApp has no branch of its own, so
            // its id reaches `else`. Because of @JvmStatic, Java code can read this as a static
            // getter on JalreZoApp.
            when (currentBundleId) {
                brewMeister.bundleId -> brewMeister
                wineMeister.bundleId -> wineMeister
                proofMeister.bundleId -> proofMeister
                labMeister.bundleId -> labMeister
                reefMeister.bundleId -> reefMeister
                coffeeMeister.bundleId -> coffeeMeister
                petcareMeister.bundleId -> petcareMeister
                else -> masterApp
            }
        }

        /**
         * The seven user-facing variants in a fixed order, with labMeister first and masterApp
         * left out.
         */
        val availableApps by lazy {
            listOf(labMeister, brewMeister, wineMeister, proofMeister, reefMeister, coffeeMeister, petcareMeister)
        }

        /** The brewing apps: beer units and the beer energy formulas. */
        val jalreZoApps by lazy { listOf(masterApp, brewMeister) }

    }

    // Configurations

    private val masterAppConfig by lazy {
        // densityUnits and refractometerUnits here are every UnitEnum whose measureType matches,
        // so a new unit of either type joins masterApp automatically. defaultSetupUnits and
        // defaultDevice take all entries of their enums. brewingFeaturesEnabled is not passed, so
        // masterApp gets whatever default AppConfig declares for it, not the true that brewMeister
        // passes. automaticRecordingDefault of 65 lies between the 1 and 125 given to MinMax.
        AppConfig(
            densityUnits = (UnitEnum.entries.filter { it.measureType == MeasureType.densitymeter }),
            refractometerUnits = (UnitEnum.entries.filter { it.measureType == MeasureType.refractometer }),
            precisionCorrectionUnit = UnitEnum.specificGravityBeerCoefficient,
            conversionBaseDensityUnit = UnitEnum.sg2020BeerByND,
            densityConversionUnits = listOf(
                FermentationEnum.hanghofer,
                FermentationEnum.standardBeer,
                FermentationEnum.alternativeBeer
            ),
            defaultConversionUnit = FermentationEnum.hanghofer,
            hanghoferSpreadsheet = "https://www.density-meter.example/blogs/news/abv-determination",

            refractometerConversionUnits = listOf(
                FermentationEnum.refractometerStandard,
                FermentationEnum.refractometerSeanTerrill,
                FermentationEnum.refractometerNone
            ),
            defaultRefractometerConversionUnit = FermentationEnum.refractometerStandard,
            refractometerSpreadsheet = "https://help-desk.example/hc/en-us/articles/5952046924444",
            supportsZalraNex = true,

            supportsUrl = true,
            supportsSpunding = true,

            yearlySubscriptionId = "homebrew.fullaccess.one.year.free.yearly",
            monthlySubscriptionId = "homebrew.fullaccess.one.week.free.monthly",
            nextStepLink = null,
            correctionFactor = 0.0,

            defaultMeasureType = MeasureType.densitymeter,
            defaultProjectTitle = "icv_project_style_india_pale_ale",
            defaultRecordingLabels = listOf(
                RecordingLabel.DefaultType.general,
                RecordingLabel.DefaultType.originalGravity,
                RecordingLabel.DefaultType.finalGravity
            ),
            defaultCustomValueTypes = listOf(
                RecordingCustomValueDefaultType.phValue,
                RecordingCustomValueDefaultType.pressureBar
            ),

            defaultSetupUnits = SetupUnits.entries,
            defaultDevice = InstrumentType.entries,
            supportsAutomaticRecording = true,
            automaticRecordingDefault = 65,
            automaticRecordingRange = MinMax(1, 125, 0)
        )
    }

    /**
     * Matches masterAppConfig in its conversion methods, spreadsheets, subscription ids, project
     * title, recording labels, custom values and automatic-recording values. It differs in listing
     * seven density units, three refractometer units, three setup units and three instrument types
     * explicitly, and in setting brewingFeaturesEnabled.
     */
    private val brewMeisterAppConfig by lazy {
        // In each of the seven explicitly listed configs, precisionCorrectionUnit is one of that
        // config's densityUnits and conversionBaseDensityUnit is one of its refractometerUnits.
        // Across all eight configs, only masterApp and brewMeister turn automatic recording on;
        // the rest pass null for both its default and its range.
        AppConfig(
            densityUnits = listOf(
                UnitEnum.plato, UnitEnum.brix, UnitEnum.specificGravityCurrentTemperature, UnitEnum.specificGravityBeerCoefficient, UnitEnum.specificGravity204Beer, UnitEnum.specificGravity1515Beer, UnitEnum.density
            ),
            refractometerUnits = listOf(UnitEnum.platoByND, UnitEnum.brixByND, UnitEnum.sg2020BeerByND),
            precisionCorrectionUnit = UnitEnum.specificGravityBeerCoefficient,
            conversionBaseDensityUnit = UnitEnum.sg2020BeerByND,
            densityConversionUnits = listOf(
                FermentationEnum.hanghofer,
                FermentationEnum.standardBeer,
                FermentationEnum.alternativeBeer
            ),
            defaultConversionUnit = FermentationEnum.hanghofer,
            hanghoferSpreadsheet = "https://www.density-meter.example/blogs/news/abv-determination",
            refractometerConversionUnits = listOf(
                FermentationEnum.refractometerStandard,
                FermentationEnum.refractometerSeanTerrill,
                FermentationEnum.refractometerNone
            ),
            defaultRefractometerConversionUnit = FermentationEnum.refractometerStandard,
            refractometerSpreadsheet = "https://help-desk.example/hc/en-us/articles/5952046924444",
            supportsZalraNex = true,

            supportsUrl = true,
            supportsSpunding = true,
            yearlySubscriptionId = "homebrew.fullaccess.one.year.free.yearly",
            monthlySubscriptionId = "homebrew.fullaccess.one.week.free.monthly",
            nextStepLink = null,
            correctionFactor = 0.0,

            defaultMeasureType = MeasureType.densitymeter,
            defaultProjectTitle = "icv_project_style_india_pale_ale",
            defaultRecordingLabels = listOf(
                RecordingLabel.DefaultType.general,
                RecordingLabel.DefaultType.originalGravity,
                RecordingLabel.DefaultType.finalGravity
            ),
            defaultCustomValueTypes = listOf(
                RecordingCustomValueDefaultType.phValue,
                RecordingCustomValueDefaultType.pressureBar
            ),

            defaultSetupUnits = listOf(SetupUnits.temperature, SetupUnits.color, SetupUnits.pressure),
            defaultDevice = listOf(InstrumentType.tilt, InstrumentType.raptPill, InstrumentType.iSpindel),
            supportsAutomaticRecording = true,
            automaticRecordingDefault = 65,
            automaticRecordingRange = MinMax(1, 125, 0),
            brewingFeaturesEnabled = true
        )
    }

    /**
     * correctionFactor here, 0.000275, is the only non-zero correction factor among the eight
     * configs. supportsZalraNex is not passed, so it takes AppConfig's default.
     */
    private val wineMeisterAppConfig by lazy {
        // The refractometer conversion list and its default are null, yet a refractometer
        // spreadsheet is still given. wineHarvestBrix is placed between the general label and the
        // gravity labels.
        AppConfig(
            densityUnits = listOf(
                UnitEnum.brix, UnitEnum.density, UnitEnum.baume, UnitEnum.oechsle,
                UnitEnum.kmw, UnitEnum.dissolvedSugar, UnitEnum.babo,
                UnitEnum.nihonshuDoSMV, UnitEnum.specificGravity2020Wine, UnitEnum.specificGravity204Beer, UnitEnum.specificGravity1515Beer
            ),
            refractometerUnits = listOf(
                UnitEnum.brixByND, UnitEnum.sucroseBaume, UnitEnum.sucroseKMW, UnitEnum.sucroseOechsle, UnitEnum.baboByND, UnitEnum.oechsleGER, UnitEnum.potentialAlcoholBrix, UnitEnum.potentialAlcoholOechsle
            ),
            precisionCorrectionUnit = UnitEnum.brix,
            conversionBaseDensityUnit = UnitEnum.brixByND,
            densityConversionUnits = listOf(
                FermentationEnum.standardWine, FermentationEnum.cjjBerry, FermentationEnum.hallEquation
            ),
            defaultConversionUnit = FermentationEnum.standardWine,
            hanghoferSpreadsheet = "https://www.density-meter.example/blogs/news/abv-determination-for-wine-with-easydens",
            refractometerConversionUnits = null,
            defaultRefractometerConversionUnit = null,
            refractometerSpreadsheet = "https://help-desk.example/hc/en-us/articles/14740378807580-Brix-Corrected-Values",

            supportsUrl = false,
            supportsSpunding = false,
            yearlySubscriptionId = "wine.fullaccess.one.year.free.yearly",
            monthlySubscriptionId = "wine.fullaccess.one.week.free.monthly",
            nextStepLink = null,
            correctionFactor = 0.000275,

            defaultMeasureType = MeasureType.densitymeter,
            defaultProjectTitle = "icv_project_style_red",
            defaultRecordingLabels = listOf(
                RecordingLabel.DefaultType.general,
                RecordingLabel.DefaultType.wineHarvestBrix,
                RecordingLabel.DefaultType.originalGravity,
                RecordingLabel.DefaultType.finalGravity
            ),
            defaultCustomValueTypes = listOf(
                RecordingCustomValueDefaultType.totalAcid,
                RecordingCustomValueDefaultType.residualSugar,
                RecordingCustomValueDefaultType.phValue
            ),

            defaultSetupUnits = listOf(SetupUnits.temperature),
            defaultDevice = listOf(InstrumentType.tilt, InstrumentType.raptPill, InstrumentType.iSpindel),
            supportsAutomaticRecording = false,
            automaticRecordingDefault = null,
            automaticRecordingRange = null
        )
    }

    /**
     * The only config with a non-null nextStepLink. Every conversion list, conversion default and
     * spreadsheet field is null, as is defaultDevice.
     */
    private val proofMeisterAppConfig by lazy {
        // The density units are alcohol strength and proof scales alongside plain density.
        // brixByND is the sole refractometer unit, so it also serves as conversionBaseDensityUnit.
        AppConfig(
            densityUnits = listOf(
                UnitEnum.density,
                UnitEnum.alcoholWeight,
                UnitEnum.alcoholVolume,
                UnitEnum.alcoholVolumeDma,
                UnitEnum.alcoholVolumeAt15,
                UnitEnum.proofUS,
                UnitEnum.proofUK
            ),
            refractometerUnits = listOf(
                UnitEnum.brixByND
            ),
            precisionCorrectionUnit = UnitEnum.alcoholVolumeDma,
            conversionBaseDensityUnit = UnitEnum.brixByND,
            densityConversionUnits = null,
            defaultConversionUnit = null,
            hanghoferSpreadsheet = null,
            refractometerConversionUnits = null,
            defaultRefractometerConversionUnit = null,
            refractometerSpreadsheet = null,

            supportsUrl = false,
            supportsSpunding = false,
            yearlySubscriptionId = "proof.fullaccess.one.year.free.yearly",
            monthlySubscriptionId = "proof.fullaccess.one.week.free.monthly",
            nextStepLink = "https://www.lab-instruments.example/next-step-snap",
            correctionFactor = 0.0,

            defaultMeasureType = MeasureType.densitymeter,
            defaultProjectTitle = "icv_project_style_whiskey",
            defaultRecordingLabels = listOf(
                RecordingLabel.DefaultType.general,
                RecordingLabel.DefaultType.proofForeshots,
                RecordingLabel.DefaultType.proofHearts,
                RecordingLabel.DefaultType.proofTails
            ),
            defaultCustomValueTypes = listOf(
                RecordingCustomValueDefaultType.totalAcid,
                RecordingCustomValueDefaultType.phValue
            ),

            defaultSetupUnits = listOf(SetupUnits.temperature),
            defaultDevice = null,
            supportsAutomaticRecording = false,
            automaticRecordingDefault = null,
            automaticRecordingRange = null
        )
    }

    /**
     * One of the variants that measure by refractometer by default. Its refractometer list holds
     * every refractometer unit of the petcare and coffee configs, plus glycol, sugar and syrup,
     * salt and human urine units. Like the other refractometer-first configs, it sets all
     * conversion and spreadsheet fields and defaultDevice to null.
     */
    private val labMeisterAppConfig by lazy {
        AppConfig(
            densityUnits = listOf(
                UnitEnum.brix,
                UnitEnum.density
            ),
            refractometerUnits = listOf(
                UnitEnum.refractiveIndex,
                UnitEnum.brixByND,

                UnitEnum.freezingPointEthyleneGlycol,
                UnitEnum.freezingPointEthyleneGlycolFahrenheit,
                UnitEnum.freezingPointPropyleneGlycol,
                UnitEnum.freezingPointPropyleneGlycolFahrenheit,
                UnitEnum.concentrationEthyleneGlycol,
                UnitEnum.concentrationPropyleneGlycol,
                UnitEnum.weightEthyleneGlycol,
                UnitEnum.weightPropyleneGlycol,

                UnitEnum.honeyMoisture,
                UnitEnum.cuttingOil,
                UnitEnum.glucoseConcentration,
                UnitEnum.fructoseConcentration,
                UnitEnum.invertSugarConcentration,
                UnitEnum.refractiveIndexATC,
                UnitEnum.highFructoseCornSyrup42,
                UnitEnum.highFructoseCornSyrup55,
                UnitEnum.highFructoseCornSyrup90,
                UnitEnum.highMaltoseCornSyrup42,
                UnitEnum.highMaltoseCornSyrup50,
                UnitEnum.cornSyrupAC28,
                UnitEnum.cornSyrupAC42,
                UnitEnum.cornSyrupAC55,
                UnitEnum.cornSyrupDC32,
                UnitEnum.cornSyrupDC63,
                UnitEnum.cornSyrupDC70,
                UnitEnum.cornSyrupDC95,
                UnitEnum.tds,
                UnitEnum.tdsCustom,
                UnitEnum.humanUrineSG2020,
                UnitEnum.catUrineSG2020,
                UnitEnum.dogUrineSG2020,
                UnitEnum.largeMammalUrineSG2020,
                UnitEnum.sodiumChloridePercentageWw,
                UnitEnum.sodiumChlorideGramsPerLiter,
                UnitEnum.calciumChloridePercentageWw

            ),
            precisionCorrectionUnit = UnitEnum.brix,
            conversionBaseDensityUnit = UnitEnum.brixByND,
            densityConversionUnits = null,
            defaultConversionUnit = null,
            hanghoferSpreadsheet = null,
            refractometerConversionUnits = null,
            defaultRefractometerConversionUnit = null,
            refractometerSpreadsheet = null,

            supportsUrl = false,
            supportsSpunding = false,
            yearlySubscriptionId = "lab.fullaccess.one.year.free.yearly",
            monthlySubscriptionId = "lab.fullaccess.one.week.free.monthly",
            nextStepLink = null,
            correctionFactor = 0.0,

            defaultMeasureType = MeasureType.refractometer,
            defaultProjectTitle = "icv_project_style_lab_1",
            defaultRecordingLabels = listOf(RecordingLabel.DefaultType.general),
            defaultCustomValueTypes = listOf(RecordingCustomValueDefaultType.phValue),

            defaultSetupUnits = listOf(SetupUnits.temperature),
            defaultDevice = null,
            supportsAutomaticRecording = false,
            automaticRecordingDefault = null,
            automaticRecordingRange = null
        )
    }

    /**
     * A single density unit paired with three salinity units on the refractometer side, with
     * salinityPsu as the conversion base.
     */
    private val reefMeisterAppConfig by lazy {
        AppConfig(
            densityUnits = listOf(
                UnitEnum.salinitySG2020ByDensity
            ),
            refractometerUnits = listOf(
                UnitEnum.salinityPsu,
                UnitEnum.salinityPpt,
                UnitEnum.salinitySg2020
            ),
            precisionCorrectionUnit = UnitEnum.salinitySG2020ByDensity,
            conversionBaseDensityUnit = UnitEnum.salinityPsu,
            densityConversionUnits = null,
            defaultConversionUnit = null,
            hanghoferSpreadsheet = null,
            refractometerConversionUnits = null,
            defaultRefractometerConversionUnit = null,
            refractometerSpreadsheet = null,

            supportsUrl = false,
            supportsSpunding = false,
            yearlySubscriptionId = "reef.fullaccess.one.year.free.yearly",
            monthlySubscriptionId = "reef.fullaccess.one.week.free.monthly",
            nextStepLink = null,
            correctionFactor = 0.0,

            defaultMeasureType = MeasureType.refractometer,
            defaultProjectTitle = "icv_project_style_fish_deault",
            defaultRecordingLabels = listOf(RecordingLabel.DefaultType.general),
            defaultCustomValueTypes = listOf(RecordingCustomValueDefaultType.phValue),

            defaultSetupUnits = listOf(SetupUnits.temperature),
            defaultDevice = null,
            supportsAutomaticRecording = false,
            automaticRecordingDefault = null,
            automaticRecordingRange = null
        )
    }

    /**
     * Its refractometer units are three animal urine scales plus brixByND, and the first of them,
     * catUrineSG2020, is the conversion base. Precision correction uses density rather than brix.
     */
    private val petcareMeisterAppConfig by lazy {
        AppConfig(
            densityUnits = listOf(
                UnitEnum.brix,
                UnitEnum.density
            ),
            refractometerUnits = listOf(
                UnitEnum.catUrineSG2020,
                UnitEnum.dogUrineSG2020,
                UnitEnum.largeMammalUrineSG2020,
                UnitEnum.brixByND
            ),
            precisionCorrectionUnit = UnitEnum.density,
            conversionBaseDensityUnit = UnitEnum.catUrineSG2020,
            densityConversionUnits = null,
            defaultConversionUnit = null,
            hanghoferSpreadsheet = null,
            refractometerConversionUnits = null,
            defaultRefractometerConversionUnit = null,
            refractometerSpreadsheet = null,

            supportsUrl = false,
            supportsSpunding = false,
            yearlySubscriptionId = "petcare.fullaccess.one.week.free.yearly",
            monthlySubscriptionId = "petcare.fullaccess.one.week.free.monthly",
            nextStepLink = null,
            correctionFactor = 0.0,

            defaultMeasureType = MeasureType.refractometer,
            defaultProjectTitle = "icv_project_style_cat",
            defaultRecordingLabels = listOf(RecordingLabel.DefaultType.general),
            defaultCustomValueTypes = listOf(RecordingCustomValueDefaultType.phValue),

            defaultSetupUnits = listOf(SetupUnits.temperature),
            defaultDevice = null,
            supportsAutomaticRecording = false,
            automaticRecordingDefault = null,
            automaticRecordingRange = null
        )
    }

    /**
     * Shares the density units and precision unit of the petcare config. Its conversion base is
     * tds, chosen from brixByND, tds, tdsCustom and refractiveIndex.
     */
    private val coffeeMeisterAppConfig by lazy {
        AppConfig(
            densityUnits = listOf(
                UnitEnum.brix,
                UnitEnum.density
            ),
            refractometerUnits = listOf(
                UnitEnum.brixByND,
                UnitEnum.tds,
                UnitEnum.tdsCustom,
                UnitEnum.refractiveIndex
            ),
            precisionCorrectionUnit = UnitEnum.density,
            conversionBaseDensityUnit = UnitEnum.tds,
            densityConversionUnits = null,
            defaultConversionUnit = null,
            hanghoferSpreadsheet = null,
            refractometerConversionUnits = null,
            defaultRefractometerConversionUnit = null,
            refractometerSpreadsheet = null,

            supportsUrl = false,
            supportsSpunding = false,
            yearlySubscriptionId = "coffee.fullaccess.one.week.free.yearly",
            monthlySubscriptionId = "coffee.fullaccess.one.week.free.monthly",
            nextStepLink = null,
            correctionFactor = 0.0,

            defaultMeasureType = MeasureType.refractometer,
            defaultProjectTitle = "icv_project_style_portafilter",
            defaultRecordingLabels = listOf(RecordingLabel.DefaultType.general),
            defaultCustomValueTypes = listOf(RecordingCustomValueDefaultType.phValue),

            defaultSetupUnits = listOf(SetupUnits.temperature),
            defaultDevice = null,
            supportsAutomaticRecording = false,
            automaticRecordingDefault = null,
            automaticRecordingRange = null
        )
    }

    /**
     * All eight ids are distinct, which keeps the matching in currentApp unambiguous. Changing one
     * alters which variant currentBundleId resolves to, the isX flags, and appstoreUrl. Some ids
     * don't echo their constant's name, for example proofMeister uses "distillerymeister".
     */
    val bundleId: String by lazy {
        when (this) {
            masterApp -> "com.jalrezo.masterapp"
            brewMeister -> "com.jalrezo.homebrew"
            wineMeister -> "com.jalrezo.winemeister"
            proofMeister -> "com.jalrezo.distillerymeister"
            labMeister -> "com.jalrezo.measuremeister"
            reefMeister -> "com.jalrezo.reefmeister"
            coffeeMeister -> "com.jalrezo.coffeemeister"
            petcareMeister -> "com.jalrezo.petcaremeister"
        }
    }

    /**
     * The Google Play details page for this constant, with bundleId as the id query parameter. For
     * wineMeister that parameter is com.jalrezo.winemeister.
     */
    val appstoreUrl by lazy {
        "https://play.google.com/store/apps/details?id=$bundleId"
    }

    /**
     * Unlike the lazy values above, these `when` blocks run on every call. Only coffeeMeister and
     * petcareMeister return false here.
     */
    fun supportsEasydens(): Boolean {
        return when (this) {
            masterApp -> true
            brewMeister -> true
            wineMeister -> true
            proofMeister -> true
            labMeister -> true
            reefMeister -> true
            coffeeMeister -> false
            petcareMeister -> false
        }
    }

    /**
     * proofMeister is the only variant that returns false here.
     */
    fun supportsSmartref(): Boolean {
        return when (this) {
            masterApp -> true
            brewMeister -> true
            wineMeister -> true
            proofMeister -> false
            labMeister -> true
            reefMeister -> true
            coffeeMeister -> true
            petcareMeister -> true
        }
    }

    /**
     * Returns the resource id, not the text. The mapping matches description(ctx) branch for
     * branch, and masterApp uses brewMeister's description.
     */
    @StringRes
    fun description(): Int {
        return when (this) {
            masterApp -> R.string.apps_promotion_brew_meister_description
            brewMeister -> R.string.apps_promotion_brew_meister_description
            wineMeister -> R.string.apps_promotion_wine_meister_description
            proofMeister -> R.string.apps_promotion_proof_meister_description
            labMeister -> R.string.apps_promotion_lab_meister_description
            reefMeister -> R.string.apps_promotion_reef_meister_description
            coffeeMeister -> R.string.apps_promotion_coffee_meister_description
            petcareMeister -> R.string.apps_promotion_petcare_meister_description
        }
    }

    /**
     * Resolves the same ids as description() through ctx.getString, so it gives the same text as
     * ctx.getString(description()).
     */
    fun description(ctx: Context): String {
        return when (this) {
            masterApp -> ctx.getString(R.string.apps_promotion_brew_meister_description)
            brewMeister -> ctx.getString(R.string.apps_promotion_brew_meister_description)
            wineMeister -> ctx.getString(R.string.apps_promotion_wine_meister_description)
            proofMeister -> ctx.getString(R.string.apps_promotion_proof_meister_description)
            labMeister -> ctx.getString(R.string.apps_promotion_lab_meister_description)
            reefMeister -> ctx.getString(R.string.apps_promotion_reef_meister_description)
            coffeeMeister -> ctx.getString(R.string.apps_promotion_coffee_meister_description)
            petcareMeister -> ctx.getString(R.string.apps_promotion_petcare_meister_description)
        }
    }

    /**
     * masterApp shows brewMeister's beer mug icon.
     */
    @DrawableRes
    fun onboardingIcon(): Int {
        return when (this) {
            masterApp -> R.drawable.ic_beer_mug
            brewMeister -> R.drawable.ic_beer_mug
            wineMeister -> R.drawable.ic_wine_barrell
            proofMeister -> R.drawable.ic_spirits_bottle
            labMeister -> R.drawable.ic_measure_unfilled
            reefMeister -> R.drawable.ic_fish
            coffeeMeister -> R.drawable.icv_coffee
            petcareMeister -> R.drawable.icv_log_cat
        }
    }

    /**
     * masterApp shows brewMeister's title.
     */
    @StringRes
    fun onboardingTitle(): Int {
        return when (this) {
            masterApp -> R.string.beer_brewing
            brewMeister -> R.string.beer_brewing
            wineMeister -> R.string.wine_making
            proofMeister -> R.string.distilling_spirits
            labMeister -> R.string.other_projects
            reefMeister -> R.string.fish_keeping
            coffeeMeister -> R.string.coffee_brewing
            petcareMeister -> R.string.petcare
        }
    }

    /**
     * Overloads the enum's built-in `name` property. That property yields the constant's
     * identifier, such as "labMeister", while this function returns the localised display name
     * from resources.
     */
    fun name(ctx: Context): String {
        return when (this) {
            masterApp -> ctx.getString(R.string.brew_meister)
            brewMeister -> ctx.getString(R.string.brew_meister)
            wineMeister -> ctx.getString(R.string.wine_meister)
            proofMeister -> ctx.getString(R.string.proof_meister)
            labMeister -> ctx.getString(R.string.lab_meister)
            reefMeister -> ctx.getString(R.string.reef_meister)
            coffeeMeister -> ctx.getString(R.string.coffee_meister)
            petcareMeister -> ctx.getString(R.string.petcare_meister)
        }
    }

    /**
     * Same mapping as name(ctx), returned as a resource id.
     */
    @StringRes
    fun nameStringRes(): Int {
        return when (this) {
            masterApp -> R.string.brew_meister
            brewMeister -> R.string.brew_meister
            wineMeister -> R.string.wine_meister
            proofMeister -> R.string.proof_meister
            labMeister -> R.string.lab_meister
            reefMeister -> R.string.reef_meister
            coffeeMeister -> R.string.coffee_meister
            petcareMeister -> R.string.petcare_meister
        }
    }

    /**
     * True only for coffeeMeister and petcareMeister. Every branch is written out, so each new
     * constant needs its own answer.
     */
    fun hasFourthWelcomeItem(): Boolean {
        return when (this) {
            masterApp -> false
            brewMeister -> false
            wineMeister -> false
            proofMeister -> false
            labMeister -> false
            reefMeister -> false
            coffeeMeister -> true
            petcareMeister -> true
        }
    }

    /**
     * Each variant's promotion strings are numbered from 1, and this list holds the first two to
     * four of them. The lengths vary by variant: three for brewMeister, four for wineMeister, two
     * for reefMeister.
     */
    @StringRes
    fun firstUnits(): List<Int> {
        return when (this) {
            masterApp ->
                        listOf(
                            R.string.apps_promotion_brew_meister_1,
                            R.string.apps_promotion_brew_meister_2,
                            R.string.apps_promotion_brew_meister_3)
            brewMeister -> listOf(
                R.string.apps_promotion_brew_meister_1,
                R.string.apps_promotion_brew_meister_2,
                R.string.apps_promotion_brew_meister_3
            )
            wineMeister -> listOf(
                R.string.apps_promotion_wine_meister_1,
                R.string.apps_promotion_wine_meister_2,
                R.string.apps_promotion_wine_meister_3,
                R.string.apps_promotion_wine_meister_4
            )
            proofMeister -> listOf(
                R.string.apps_promotion_proof_meister_1,
                R.string.apps_promotion_proof_meister_2,
                R.string.apps_promotion_proof_meister_3
            )
            labMeister -> listOf(
                R.string.apps_promotion_lab_meister_1,
                R.string.apps_promotion_lab_meister_2,
                R.string.apps_promotion_lab_meister_3,
                R.string.apps_promotion_lab_meister_4
            )
            reefMeister -> listOf(
                R.string.apps_promotion_reef_meister_1,
                R.string.apps_promotion_reef_meister_2
            )
            coffeeMeister -> listOf(
                R.string.apps_promotion_coffee_meister_1,
                R.string.apps_promotion_coffee_meister_2
            )
            petcareMeister -> listOf(
                R.string.apps_promotion_petcare_meister_1,
                R.string.apps_promotion_petcare_meister_2,
                R.string.apps_promotion_petcare_meister_3
            )
        }
    }

    /**
     * Picks up the numbering where firstUnits stopped. wineMeister has 1–4 there and 5–7 here, and
     * reefMeister has 1–2 there and 3 here. Adding a string to one list therefore shifts where the
     * other should begin.
     */
    @StringRes
    fun secondUnits(): List<Int> {
        return when (this) {
            masterApp ->
                listOf(
                    R.string.apps_promotion_brew_meister_4,
                    R.string.apps_promotion_brew_meister_5
                )
            brewMeister -> listOf(
                R.string.apps_promotion_brew_meister_4,
                R.string.apps_promotion_brew_meister_5
            )
            wineMeister -> listOf(
                R.string.apps_promotion_wine_meister_5,
                R.string.apps_promotion_wine_meister_6,
                R.string.apps_promotion_wine_meister_7
            )
            proofMeister -> listOf(
                R.string.apps_promotion_proof_meister_4,
                R.string.apps_promotion_proof_meister_5
            )
            labMeister -> listOf(
                R.string.apps_promotion_lab_meister_5,
                R.string.apps_promotion_lab_meister_6,
                R.string.apps_promotion_lab_meister_7
            )
            reefMeister -> listOf(
                R.string.apps_promotion_reef_meister_3
            )
            coffeeMeister -> listOf(
                R.string.apps_promotion_coffee_meister_3
            )
            petcareMeister -> listOf(
                R.string.apps_promotion_petcare_meister_4,
                R.string.apps_promotion_petcare_meister_5
            )
        }
    }

}
