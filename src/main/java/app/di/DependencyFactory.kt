/*
 * Builds each object of the dependency graph on request: the index given at construction picks one
 * recipe in get(), which pulls its own dependencies from the shared component's providers and
 * factory methods. Many recipes read other providers of the same component, such as the database,
 * log repository and settings repository, so the component ties these factories together. The
 * settings repository recipe also removes, migrates and deletes older SharedPreferences before it
 * hands out the repository.
 */
package app.di

import android.util.Log
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import app.subscription.BillingManager
import app.subscription.SubscriptionSync
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.enums.UnitEnum
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import analytics.AnalyticsLogger
import analytics.DataStoreRepository
import analytics.PreferencesProvider
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app.ble.gatt.BluetoothRepository
import app.dispatchers.DispatcherModule
import fermentation.FermentationMethodsFactory
import java.io.File
import java.util.Objects
import module.DataModule
import module.LegacySettingsMigration
import app.data.repository2.AbvRecordingRepository
import app.data.repository2.LogRepositoryImpl
import app.data.repository2.ProjectRepositoryImpl
import measurement3.MeasureUnitFactory
import app.data.repository.UserProvider
import app.data.repository.SyncService

/**
 * One instance serves one index. The component must already hold every provider that the chosen
 * recipe reads, because get() reaches into it on each call.
 */
