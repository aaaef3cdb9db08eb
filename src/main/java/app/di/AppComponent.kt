/*
 * Builds and holds the application-wide object graph. Field initializers wrap numbered
 * DependencyFactory instances in DoubleCheck providers, so each dependency is created on the first
 * get() and then reused. The init block completes the two DelegateFactory fields. The create and
 * provide methods build new objects on each call from those shared singletons. DAOs are fetched
 * from the one AppDatabase on every call, and every repository built here that takes an ApiService
 * receives a freshly built one, with its own OkHttpClient and Retrofit. Companion functions take
 * the component as a parameter and follow the same pattern.
 */
package app.di

import analytics.AnalyticsLogger
import analytics.SettingsRepository
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.ble.gatt.BluetoothRepository
import app.data.repository.SyncService
import app.data.repository2.AbvRecordingRepository
import app.feed.LocalDao
import app.subscription.BillingManager
import app.subscription.SubscriptionSync
import com.squareup.picasso.Picasso
import fermentation.FermentationMethodsFactory
import measurement3.MeasureUnitFactory
import app.auth.ApiLoggingInterceptor
import app.auth.AuthInterceptor
import app.characteristic.CharacteristicUseCase
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.Preconditions
import app.data.repository.ApiService
import app.data.repository.UserProvider
import app.data.repository2.InstrumentRepositoryImpl
import app.data.repository2.ProjectDataRepositoryImpl
import app.data.repository2.ProjectSyncManager
import app.data.repository2.RecipeRepositoryImpl
import app.data.repository2.RecordingCustomValueRepositoryImpl
import app.data.repository2.RecordingLabelRepositoryImpl
import app.data.repository2.StyleDeviceDaoHolder
import app.data.repository2.SyncRepositoryImpl
import app.feed.LogRepository
import kotlinx.serialization.json.Json
import app.util.LiveDataUtils
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import retrofit.result.ResultCallAdapterFactory
import retrofit.result.createResultService
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.db.dao.AbvRecordingDao
import com.jalrezo.masterapp.data.db.dao.DatabaseAdapters
import com.jalrezo.masterapp.data.db.dao.InstrumentAssociationDaoImpl
import com.jalrezo.masterapp.data.db.dao.InstrumentDao
import com.jalrezo.masterapp.data.db.dao.RecordingAdditionalValueDao
import com.jalrezo.masterapp.data.db.dao.StyleDao
import com.jalrezo.masterapp.data.network.CloudEnvironment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class AppComponent(
    @JvmField val applicationContextModule: ApplicationContextModule
) : GeneratedComponent, ComponentMarker, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * Same reference as this, and the one most factories below receive. Kotlin runs field
     * initializers in declaration order, so it must stay declared before them or they would
     * receive null.
     */
    @JvmField val self = this
    /**
     * Every DAO accessor below goes through this provider, so all of them share one AppDatabase,
     * created on first use.
     */
    @JvmField val databaseProvider = DoubleCheck.provider(DependencyFactory<AppDatabase>(this, 2))
    @JvmField val logRepositoryProvider = DoubleCheck.provider(DependencyFactory<LogRepository>(self, 1))
    @JvmField val analyticsProvider = DoubleCheck.provider(DependencyFactory<AnalyticsLogger>(self, 4))
    @JvmField val jsonProvider = DoubleCheck.provider(DependencyFactory<Json>(self, 6))
    @JvmField val cacheProvider = DoubleCheck.provider(DependencyFactory<DataStore<Preferences>>(self, 7))
    @JvmField val dataStoreRepositoryProvider = DoubleCheck.provider(DependencyFactory<SettingsRepository>(self, 5))
    /**
     * Starts empty, and a get() before init attaches the real provider throws
     * IllegalStateException. The delegate lets this field exist, and be referenced, before the
     * provider behind it is built.
     */
    @JvmField val userProvider = DelegateFactory<UserProvider>()
    @JvmField val deviceRepositoryProvider = DoubleCheck.provider(DependencyFactory<LocalDao>(self, 8))
    @JvmField val settingsRepositoryProvider = DoubleCheck.provider(DependencyFactory<AbvRecordingRepository>(self, 9))
    @JvmField val syncProvider = DoubleCheck.provider(DependencyFactory<SyncService>(self, 0))
    @JvmField val remoteDeviceProvider = DoubleCheck.provider(DependencyFactory<Picasso>(self, 10))
    /**
     * Empty until init, like userProvider. It ends up supplying the FermentationMethodsFactory
     * from the DependencyFactory constructed with 11.
     */
    @JvmField val blacklistProvider = DelegateFactory<FermentationMethodsFactory>()
    @JvmField val loggingProvider = DoubleCheck.provider(DependencyFactory<MeasureUnitFactory>(self, 12))
    @JvmField val sessionRepositoryProvider = DoubleCheck.provider(DependencyFactory<BluetoothRepository>(self, 13))
    @JvmField val taskProvider = DoubleCheck.provider(DependencyFactory<BillingManager>(self, 14))
    @JvmField val mediaProvider = DoubleCheck.provider(DependencyFactory<SubscriptionSync>(self, 15))

    init {
        // Wrapped in DoubleCheck so the delegate, and therefore userProvider, always yields one
        // shared UserProvider.
        val userDelegate = DoubleCheck.provider(DependencyFactory<UserProvider>(self, 3))

        // A delegate may only be assigned once.
        DelegateFactory.setDelegate(userProvider, userDelegate)

        val blacklistDelegate = DoubleCheck.provider(DependencyFactory<FermentationMethodsFactory>(self, 11))

        DelegateFactory.setDelegate(blacklistProvider, blacklistDelegate)
    }

    /**
     * Returns a new builder bound to this component on each call.
     */
    override fun retainedComponentBuilder() = ActivityRetainedCBuilder(this)

    /** No module sets the flag, so the set is empty. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Each call builds a new Retrofit over a new OkHttpClient, and nothing is cached, so repeated
     * callers get separate instances. Bodies are converted with the shared Json as
     * application/json, and calls are adapted by ResultCallAdapterFactory, which is given the log
     * repository.
     */
    fun createApiService(): ApiService {
        val json = jsonProvider.get() as Json
        val okHttpClient = createOkHttpClient()
        val settingsRepository = dataStoreRepositoryProvider.get() as SettingsRepository
        val logRepository = logRepositoryProvider.get() as LogRepository

        // The environment is read at call time, so switching the cloud environment affects only
        // services built afterwards. A null current value makes the cast below throw.
        val readValue = LiveDataUtils.currentValue(settingsRepository.cloudEnvironment)

        val url = (readValue as CloudEnvironment).baseUrlString

        // Retrofit's baseUrl rejects a URL whose path does not end in a slash, so the
        // environment's baseUrlString must end with one.
        val retrofit = Retrofit.Builder().addConverterFactory(json.asConverterFactory("application/json".toMediaType())).addCallAdapterFactory(ResultCallAdapterFactory(logRepository)).baseUrl(url).client(okHttpClient).build()
        return retrofit.createResultService(ApiService::class.java)
    }

    /**
     * Each DAO accessor fetches the shared database and asks it for one DAO.
     * checkNotNullFromProvides throws NullPointerException if the database returns null, so
     * callers never receive a null DAO.
     */
    fun createDeviceDao(): InstrumentAssociationDaoImpl {
        val dao = (databaseProvider.get() as AppDatabase).getInstrumentAssociationDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }

    fun createSettingsDao(): InstrumentDao {
        val dao = (databaseProvider.get() as AppDatabase).getInstrumentDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }

    fun createOkHttpClient(): OkHttpClient {
        // Lazy defers resolving userProvider until the interceptor first calls get(), then keeps
        // that instance, so building the client does not construct the UserProvider.
        val provider = DoubleCheck.lazy(userProvider)
        val analyticsLogger = analyticsProvider.get() as AnalyticsLogger
        val logRepository = logRepositoryProvider.get() as LogRepository
        val dataStoreRepository = dataStoreRepositoryProvider.get() as SettingsRepository

        val obj = AuthInterceptor(provider, analyticsLogger, logRepository, dataStoreRepository)

        // Same instance as logRepository above, because the provider is DoubleCheck-wrapped.
        val logRepository2 = logRepositoryProvider.get() as LogRepository

        // OkHttp runs application interceptors in the order added. The logging interceptor
        // therefore sees the request as AuthInterceptor passes it on, and AuthInterceptor sees the
        // response after logging has.
        val client = OkHttpClient.Builder().addInterceptor(obj).addInterceptor(ApiLoggingInterceptor(logRepository2)).build()
        Preconditions.checkNotNullFromProvides(client)
        return client
    }

    fun createSessionDao(): DatabaseAdapters {
        val dao = (databaseProvider.get() as AppDatabase).getProjectDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }

    fun createDataStoreDao(): StyleDao {
        val dao = (databaseProvider.get() as AppDatabase).getProjectDataDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }

    /**
     * Arguments are evaluated left to right, so both DAOs are fetched before the ApiService is
     * built. The user and log dependencies are shared singletons; the rest are new on each call.
     */
    fun createUserRepository(): ProjectDataRepositoryImpl = ProjectDataRepositoryImpl(
        userProvider.get() as UserProvider,
        logRepositoryProvider.get() as LogRepository,
        createDataStoreDao(),
        createDeviceRepositoryDao(),
        createApiService()
    )

    fun createDeviceRepositoryDao(): RecordingAdditionalValueDao {
        val dao = (databaseProvider.get() as AppDatabase).getRecordingAdditionalValueDao()
        Preconditions.checkNotNullFromProvides(dao)
        return dao
    }

    /**
     * Fetches the custom-value DAO here and the additional-value DAO through
     * createDeviceRepositoryDao. Both come from the same database instance.
     */
    fun createSyncRepository(): RecordingCustomValueRepositoryImpl {
        val userProvider = userProvider.get() as UserProvider
        val logRepository = logRepositoryProvider.get() as LogRepository
        val customValueDao = (databaseProvider.get() as AppDatabase).getRecordingCustomValueDao()
        Preconditions.checkNotNullFromProvides(customValueDao)
        return RecordingCustomValueRepositoryImpl(
            userProvider,
            logRepository,
            customValueDao,
            createDeviceRepositoryDao(),
            createApiService()
        )
    }

    fun createRemoteRepository(): RecordingLabelRepositoryImpl {
        val userProvider = userProvider.get() as UserProvider
        val logRepository = logRepositoryProvider.get() as LogRepository
        val additionalValueDao = (databaseProvider.get() as AppDatabase).getRecordingLabelsDao()
        Preconditions.checkNotNullFromProvides(additionalValueDao)
        return RecordingLabelRepositoryImpl(
            userProvider,
            logRepository,
            additionalValueDao,
            createApiService()
        )
    }

    /**
     * Wraps the style DAO with 1, whereas provideDeviceDataSource wraps the device DAO with 0.
     * Only StyleDeviceDaoHolder gives that integer its meaning.
     */
    fun createLogDao(): StyleDeviceDaoHolder {
        val dao = (databaseProvider.get() as AppDatabase).getStyleDao()
        Preconditions.checkNotNullFromProvides(dao)
        return StyleDeviceDaoHolder(
            dao,
            1
        )
    }

    /**
     * These static functions take the component explicitly and reach its providers and create
     * methods the same way the instance methods do.
     */
    companion object {
        @JvmStatic
        fun provideAppDao(component: AppComponent): AbvRecordingDao {
            val dao = (component.databaseProvider.get() as AppDatabase).getAbvRecordingDao()
            Preconditions.checkNotNullFromProvides(dao)
            return dao
        }

        @JvmStatic
        fun provideDeviceDataSource(component: AppComponent): StyleDeviceDaoHolder {
            val dao = (component.databaseProvider.get() as AppDatabase).getDeviceDao()
            Preconditions.checkNotNullFromProvides(dao)
            return StyleDeviceDaoHolder(dao, 0)
        }

        @JvmStatic
        fun provideCacheDao(component: AppComponent): CharacteristicUseCase {
            val dao = (component.databaseProvider.get() as AppDatabase).getFeedsDao()
            Preconditions.checkNotNullFromProvides(dao)
            val settingsRepository = component.dataStoreRepositoryProvider.get() as SettingsRepository
            return CharacteristicUseCase(dao, settingsRepository, component.createApiService())
        }

        @JvmStatic
        fun provideProjectSyncManager(component: AppComponent): ProjectSyncManager {
            // Receives four DAOs and no network service. All four are read from the same database
            // instance.
            return ProjectSyncManager(component.createDeviceDao(), component.createSettingsDao(), component.createSessionDao(), component.createDataStoreDao())
        }

        @JvmStatic
        fun provideSyncRepository(component: AppComponent): SyncRepositoryImpl = SyncRepositoryImpl(
            component.logRepositoryProvider.get() as LogRepository,
            component.createDeviceDao(),
            component.createDataStoreDao(),
            component.createApiService()
        )

        @JvmStatic
        fun provideInstrumentRepository(component: AppComponent): InstrumentRepositoryImpl = InstrumentRepositoryImpl(
            component.createSettingsDao(),
            component.createApiService()
        )

        @JvmStatic
        fun provideRecipeRepository(component: AppComponent): RecipeRepositoryImpl {
            // Resolves every dependency into locals first, so a provider failure or a null DAO
            // surfaces before the repository is constructed.
            val userProvider = component.userProvider.get() as UserProvider
            val logRepository = component.logRepositoryProvider.get() as LogRepository
            val settingsRepository = component.dataStoreRepositoryProvider.get() as SettingsRepository
            val database = component.databaseProvider.get() as AppDatabase
            val recipeDao = database.getRecipeDao()
            Preconditions.checkNotNullFromProvides(recipeDao)
            val apiService = component.createApiService()

            return RecipeRepositoryImpl(userProvider, logRepository, settingsRepository, recipeDao, apiService)
        }
    }
}
