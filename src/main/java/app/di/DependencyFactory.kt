package app.di

import A0.Q2_2
import android.util.Log
import appcontext.AppContextProvider
import billing.BillingClientWrapper
import billing.BillingRepository
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.db.dao.Z0_2
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import datastore.Analytics
import datastore.DataStoreRepository
import datastore.SharedPreferencesUtil
import device.DeviceManager
import dispatcher.DispatcherModule
import fermentation.FermentationRepository
import java.io.File
import java.util.Objects
import module.DataModule
import module.LegacySettingsMigration
import app.data.repository2.AbvRecordingRepository
import recording.HistoryRepository
import app.sync.SyncRepository
import storage.DataStoreFileProvider
import units.UnitsRepository
import app.data.repository.UserProvider
import user.UserRepository

/**
 * Builds one dependency per index. Each instance serves a single fixed index, and an index outside
 * 0..15 throws AssertionError when get is called.
 */
class DependencyFactory(
    val component: AppComponent,
    val index: Int,
) : dagger.internal.Provider<Any> {

    /**
     * Each branch reads the providers it needs from component at call time. Indices that other
     * indices fetch through component providers, such as the database, JSON and DataStore, must
     * resolve without calling back into this index.
     */
    override fun get(): Any {
        return when(index) {
            0 -> {
                val appModule = component.appModule
                val context = component.applicationContextModule.a
                q1.L_2.d(context)
                UserRepository(
                    context,
                    component.logRepositoryProvider.get(),
                    component.userProviderProvider.get(),
                    component.userDataSource(),
                    component.projectRepositoryProvider.get(),
                    component.measurementRepository(),
                    component.abvRecordingRepositoryProvider.get(),
                    AppComponent.sampleRepository(component),
                    component.recipeRepository(),
                    component.productRepository(),
                    AppComponent.deviceRepository(component),
                    component.dataStoreRepositoryProvider.get(),
                    DispatcherModule.provideDispatcher()
                )
            }
            1 -> {
                val dataModule = component.dataModule
                val database = component.appDatabaseProvider.get()
                val historyDao = database.historyDao()
                q1.L_2.d(historyDao)
                val defaultDispatcher = Mb.Q_2.a
                HistoryRepository(
                    historyDao,
                    kotlinx.coroutines.Dispatchers.IO.v(1, null)
                )
            }
            2 -> {
                val databaseModule = component.databaseModule
                val context = component.applicationContextModule.a
                q1.L_2.d(context)
                // double-checked creation of the database singleton
                val database = AppDatabase.instance ?: synchronized(AppDatabase.Companion) {
                    // Checked again inside the lock. A thread that waited on AppDatabase.Companion
                    // finds the instance set by the thread ahead of it and reuses it, so
                    // buildDatabase runs at most once per process.
                    AppDatabase.instance
                        ?: AppDatabase.buildDatabase(context).also { AppDatabase.instance = it }
                }
                q1.L_2.d(database)
                // Every call for this index returns that same shared database. The other indices
                // here build a new object on each call.
                database
            }
            3 -> {
                val dataModule = component.dataModule
                val dispatcher = DispatcherModule.provideDispatcher()
                val analytics = component.analyticsProvider.get()
                val logRepository = component.logRepositoryProvider.get()
                val dataStoreRepository = component.dataStoreRepositoryProvider.get()
                val userDataSource = component.userDataSource()
                val json = component.jsonProvider.get()
                val userDao = component.userDao()
                val accountDao = component.accountDao()
                val abvRecordingDao = AppComponent.abvRecordingDao(component)
                // The settings, profile and calibration DAOs all come from the same database
                // provider as index 2.
                val settingsDao = component.appDatabaseProvider.get().settingsDao()
                q1.L_2.d(settingsDao)
                val profileDao = component.appDatabaseProvider.get().profileDao()
                q1.L_2.d(profileDao)
                val calibrationDao = component.appDatabaseProvider.get().calibrationDao()
                q1.L_2.d(calibrationDao)
                val projectDao = component.projectDao()
                val measurementDao = component.measurementDao()
                val context = component.applicationContextModule.a
                q1.L_2.d(context)
                // one Firebase app per environment
                for (environment in FirebaseEnvironment.entries) {
                    val options = environment.firebaseOptions
                    val name = environment.name
                    // The enum entry name is passed as the name, so each entry gets a distinct
                    // one.
                    com.google.firebase.FirebaseApp.h(options, context, name)
                }
                UserProvider(
                    dispatcher,
                    analytics,
                    logRepository,
                    dataStoreRepository,
                    userDataSource,
                    json,
                    userDao,
                    accountDao,
                    abvRecordingDao,
                    settingsDao,
                    profileDao,
                    calibrationDao,
                    projectDao,
                    measurementDao,
                    context
                )
            }
            4 -> {
                val dataModule = component.dataModule
                Analytics()
            }
            5 -> {
                val dataModule = component.dataModule
                val context = component.applicationContextModule.a
                q1.L_2.d(context)
                val json = component.jsonProvider.get()
                val dataStore = component.dataStoreProvider.get()
                // migrations from the old SharedPreferences
                DataModule.clearPreference(context, "DEFINED_UNIT")
                DataModule.clearPreference(context, "DEFINED_UNIT_REFRACTIVE_INDEX")
                DataModule.clearPreference(context, "secondaryDensityUnit")
                DataModule.clearPreference(context, "secondaryRefractiveUnit")
                // Runs only when cuttingOil has a configurable parameter for this context and the
                // legacy preferences can be opened.
                UnitEnum.cuttingOil.configurableParameter(context)?.let { param ->
                    val previous = SharedPreferencesUtil.getPreferences(context)
                    previous?.let {
                        val code = param.sharedPreferencesCode
                        // getFloat returns the -99 default when the key is absent, so only a
                        // stored value is removed. A value stored as exactly -99 counts as absent
                        // and stays in place.
                        if (it.getFloat(code, -99f) != -99f) {
                            val editor = it.edit()
                            editor.remove(code)
                            editor.commit()
                        }
                    }
                }
                val preferencesName = SharedPreferencesUtil.preferencesName

                // If either legacy preferences file exists, the migration runs. Any exception
                // while checking for them counts as no legacy data, and the result is a plain
                // repository.
                val legacyExists = try {
                    val app = MasterApp.instance
                    val pathOld = "${AppContextProvider.getContext().applicationInfo.dataDir}/shared_prefs/MainActivity.xml"
                    val pathNew = "${AppContextProvider.getContext().applicationInfo.dataDir}/shared_prefs/com.jalrezo.homebrew.custom.preferences.xml"
                    val fileOld = File(pathOld)
                    val fileNew = File(pathNew)
                    if (fileOld.exists()) {
                        true
                    } else if (fileNew.exists()) {
                        true
                    } else false
                } catch (e: Exception) {
                    Log.d(
                        "SharedPreferencesUtil",
                        "sharedPreferencesExist: ${e.localizedMessage}"
                    )
                    false
                }
                if (legacyExists) {
                    val preferences = SharedPreferencesUtil.getPreferences(context)
                    // A missing key and missing preferences both give continuous mode.
                    val measurementModeSave = when(preferences?.getBoolean("CONTINUOUS_MEASUREMENT", true) ?: true) {
                        true -> MeasurementMode.continuous
                        false -> MeasurementMode.quick
                    }
                    val temperaturePreferences = SharedPreferencesUtil.getPreferences(context)
                    val temperatureModeLegacy = temperaturePreferences?.getString("TEMPERATURE_UNIT", "MODE_CELSIUS") ?: "MODE_CELSIUS"
                    // Only "MODE_FAHRENHEIT" maps to Fahrenheit. Absent or unknown strings fall
                    // back to Celsius.
                    val temperatureUnitSave = when(temperatureModeLegacy) {
                        "MODE_CELSIUS" -> TemperatureUnit.celsius
                        "MODE_FAHRENHEIT" -> TemperatureUnit.fahrenheit
                        else -> TemperatureUnit.celsius
                    }
                    // The instance handed to the migration is the one returned, so migrated
                    // settings land in the repository callers receive.
                    val repository = DataStoreRepository(context, json, dataStore)
                    Mb.G_2.B(
                        LegacySettingsMigration(
                            repository,
                            measurementModeSave,
                            temperatureUnitSave,
                            null
                        )
                    )
                    // Both branches return a DataStoreRepository built from the same context, JSON
                    // and DataStore.
                    repository
                } else {
                    DataStoreRepository(context, json, dataStore)
                }
            }
            6 -> {
                val dataModule = component.dataModule
                val from = kotlinx.serialization.json.Json.Default
                val config = from.a
                val classDiscriminator = config.j
                val classDiscriminatorMode = config.p
                val useArrayPolymorphism = config.i
                // Array polymorphism is accepted only with the default "type" discriminator and
                // POLYMORPHIC mode. Any other combination throws when this index is built.
                if (useArrayPolymorphism) {
                    if (classDiscriminator != "type") {
                        throw IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified")
                    }
                    if (classDiscriminatorMode != kotlinx.serialization.json.ClassDiscriminatorMode.POLYMORPHIC) {
                        throw IllegalArgumentException("useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state.")
                    }
                }
                val prettyPrint = config.e
                val prettyPrintIndent = config.g
                // The indent must stay the four-space default unless pretty printing is on. With
                // pretty printing, a custom indent may hold only space, tab, CR and LF. For
                // example, "\t" passes and "--" throws.
                if (!prettyPrint) {
                    if (prettyPrintIndent != "    ") {
                        throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
                    }
                } else if (prettyPrintIndent != "    ") {
                    // Every character is checked, so one stray character anywhere rejects the
                    // whole indent.
                    for (symbol in prettyPrintIndent) {
                        if (symbol != ' ' && symbol != '\t' && symbol != '\r' && symbol != '\n') {
                            throw IllegalArgumentException(
                                "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had " + prettyPrintIndent
                            )
                        }
                    }
                }
                val configuration = kotlinx.serialization.json.JsonConfiguration(
                    true,
                    true,
                    config.c,
                    config.d,
                    prettyPrint,
                    false,
                    prettyPrintIndent,
                    true,
                    useArrayPolymorphism,
                    classDiscriminator,
                    config.k,
                    config.l,
                    config.m,
                    config.n,
                    config.o,
                    classDiscriminatorMode
                )
                val module = from.b
                val json = cc.q_2(configuration, module)
                module.equals(ec.c_2.a)
                json
            }
            7 -> {
                val dataModule = component.dataModule
                val context = component.applicationContextModule.a
                q1.L_2.d(context)
                val sharedPreferencesName = SharedPreferencesUtil.preferencesName.value
                val keysToMigrate = x2.k_2.a
                val shouldRunMigration = x2.j_2(keysToMigrate, null)
                val migrate = I5.r_2(3, null, 2)
                val migrations = i0.j_2.v(
                    w2.c_2(context, sharedPreferencesName, w2.d_2.a, shouldRunMigration, migrate)
                )
                val produceFile = DataStoreFileProvider(context, 2)
                val defaultDispatcher = Mb.Q_2.a
                val scope = Mb.G_2.b(kotlinx.coroutines.Dispatchers.IO.plus(Mb.G_2.d()))
                val storageLock = v2.f_2.e
                val storage = v2.f_2(okio.FileSystem.SYSTEM, Q2_2(produceFile, 4))
                val corruptionHandler = v9.b_2()
                val initTasks = i0.j_2.v(t2.d_2(migrations, null))
                val dataStoreImpl = androidx.datastore.core.DataStoreImpl(storage, initTasks, corruptionHandler, scope)
                val st = androidx.datastore.preferences.core.PreferenceDataStore(dataStoreImpl)
                androidx.datastore.preferences.core.PreferenceDataStore(st)
            }
            8 -> {
                SyncRepository(
                    component.userProviderProvider.get(),
                    component.logRepositoryProvider.get(),
                    component.dataStoreRepositoryProvider.get(),
                    component.userDao(),
                    component.accountDao(),
                    AppComponent.abvRecordingDao(component),
                    component.measurementDao(),
                    component.projectDao(),
                    component.userDataSource()
                )
            }
            9 -> {
                AbvRecordingRepository(
                    AppComponent.abvRecordingDao(component),
                    component.userDataSource(),
                    component.userProviderProvider.get(),
                    component.logRepositoryProvider.get()
                )
            }
            10 -> {
                val appModule = component.appModule
                val contxt = component.applicationContextModule.a
                q1.L_2.d(contxt)
                val okHttpClient = component.okHttpClient()
                val downloader = OkHttp3Downloader(okHttpClient)
                val picassoBuilder = Z0_2(contxt)
                // The builder takes a downloader at most once, and a second assignment is an
                // error.
                if (picassoBuilder.b != null) {
                    throw IllegalStateException("Downloader already set.")
                }
                picassoBuilder.b = downloader
                val picasso = picassoBuilder.j()
                // Picasso accepts the singleton only once per process, so a second call for this
                // index throws here instead of replacing it.
                Picasso.setSingletonInstance(picasso)
                picasso
            }
            11 -> {
                val dataModule = component.dataModule
                (component.dataStoreRepositoryProvider.get()).run {
                    val measureUnitsProvider = component.measureUnitsFactoryProvider
                    // A provider that is already of type U9.b_2 is used as is rather than wrapped
                    // again. A null provider throws from requireNonNull.
                    val measureUnitsFactory = if (measureUnitsProvider is dagger.internal.DoubleCheck<*>) {
                        measureUnitsProvider
                    } else {
                        dagger.internal.DoubleCheck(Objects.requireNonNull(measureUnitsProvider))
                    }
                    UnitsRepository(this, measureUnitsFactory)
                }
            }
            12 -> {
                val dataModule = component.dataModule
                (component.dataStoreRepositoryProvider.get()).run {
                    val fermentationMethodsProvider = component.fermentationMethodsFactoryProvider
                    // Unlike index 11, this provider is always wrapped, and a null one throws.
                    val fermentationMethodsFactory = dagger.internal.DoubleCheck(Objects.requireNonNull(fermentationMethodsProvider))
                    FermentationRepository(this, fermentationMethodsFactory)
                }
            }
            13 -> {
                val hardwareModule = component.hardwareModule
                val context = component.applicationContextModule.a
                q1.L_2.d(context)
                DeviceManager(
                    context,
                    component.analyticsProvider.get(),
                    component.logRepositoryProvider.get(),
                    AppComponent.deviceRepository(component),
                    component.dataStoreRepositoryProvider.get()
                )
            }
            14 -> {
                val purchaseModule = component.purchaseModule
                val context = component.applicationContextModule.a
                q1.L_2.d(context)
                BillingClientWrapper(context)
            }
            15 -> {
                val purchaseModule = component.purchaseModule
                BillingRepository(
                    component.billingClientWrapperProvider.get(),
                    component.dataStoreRepositoryProvider.get()
                )
            }
            else -> throw AssertionError(index)
        }
    }
}