class DependencyFactory<T>(
    val component: AppComponent,
    val index: Int,
) : dagger.internal.Provider<T> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // Any index outside 0 to 15 throws AssertionError. The cast to T is unchecked, so if the
        // index and the expected type disagree, the error shows up as a ClassCastException where
        // the caller uses the result, not here.
        return when(index) {
            0 -> {
                // The application context comes from Hilt's context module and is checked to be
                // non-null before it reaches the service.
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                SyncService(
                    context,
                    component.logRepositoryProvider.get(),
                    component.userProvider.get(),
                    component.createApiService(),
                    component.deviceRepositoryProvider.get(),
                    component.createUserRepository(),
                    component.settingsRepositoryProvider.get(),
                    AppComponent.provideRecipeRepository(component),
                    component.createRemoteRepository(),
                    component.createSyncRepository(),
                    AppComponent.provideDeviceDataSource(component),
                    component.dataStoreRepositoryProvider.get(),
                    DispatcherModule.provideDispatcher()
                )
            }
            1 -> {
                val database = component.databaseProvider.get()
                val historyDao = database.getLogEventDao()
                Preconditions.checkNotNullFromProvides(historyDao)
                val defaultDispatcher = kotlinx.coroutines.Dispatchers.Default
                // The log repository is backed by the database's event DAO. It runs on an IO
                // dispatcher limited to one parallel task, so its database work runs one piece at
                // a time.
                LogRepositoryImpl(
                    historyDao,
                    kotlinx.coroutines.Dispatchers.IO.limitedParallelism(1)
                )
            }
            2 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // double-checked creation of the database singleton
                val database = AppDatabase.instance ?: synchronized(AppDatabase.Companion) {
                    // The instance is read again under the lock, so a thread that waited while
                    // another built the database takes that instance instead of building a second
                    // one.
                    AppDatabase.instance
                        ?: AppDatabase.buildDatabase(context).also { AppDatabase.instance = it }
                }
                Preconditions.checkNotNullFromProvides(database)
                database
            }
            3 -> {
                val dataStoreRepository = component.dataStoreRepositoryProvider.get()
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // The backend client is built on demand: it asks this provider for its token.
                UserProvider(
                    context,
                    component.databaseProvider.get(),
                    dataStoreRepository,
                    { component.createApiService() }
                )
            }
            4 -> {
                // AnalyticsLogger is an object, so every call returns the same instance.
                AnalyticsLogger
            }
            5 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                val json = component.jsonProvider.get()
                val dataStore = component.cacheProvider.get()
                // migrations from the old SharedPreferences
                DataModule.clearPreference(context, "DEFINED_UNIT")
                DataModule.clearPreference(context, "DEFINED_UNIT_REFRACTIVE_INDEX")
                DataModule.clearPreference(context, "secondaryDensityUnit")
                DataModule.clearPreference(context, "secondaryRefractiveUnit")
                UnitEnum.cuttingOil.configurableParameter(context)?.let { param ->
                    val previous = PreferencesProvider.getPreferences(context)
                    previous?.let {
                        val code = param.preferencesKey
                        // -99f is only the default returned when the key is absent, so any stored
                        // value leads to its removal, while a stored value of exactly -99f is left
                        // in place. commit() writes synchronously before the migration below runs.
                        if (it.getFloat(code, -99f) != -99f) {
                            val editor = it.edit()
                            editor.remove(code)
                            editor.commit()
                        }
                    }
                }
                val preferencesName = PreferencesProvider.preferencesName

                // This is true when either legacy preferences file exists under the app's data
                // directory. Any exception while checking is logged and counts as no legacy
                // settings.
                val legacyExists = try {
                    val app = MasterApp.instance
                    val pathOld = "${app.applicationInfo.dataDir}/shared_prefs/MainActivity.xml"
                    val pathNew = "${app.applicationInfo.dataDir}/shared_prefs/com.jalrezo.homebrew.custom.preferences.xml"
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
                    // The older app kept its settings in its main screen's preferences.
                    val legacyName = if (File("${MasterApp.instance.applicationInfo.dataDir}/shared_prefs/MainActivity.xml").exists()) "MainActivity" else "com.jalrezo.homebrew.custom.preferences"
                    val preferences = context.getSharedPreferences(legacyName, android.content.Context.MODE_PRIVATE)
                    // A missing CONTINUOUS_MEASUREMENT flag counts as true and gives continuous
                    // mode. Only a stored false gives quick.
                    val measurementModeSave = when(preferences?.getBoolean("CONTINUOUS_MEASUREMENT", true) ?: true) {
                        true -> MeasurementMode.continuous
                        false -> MeasurementMode.quick
                    }
                    val temperaturePreferences = context.getSharedPreferences(legacyName, android.content.Context.MODE_PRIVATE)
                    val temperatureModeLegacy = temperaturePreferences?.getString("TEMPERATURE_UNIT", "MODE_CELSIUS") ?: "MODE_CELSIUS"
                    // A stored MODE_FAHRENHEIT gives fahrenheit. Any other value, including a
                    // missing key that defaults to MODE_CELSIUS, gives celsius.
                    val temperatureUnitSave = when(temperatureModeLegacy) {
                        "MODE_CELSIUS" -> TemperatureUnit.celsius
                        "MODE_FAHRENHEIT" -> TemperatureUnit.fahrenheit
                        else -> TemperatureUnit.celsius
                    }
                    val repository = DataStoreRepository(context, json, dataStore)
                    // runBlocking holds the calling thread until the migration block has finished
                    // with the repository, so the repository returned below already carries the
                    // migrated choices.
                    kotlinx.coroutines.runBlocking(block =
                        LegacySettingsMigration(
                            repository,
                            measurementModeSave,
                            temperatureUnitSave,
                            null
                        )
                    )
                    // Taken over once: the older app's preferences go, so the user's own choices stand at the next start.
                    listOf("MainActivity", "com.jalrezo.homebrew.custom.preferences").forEach { context.deleteSharedPreferences(it) }
                    repository
                } else {
                    // Without legacy files, the repository is built directly and no migration
                    // runs.
                    DataStoreRepository(context, json, dataStore)
                }
            }
            6 -> {
                // Defaults are written, unknown keys and explicit nulls are left out, and a null or
                // unknown value for a field with a default takes that default.
                kotlinx.serialization.json.Json {
                    encodeDefaults = true
                    ignoreUnknownKeys = true
                    explicitNulls = false
                    coerceInputValues = true
                }
            }
            7 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                val sharedPreferencesName = PreferencesProvider.preferencesName
                // The old SharedPreferences of that name move into the DataStore file of the same
                // name on its first read.
                val migrations = listOf(SharedPreferencesMigration(context, sharedPreferencesName))
                // The DataStore's own scope does its work on Dispatchers.IO. SupervisorJob keeps
                // one failed child from cancelling the scope for later reads and writes.
                val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO + kotlinx.coroutines.SupervisorJob())
                // DataStore allows only one active instance per file in a process, so this recipe
                // must not yield a second DataStore for the same name while the first is still in
                // use.
                PreferenceDataStoreFactory.create(
                    migrations = migrations,
                    scope = scope,
                    produceFile = { context.preferencesDataStoreFile(sharedPreferencesName) }
                )
            }
            8 -> {
                // The user and log repositories come from shared providers, while the session DAO
                // and API client come from the component's factory methods.
                ProjectRepositoryImpl(
                    component.userProvider.get(),
                    component.logRepositoryProvider.get(),
                    component.createSessionDao(),
                    component.createApiService()
                )
            }
            9 -> {
                AbvRecordingRepository(
                    AppComponent.provideAppDao(component),
                    component.createApiService(),
                    component.userProvider.get(),
                    component.logRepositoryProvider.get()
                )
            }
            10 -> {
                val contxt = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(contxt)
                val okHttpClient = component.createOkHttpClient()
                val downloader = OkHttp3Downloader(okHttpClient)
                val picassoBuilder = Picasso.Builder(contxt)
                picassoBuilder.downloader(downloader)
                val picasso = picassoBuilder.build()
                // Picasso throws IllegalStateException when a singleton instance already exists,
                // so this recipe can succeed only once per process. Its result also becomes the
                // global Picasso instance.
                Picasso.setSingletonInstance(picasso)
                picasso
            }
            11 -> {
                (component.dataStoreRepositoryProvider.get()).run {
                    val measureUnitsProvider = component.loggingProvider
                    // A provider that is already a DoubleCheck is used as is rather than wrapped
                    // again. A null provider throws from requireNonNull.
                    val measureUnitsFactory = if (measureUnitsProvider is dagger.internal.DoubleCheck<*>) {
                        measureUnitsProvider
                    } else {
                        dagger.internal.DoubleCheck.provider(Objects.requireNonNull(measureUnitsProvider)) as dagger.internal.DoubleCheck<*>
                    }
                    // The DoubleCheck creates the MeasureUnitFactory on its first get() and
                    // returns that same object on every later call.
                    FermentationMethodsFactory(this, measureUnitsFactory.get() as MeasureUnitFactory)
                }
            }
            12 -> {
                (component.dataStoreRepositoryProvider.get()).run {
                    val fermentationMethodsProvider = component.blacklistProvider
                    // MeasureUnitFactory receives a caching provider rather than an instance.
                    // Wrapping does not call get(), so nothing behind blacklistProvider is built
                    // until the factory asks for it.
                    val fermentationMethodsFactory = dagger.internal.DoubleCheck.provider(Objects.requireNonNull(fermentationMethodsProvider))
                    MeasureUnitFactory(this, fermentationMethodsFactory as dagger.internal.DoubleCheck<Any?>)
                }
            }
            13 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // The Bluetooth repository shares the analytics, log and settings providers with
                // the other recipes.
                BluetoothRepository(
                    context,
                    component.analyticsProvider.get(),
                    component.logRepositoryProvider.get(),
                    AppComponent.provideDeviceDataSource(component),
                    component.dataStoreRepositoryProvider.get()
                )
            }
            14 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // The billing manager needs only the application context.
                BillingManager(context)
            }
            15 -> {
                // Combines the task provider's result with the shared settings repository.
                SubscriptionSync(
                    component.taskProvider.get(),
                    component.dataStoreRepositoryProvider.get()
                )
            }
            else -> throw AssertionError(index)
        } as T
    }
}
