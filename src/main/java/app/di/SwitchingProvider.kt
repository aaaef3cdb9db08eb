/*
 * Supplies dependency-injected objects, mostly view models, through one Provider class whose get()
 * picks a constructor by the integer fixed when the provider was created. A caller keeps one
 * SwitchingProvider per id and calls get() whenever it needs an instance. The chosen branch pulls
 * each dependency from singletonComponent, through a stored provider's get(), a create method or a
 * function on AppComponent, and a few branches reach through activityComponent for its
 * appComponent or owner. The three constructor properties never change, so the class keeps no
 * state between calls. Arguments are evaluated left to right, so a failed cast or null check stops
 * the build before later dependencies are requested.
 */
package app.di

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.internal.Provider
import analytics.AnalyticsLogger
import analytics.SettingsRepository
import android.app.Application
import app.abv.AbvRecordingViewModel
import lanralia.LanraLiaViewModel
import app.addbatch.BarcodeViewModel
import app.addbatch.ProjectSetupViewModel
import app.appsettings.AppSettingsViewModel
import app.appsettings.ExportSettingsViewModel
import app.batch.BatchNotesViewModel
import app.batch.ProjectBatchViewModel
import app.batch.ProjectStateViewModel
import app.batches.BatchListViewModel
import app.ble.gatt.BluetoothRepository
import app.chart.FermentationViewModel as FermentationChartViewModel
import app.chartsettings.ChartSettingsViewModel
import app.chooseproject.ChooseProjectViewModel
import app.pelvirex.nav.PelviRexViewModel as PelviRexNavViewModel
import app.converter.ConverterViewModel
import app.data.repository.SyncService
import app.data.repository.UserProvider
import app.data.repository2.AbvRecordingRepository
import app.data.repository2.RecordingAdditionalValueRepositoryImpl
import app.velnetec.SubscriptionViewModel as VelneTecViewModel
import app.device.DeviceViewModel as DeviceAccountViewModel
import app.devices.AddDeviceViewModel
import app.devices.ui.InstrumentsSettingsViewModel
import app.devices2.DeviceViewModel
import app.dispatchers.DispatcherModule
import app.events.BusEvents
import app.feed.LocalDao
import app.feed.LogRepository
import app.feed.events.FeedQuery
import app.feed.events.UpdateFeedHasSeen
import app.feed3.FeedListViewModel
import app.feeddetail.FeedDetailViewModel
import app.form.FormState
import app.fragment.FragmentSettingsViewModel
import app.importsettings.ImportSettingsViewModel
import app.logging.LogAnalyticsState
import app.logging2.DeleteOldLogsUseCase
import app.logging2.SaveLogUseCase
import app.measure.MeasureRepositoryViewModel
import app.measure.viewmodel.MeasureViewModel as RecordingInputViewModel
import app.measure.viewmodel2.MeasurementInputViewModel
import app.measure.viewmodel2.UnitViewModel
import app.measurement.abv.AbvMeasurementRepository
import app.project.AppViewModel
import app.project.MeasureViewModel
import app.projectdata.ProjectDataViewModel
import app.recipe.edit.BeerColorConverterViewModel
import app.recording.RecordingViewModel
import app.settings.about.AboutViewModel
import app.settings.standby.ChangeStandByTimeViewModel
import com.jalrezo.masterapp.settings.devicesettings.change_led.views.ChangeLedViewModel
import app.settings3.SettingsState
import app.state.FlagState
import app.stats.StatsModel
import app.status.StatusViewModel
import app.styles.navigation.StyleDetailViewModel
import app.styles.navigation.StyleListViewModel
import app.styles.navigation.StyleRoomHolder
import app.subscription.BillingManager
import app.subscription.SubscriptionSync
import app.subscription.SubscriptionViewModel
import app.support3.SettingsViewModel
import app.support3.SupportRequestSender
import app.sync.viewmodel.InputViewModel
import app.projects.alcohol.AlcoholViewModel
import app.data.repository2.ProjectRepositoryImpl
import app.tools.beerabv.BeerAbvItemFactory
import app.tools.brixacid.BrixAcidViewModel
import app.tools.brixcuttingoil.BrixToCuttingOilItemParser
import app.tools.brixtds.CyviZoViewModel
import app.tools.freezingpoint.FreezingPointViewModel
import app.tools.refractometer.RefractometerViewModel
import app.tools.residualsugar.ResidualSugarTemperatureUpdater
import tds.extract.ui.TdsExtractViewModel
import app.ui.base.EmptyViewModel
import app.ui.components2.PdfLoader
import app.ui.devices.DeviceGroupViewModel
import app.ui.settings.SmartRefSettingsViewModel
import settings.BrewingSettingsViewModel
import app.ui.wine.WineStandardViewModel
import app.units.UnitSelectorViewModel
import app.usecase.CharacteristicUseCase
import app.viewmodel.FermentationViewModel
import app.viewmodel.SettingsSyncViewModel
import app.viewmodel2.SimpleTextState
import app.viewmodel2.TextFieldsState
import app.zalranex.ui.ZalraNexViewModel
import com.jalrezo.masterapp.account.AccountViewModel
import com.jalrezo.masterapp.account.DataStoreViewModel
import com.jalrezo.masterapp.account.ManageAccountViewModel
import com.jalrezo.masterapp.account.RegisteredDevicesViewModel
import com.jalrezo.masterapp.account.SignUpViewModel
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel
import com.jalrezo.masterapp.projects.recordings.PelviRexViewModel
import com.jalrezo.masterapp.projects.recordings.ProjectRecordingViewModel
import com.jalrezo.masterapp.projects.recordings.RecordingsViewModel
import com.jalrezo.masterapp.recipes.RecipesViewModel
import com.jalrezo.masterapp.recipes.detail.RecipeDetailViewModel
import com.squareup.picasso.OkHttp3Downloader
import fermentation.FermentationMethodsFactory
import instrumentAssociationUi.AssociateInstrumentViewModel
import kotlinx.coroutines.Dispatchers
import log.viewmodel.LogViewModel
import measurement2.AbvMeasureViewModel
import measurement3.MeasureUnitFactory
import dagger.internal.Preconditions
import settings.account.AccountSettingsViewModel
import tools.beercolor.BeerColorConverterBase
import viewmodels.ManageDevicesViewModel
import alcoholcorrectionscreen.AlcoholCorrectionViewModel

/**
 * One provider per providerId. The id is fixed at construction, so a given instance always builds
 * the same kind of object. Valid ids run from 0 through 93. Any other value reaches the else
 * branch and throws AssertionError carrying the id.
 */
class SwitchingProvider(
    val singletonComponent: AppComponent,
    val activityComponent: ViewModelScopeComponent,
    val providerId: Int,
) : Provider<Any> {
    // Creates the instance bound to providerId.
    override fun get(): Any {
        // Every branch calls a constructor, so each get() returns a new top-level object. Whether
        // its dependencies are shared depends on what the component providers return. The cast
        // after each provider get() fixes the type, not the provider's name: loggingProvider must
        // yield a MeasureUnitFactory, blacklistProvider a FermentationMethodsFactory,
        // settingsRepositoryProvider an AbvRecordingRepository and sessionRepositoryProvider a
        // BluetoothRepository. Otherwise the cast throws ClassCastException when the object is
        // requested, not at startup.
        when (providerId) {
            // Kotlin evaluates these arguments in order. dataStoreRepositoryProvider is asked
            // first, and if its object is not a SettingsRepository the ClassCastException is
            // thrown before syncProvider.get() is ever called, so the sync provider does no work
            // for a failed build.
            0 -> return AbvMeasurementRepository(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.syncProvider.get() as SyncService,
            )

            // settingsRepositoryProvider is read here and in ids 2, 15 and 55, and each time its
            // object is cast to AbvRecordingRepository. Every branch that uses it relies on that
            // one cast holding.
            1 -> return AbvRecordingViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.loggingProvider.get() as MeasureUnitFactory,
                singletonComponent.settingsRepositoryProvider.get() as AbvRecordingRepository,
                singletonComponent.syncProvider.get() as SyncService,
            )

            // deviceRepositoryProvider's result is cast to LocalDao here and in ids 12, 52 and 55,
            // but to ProjectRepositoryImpl in many other branches. For all of these branches to
            // build, the object it supplies has to be an instance of both types.
            2 -> return LanraLiaViewModel(
                singletonComponent.deviceRepositoryProvider.get() as LocalDao,
                singletonComponent.settingsRepositoryProvider.get() as AbvRecordingRepository,
            )

            // Built with a no-argument constructor, so neither component is touched. Ids 35, 37,
            // 40, 41, 61, 86 and 87 are likewise built with no dependencies at all.
            3 -> return AboutViewModel()
            // SaveLogUseCase is made new on each get(), with a LogRepository reached through
            // activityComponent.appComponent instead of singletonComponent. The two routes give
            // the same repository only if they lead to the same component.
            // Dispatchers.IO.limitedParallelism(1) makes a new view of the IO pool that runs at
            // most one task at a time. Work is therefore serialized within this use case, but not
            // across separate SaveLogUseCase instances.
            4 -> return AccountViewModel(
                singletonComponent.userProvider.get() as UserProvider,
                singletonComponent.syncProvider.get() as SyncService,
                SaveLogUseCase(
                    activityComponent.appComponent.logRepositoryProvider.get() as LogRepository,
                    Dispatchers.IO.limitedParallelism(1),
                ),
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
            )

            // The recipe repository and the project sync manager come from functions on
            // AppComponent that take singletonComponent as an argument, not from stored providers.
            // Whether repeated get() calls share those objects depends on what the functions
            // return.
            5 -> return ProjectSetupViewModel(
                singletonComponent.userProvider.get() as UserProvider,
                singletonComponent.deviceRepositoryProvider.get() as ProjectRepositoryImpl,
                AppComponent.provideRecipeRepository(singletonComponent),
                AppComponent.provideProjectSyncManager(singletonComponent),
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
            )

            // The literal 24 is passed to CharacteristicUseCase here and in ids 49 and 54. Each of
            // these branches builds its own use case from createApiService() and
            // createSettingsDao(), so keeping the three in step means editing all three. This
            // branch also builds a fresh SaveLogUseCase in the same way as id 4.
            6 -> return AddDeviceViewModel(
                CharacteristicUseCase(
                    24,
                    singletonComponent.createApiService(),
                    singletonComponent.createSettingsDao(),
                ),
                AppComponent.provideInstrumentRepository(singletonComponent),
                singletonComponent.userProvider.get() as UserProvider,
                SaveLogUseCase(
                    activityComponent.appComponent.logRepositoryProvider.get() as LogRepository,
                    Dispatchers.IO.limitedParallelism(1),
                ),
            )

            // createLogDao() is also the only dependency of StyleRoomHolder (id 28) and
            // StyleListViewModel (id 29), and the second argument of StyleDetailViewModel (id 75).
            7 -> return BeerColorConverterViewModel(
                AppComponent.provideRecipeRepository(singletonComponent),
                singletonComponent.createLogDao(),
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
            )

            // RecordingInputViewModel is the import alias of
            // app.measure.viewmodel.MeasureViewModel, which keeps it apart from
            // app.project.MeasureViewModel at id 60. Its nine arguments include a
            // RecordingAdditionalValueRepositoryImpl built inline around
            // createDeviceRepositoryDao(). Each instance therefore gets its own wrapper. Id 85
            // builds the same wrapper in the same way.
            8 -> return RecordingInputViewModel(
                singletonComponent.userProvider.get() as UserProvider,
                singletonComponent.deviceRepositoryProvider.get() as ProjectRepositoryImpl,
                singletonComponent.createUserRepository(),
                singletonComponent.createRemoteRepository(),
                singletonComponent.createSyncRepository(),
                RecordingAdditionalValueRepositoryImpl(singletonComponent.createDeviceRepositoryDao()),
                AppComponent.provideProjectSyncManager(singletonComponent),
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.loggingProvider.get() as MeasureUnitFactory,
            )

            // Ids 9, 21, 23, 38, 43, 57, 58, 77 and 88 pass exactly this pair, SettingsRepository
            // then SyncService, and nothing else.
            9 -> return FragmentSettingsViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.syncProvider.get() as SyncService,
            )

            10 -> {
                // The locals are fetched in the order settings, fermentation methods, measure
                // units, log, sync. That order fixes when each provider's get() runs and which
                // cast can fail first.
                val settingsRepository = singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository
                val fermentationMethodsFactory = singletonComponent.blacklistProvider.get() as FermentationMethodsFactory
                val measureUnitFactory = singletonComponent.loggingProvider.get() as MeasureUnitFactory
                val logRepository = singletonComponent.logRepositoryProvider.get() as LogRepository
                val syncService = singletonComponent.syncProvider.get() as SyncService
                // Arguments are positional, so they follow WineStandardViewModel's parameter
                // order, not the reading order above. Here that order is settings, log,
                // fermentation methods, sync, measure units.
                return WineStandardViewModel(
                    settingsRepository,
                    logRepository,
                    fermentationMethodsFactory,
                    syncService,
                    measureUnitFactory,
                )
            }

            // Needs only the deviceRepositoryProvider object cast to ProjectRepositoryImpl.
            // BatchNotesViewModel at id 16 has the same single dependency.
            11 -> return ArchivedProjectsViewModel(
                singletonComponent.deviceRepositoryProvider.get() as ProjectRepositoryImpl,
            )

            // Combines two AppComponent functions with the device repository object. That object
            // is cast to LocalDao here, not to ProjectRepositoryImpl.
            12 -> return AssociateInstrumentViewModel(
                AppComponent.provideInstrumentRepository(singletonComponent),
                AppComponent.provideProjectSyncManager(singletonComponent),
                singletonComponent.deviceRepositoryProvider.get() as LocalDao,
            )

            13 -> {
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository
                return EmptyViewModel()
            }
            // Takes SettingsRepository, MeasureUnitFactory, FermentationMethodsFactory and
            // ProjectRepositoryImpl in that order. AlcoholViewModel at id 64 receives the same
            // four in the same order.
            14 -> return ProjectStateViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.loggingProvider.get() as MeasureUnitFactory,
                singletonComponent.blacklistProvider.get() as FermentationMethodsFactory,
                singletonComponent.deviceRepositoryProvider.get() as ProjectRepositoryImpl,
            )

            // Twelve dependencies, the most of any branch. Six come from stored providers, two
            // from create methods and four from AppComponent functions. createSyncRepository() and
            // AppComponent.provideSyncRepository() are separate calls that each supply their own
            // argument. Every position must match the constructor exactly.
            15 -> return ProjectBatchViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.blacklistProvider.get() as FermentationMethodsFactory,
                singletonComponent.loggingProvider.get() as MeasureUnitFactory,
                singletonComponent.logRepositoryProvider.get() as LogRepository,
                singletonComponent.deviceRepositoryProvider.get() as ProjectRepositoryImpl,
                singletonComponent.createUserRepository(),
                singletonComponent.createSyncRepository(),
                AppComponent.provideRecipeRepository(singletonComponent),
                AppComponent.provideProjectSyncManager(singletonComponent),
                AppComponent.provideInstrumentRepository(singletonComponent),
                AppComponent.provideSyncRepository(singletonComponent),
                singletonComponent.settingsRepositoryProvider.get() as AbvRecordingRepository,
            )

            16 -> return BatchNotesViewModel(
                singletonComponent.deviceRepositoryProvider.get() as ProjectRepositoryImpl,
            )

            // Settings first, then the device repository object cast to ProjectRepositoryImpl.
            17 -> return BatchListViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.deviceRepositoryProvider.get() as ProjectRepositoryImpl,
            )

            // The Application is taken from applicationContextModule and checked for null before
            // the Bluetooth repository provider is asked. Any effect of that call is in place
            // before the repository is fetched.
            18 -> {
                // provideApplication returns the Application held by Hilt's
                // ApplicationContextModule inside singletonComponent.
                val application: Application =
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule)
                // checkNotNullFromProvides throws NullPointerException when given null and
                // otherwise returns its argument. The return value is dropped because application
                // already holds that same reference.
                Preconditions.checkNotNullFromProvides(application)
                // This DeviceViewModel is the app.devices2 class. The app.device class of the same
                // simple name is imported as DeviceAccountViewModel (id 32), and the
                // app.viewmodel2 one is named in full at id 54.
                val bluetoothRepository: BluetoothRepository =
                    singletonComponent.sessionRepositoryProvider.get() as BluetoothRepository

                return DeviceViewModel(
                    application,
                    bluetoothRepository,
                )
            }

            // User repository, settings, measure units. Ids 47, 79, 80, 81, 83, 84 and 93 take the
            // same three in the same order, and id 82 adds FermentationMethodsFactory as a fourth
            // argument.
            19 -> return ProjectDataViewModel(
                singletonComponent.createUserRepository(),
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.loggingProvider.get() as MeasureUnitFactory,
            )

            // This is app.viewmodel.FermentationViewModel. The app.chart class of the same name is
            // imported as FermentationChartViewModel and built at id 48 with the identical three
            // arguments, as is SmartRefSettingsViewModel at id 74.
            20 -> return FermentationViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.blacklistProvider.get() as FermentationMethodsFactory,
                singletonComponent.loggingProvider.get() as MeasureUnitFactory,
            )

            21 -> return AppSettingsViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.syncProvider.get() as SyncService,
            )

            // SettingsRepository is the only dependency here, as it is for ids 36, 70, 91 and 92.
            22 -> return ChartSettingsViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
            )

            23 -> return InputViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.syncProvider.get() as SyncService,
            )

            // sessionRepositoryProvider's object is cast to BluetoothRepository here and in ids
            // 18, 31 and 89. Id 89 passes the same settings and Bluetooth pair as this branch.
            24 -> return ChangeStandByTimeViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.sessionRepositoryProvider.get() as BluetoothRepository,
            )

            25 -> return ChooseProjectViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.deviceRepositoryProvider.get() as ProjectRepositoryImpl,
            )

            // The PelviRexViewModel from the recordings package and PelviRexNavViewModel at id 27
            // receive the same six arguments in the same order. A change to one list does not
            // carry over to the other.
            26 -> return PelviRexViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.loggingProvider.get() as MeasureUnitFactory,
                singletonComponent.blacklistProvider.get() as FermentationMethodsFactory,
                singletonComponent.deviceRepositoryProvider.get() as ProjectRepositoryImpl,
                singletonComponent.createUserRepository(),
                AppComponent.provideInstrumentRepository(singletonComponent),
            )

            // PelviRexNavViewModel is the import alias of the app.pelvirex.nav class.
            // RecordingsViewModel at id 68 takes these six arguments plus provideSyncRepository.
            27 -> return PelviRexNavViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.loggingProvider.get() as MeasureUnitFactory,
                singletonComponent.blacklistProvider.get() as FermentationMethodsFactory,
                singletonComponent.deviceRepositoryProvider.get() as ProjectRepositoryImpl,
                singletonComponent.createUserRepository(),
                AppComponent.provideInstrumentRepository(singletonComponent),
            )

            28 -> return StyleRoomHolder(
                singletonComponent.createLogDao(),
            )

            29 -> return StyleListViewModel(
                singletonComponent.createLogDao(),
            )

            // A new FeedQuery is built for this object from the cache DAO reached through
            // activityComponent.appComponent, the dispatcher from DispatcherModule, and the
            // integer 2. Id 60 also passes 2, while ids 44, 45 and 52 pass 0, 1 and 3. Only
            // FeedQuery gives that value its meaning.
            30 -> return AppViewModel(
                singletonComponent.logRepositoryProvider.get() as LogRepository,
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                FeedQuery(
                    AppComponent.provideCacheDao(activityComponent.appComponent),
                    DispatcherModule.provideDispatcher(),
                    2,
                ),
            )

            // Log repository, Bluetooth repository and the device data source from AppComponent.
            // Id 34 calls the same provideDeviceDataSource function.
            31 -> return SupportRequestSender(
                singletonComponent.logRepositoryProvider.get() as LogRepository,
                singletonComponent.sessionRepositoryProvider.get() as BluetoothRepository,
                AppComponent.provideDeviceDataSource(singletonComponent),
            )

            // DeviceAccountViewModel is the alias of app.device.DeviceViewModel and needs only the
            // UserProvider.
            32 -> return DeviceAccountViewModel(
                singletonComponent.userProvider.get() as UserProvider,
            )

            // VelneTecViewModel is the alias of app.velnetec.SubscriptionViewModel, a different
            // class from the app.subscription.SubscriptionViewModel at id 76. It takes only the
            // service from createApiService().
            33 -> return VelneTecViewModel(
                singletonComponent.createApiService(),
            )

            34 -> return AccountSettingsViewModel(
                AppComponent.provideDeviceDataSource(singletonComponent),
                singletonComponent.userProvider.get() as UserProvider,
                singletonComponent.logRepositoryProvider.get() as LogRepository,
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
            )

            35 -> return StatsModel()
            36 -> return DeviceGroupViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
            )

            37 -> return FormState()
            38 -> return UnitSelectorViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.syncProvider.get() as SyncService,
            )

            // analyticsProvider's object is cast to AnalyticsLogger here and in ids 44, 45, 55, 60
            // and 63.
            39 -> return LogAnalyticsState(
                singletonComponent.logRepositoryProvider.get() as LogRepository,
                singletonComponent.analyticsProvider.get() as AnalyticsLogger,
            )

            40 -> return SimpleTextState()
            41 -> return TextFieldsState()
            // Written with its full name because the plain name LogViewModel is bound by import to
            // log.viewmodel.LogViewModel, which id 51 builds. Both classes take only the
            // LogRepository.
            42 -> return app.viewmodel2.LogViewModel(
                singletonComponent.logRepositoryProvider.get() as LogRepository,
            )

            43 -> return ExportSettingsViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.syncProvider.get() as SyncService,
            )

            // activityComponent.owner is passed straight through, so this view model also depends
            // on the scoped component and not only on singletons. provideCacheDao and
            // provideDispatcher are each called twice, once for FeedQuery and once for
            // UpdateFeedHasSeen. Whether the two helpers share a DAO and a dispatcher depends on
            // what those functions return.
            44 -> return FeedDetailViewModel(
                activityComponent.owner,
                singletonComponent.analyticsProvider.get() as AnalyticsLogger,
                FeedQuery(
                    AppComponent.provideCacheDao(activityComponent.appComponent),
                    DispatcherModule.provideDispatcher(),
                    0,
                ),
                UpdateFeedHasSeen(
                    AppComponent.provideCacheDao(activityComponent.appComponent),
                    DispatcherModule.provideDispatcher(),
                ),
            )

            // The FeedQuery here gets the integer 1, and the analytics logger is passed after it.
            45 -> return FeedListViewModel(
                FeedQuery(
                    AppComponent.provideCacheDao(activityComponent.appComponent),
                    DispatcherModule.provideDispatcher(),
                    1,
                ),
                singletonComponent.analyticsProvider.get() as AnalyticsLogger,
            )

            46 -> {
                // The log repository is read before settings, but StatusViewModel receives
                // settings first.
                val logRepository = singletonComponent.logRepositoryProvider.get() as LogRepository
                val settingsRepository = singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository
                return StatusViewModel(
                    settingsRepository,
                    logRepository,
                )
            }

            47 -> return FreezingPointViewModel(
                singletonComponent.createUserRepository(),
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.loggingProvider.get() as MeasureUnitFactory,
            )

            48 -> return FermentationChartViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.blacklistProvider.get() as FermentationMethodsFactory,
                singletonComponent.loggingProvider.get() as MeasureUnitFactory,
            )

            // The device repository object is cast to ProjectRepositoryImpl, two AppComponent
            // functions supply the sync manager and instrument repository, and a
            // CharacteristicUseCase is rebuilt on every get(), as in ids 6 and 54.
            49 -> return InstrumentsSettingsViewModel(
                singletonComponent.deviceRepositoryProvider.get() as ProjectRepositoryImpl,
                AppComponent.provideProjectSyncManager(singletonComponent),
                AppComponent.provideInstrumentRepository(singletonComponent),
                CharacteristicUseCase(
                    24,
                    singletonComponent.createApiService(),
                    singletonComponent.createSettingsDao(),
                ),
            )

            // Five arguments with MeasureUnitFactory last. The instrument and sync repositories
            // come from AppComponent functions.
            50 -> return ProjectRecordingViewModel(
                singletonComponent.deviceRepositoryProvider.get() as ProjectRepositoryImpl,
                singletonComponent.createUserRepository(),
                AppComponent.provideInstrumentRepository(singletonComponent),
                AppComponent.provideSyncRepository(singletonComponent),
                singletonComponent.loggingProvider.get() as MeasureUnitFactory,
            )

            51 -> return LogViewModel(
                singletonComponent.logRepositoryProvider.get() as LogRepository,
            )

            // DeleteOldLogsUseCase is built like SaveLogUseCase at ids 4 and 6, with its own
            // one-task-at-a-time IO view and a LogRepository reached through
            // activityComponent.appComponent. The FeedQuery here gets the integer 3, and the
            // device repository object is cast to LocalDao.
            52 -> return MainViewModel(
                DeleteOldLogsUseCase(
                    activityComponent.appComponent.logRepositoryProvider.get() as LogRepository,
                    Dispatchers.IO.limitedParallelism(1),
                ),
                FeedQuery(
                    AppComponent.provideCacheDao(activityComponent.appComponent),
                    DispatcherModule.provideDispatcher(),
                    3,
                ),
                singletonComponent.userProvider.get() as UserProvider,
                singletonComponent.deviceRepositoryProvider.get() as LocalDao,
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
            )

            53 -> return ManageAccountViewModel(
                singletonComponent.userProvider.get() as UserProvider,
                singletonComponent.logRepositoryProvider.get() as LogRepository,
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
            )

            // Written in full to keep this class apart from the imported app.devices2
            // DeviceViewModel at id 18. It builds its own CharacteristicUseCase with the value 24.
            54 -> return app.viewmodel2.DeviceViewModel(
                AppComponent.provideInstrumentRepository(singletonComponent),
                CharacteristicUseCase(
                    24,
                    singletonComponent.createApiService(),
                    singletonComponent.createSettingsDao(),
                ),
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
            )

            // All six dependencies come from stored providers, with no create methods or
            // AppComponent functions. Any one of the six casts can stop the build.
            55 -> return AbvMeasureViewModel(
                singletonComponent.deviceRepositoryProvider.get() as LocalDao,
                singletonComponent.settingsRepositoryProvider.get() as AbvRecordingRepository,
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.loggingProvider.get() as MeasureUnitFactory,
                singletonComponent.logRepositoryProvider.get() as LogRepository,
                singletonComponent.analyticsProvider.get() as AnalyticsLogger,
            )

            // Settings, log, sync. UnitViewModel at id 59 takes the same three in the same order.
            56 -> return MeasurementInputViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.logRepositoryProvider.get() as LogRepository,
                singletonComponent.syncProvider.get() as SyncService,
            )

            57 -> return ImportSettingsViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.syncProvider.get() as SyncService,
            )

            58 -> return MeasureRepositoryViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.syncProvider.get() as SyncService,
            )

            59 -> return UnitViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.logRepositoryProvider.get() as LogRepository,
                singletonComponent.syncProvider.get() as SyncService,
            )

            // This is app.project.MeasureViewModel, with seven arguments. It includes a FeedQuery
            // with the integer 2, built the same way as at id 30.
            60 -> return MeasureViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.loggingProvider.get() as MeasureUnitFactory,
                singletonComponent.logRepositoryProvider.get() as LogRepository,
                singletonComponent.analyticsProvider.get() as AnalyticsLogger,
                FeedQuery(
                    AppComponent.provideCacheDao(activityComponent.appComponent),
                    DispatcherModule.provideDispatcher(),
                    2,
                ),
                singletonComponent.deviceRepositoryProvider.get() as ProjectRepositoryImpl,
                singletonComponent.createUserRepository(),
            )

            61 -> return NoViewModel()
            // OkHttp3Downloader is Picasso's downloader wrapping the OkHttpClient from
            // createOkHttpClient(). A new downloader is made on every get(), and whether the
            // client is shared depends on createOkHttpClient.
            62 -> return PdfLoader(
                singletonComponent.logRepositoryProvider.get() as LogRepository,
                OkHttp3Downloader(singletonComponent.createOkHttpClient()),
            )

            // Log repository, analytics logger, then settings.
            63 -> return SettingsState(
                singletonComponent.logRepositoryProvider.get() as LogRepository,
                singletonComponent.analyticsProvider.get() as AnalyticsLogger,
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
            )

            64 -> return AlcoholViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.loggingProvider.get() as MeasureUnitFactory,
                singletonComponent.blacklistProvider.get() as FermentationMethodsFactory,
                singletonComponent.deviceRepositoryProvider.get() as ProjectRepositoryImpl,
            )

            65 -> {
                // The local named localDao holds the deviceRepositoryProvider object cast to
                // ProjectRepositoryImpl. It is read before settings but passed second.
                val localDao = singletonComponent.deviceRepositoryProvider.get() as ProjectRepositoryImpl
                val settingsRepository = singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository
                return ZalraNexViewModel(
                    settingsRepository,
                    localDao,
                )
            }

            // Recipe repository from the AppComponent function, then settings. RecipesViewModel at
            // id 67 puts UserProvider in front of the same pair.
            66 -> return RecipeDetailViewModel(
                AppComponent.provideRecipeRepository(singletonComponent),
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
            )

            67 -> return RecipesViewModel(
                singletonComponent.userProvider.get() as UserProvider,
                AppComponent.provideRecipeRepository(singletonComponent),
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
            )

            68 -> return RecordingsViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.loggingProvider.get() as MeasureUnitFactory,
                singletonComponent.blacklistProvider.get() as FermentationMethodsFactory,
                singletonComponent.deviceRepositoryProvider.get() as ProjectRepositoryImpl,
                singletonComponent.createUserRepository(),
                AppComponent.provideInstrumentRepository(singletonComponent),
                AppComponent.provideSyncRepository(singletonComponent),
            )

            // The API service comes first, then the log repository and the UserProvider.
            69 -> return RegisteredDevicesViewModel(
                singletonComponent.createApiService(),
                singletonComponent.logRepositoryProvider.get() as LogRepository,
                singletonComponent.userProvider.get() as UserProvider,
            )

            70 -> return DataStoreViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
            )

            // The locals are read settings, measure units, fermentation methods, log, sync, and are
            // passed in that order, the order of SettingsViewModel's constructor.
            71 -> {
                val settingsRepository = singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository
                val measureUnitFactory = singletonComponent.loggingProvider.get() as MeasureUnitFactory
                val fermentationMethodsFactory = singletonComponent.blacklistProvider.get() as FermentationMethodsFactory
                val logRepository = singletonComponent.logRepositoryProvider.get() as LogRepository
                val syncService = singletonComponent.syncProvider.get() as SyncService
                // The local names carry the types the constructor expects, so a reordered
                // parameter list there means reordering this call, not the reads above.
                return SettingsViewModel(
                    settingsRepository,
                    measureUnitFactory,
                    fermentationMethodsFactory,
                    logRepository,
                    syncService,
                )
            }

            // Device repository as ProjectRepositoryImpl, instrument repository, settings, measure
            // units.
            72 -> return BarcodeViewModel(
                singletonComponent.deviceRepositoryProvider.get() as ProjectRepositoryImpl,
                AppComponent.provideInstrumentRepository(singletonComponent),
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.loggingProvider.get() as MeasureUnitFactory,
            )

            73 -> return SignUpViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.logRepositoryProvider.get() as LogRepository,
            )

            74 -> return SmartRefSettingsViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.blacklistProvider.get() as FermentationMethodsFactory,
                singletonComponent.loggingProvider.get() as MeasureUnitFactory,
            )

            75 -> return StyleDetailViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.createLogDao(),
            )

            // The Application is checked for null before any of the six providers below are read. The
            // Application is then passed as the first constructor argument.
            76 -> {
                val application: Application =
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationContextModule)
                Preconditions.checkNotNullFromProvides(application)

                // taskProvider's object must be a BillingManager and mediaProvider's a
                // SubscriptionSync; both providers are read only in this branch.
                // createApiService() runs last, after all six provider reads have succeeded.
                return SubscriptionViewModel(
                    application,
                    singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                    singletonComponent.taskProvider.get() as BillingManager,
                    singletonComponent.mediaProvider.get() as SubscriptionSync,
                    singletonComponent.logRepositoryProvider.get() as LogRepository,
                    singletonComponent.userProvider.get() as UserProvider,
                    singletonComponent.createApiService(),
                )
            }

            77 -> return SettingsSyncViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.syncProvider.get() as SyncService,
            )

            78 -> {
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository
                return BeerColorConverterBase()
            }
            79 -> return BeerAbvItemFactory(
                singletonComponent.createUserRepository(),
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.loggingProvider.get() as MeasureUnitFactory,
            )

            80 -> return BrixToCuttingOilItemParser(
                singletonComponent.createUserRepository(),
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.loggingProvider.get() as MeasureUnitFactory,
            )

            81 -> return CyviZoViewModel(
                singletonComponent.createUserRepository(),
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.loggingProvider.get() as MeasureUnitFactory,
            )

            // The same three arguments as the other tool branches, plus FermentationMethodsFactory
            // as a fourth.
            82 -> return RefractometerViewModel(
                singletonComponent.createUserRepository(),
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.loggingProvider.get() as MeasureUnitFactory,
                singletonComponent.blacklistProvider.get() as FermentationMethodsFactory,
            )

            83 -> return ResidualSugarTemperatureUpdater(
                singletonComponent.createUserRepository(),
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.loggingProvider.get() as MeasureUnitFactory,
            )

            84 -> return TdsExtractViewModel(
                singletonComponent.createUserRepository(),
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.loggingProvider.get() as MeasureUnitFactory,
            )

            // Builds a new RecordingAdditionalValueRepositoryImpl around
            // createDeviceRepositoryDao(), exactly as id 8 does.
            85 -> return RecordingViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.logRepositoryProvider.get() as LogRepository,
                singletonComponent.userProvider.get() as UserProvider,
                singletonComponent.createUserRepository(),
                singletonComponent.createSyncRepository(),
                RecordingAdditionalValueRepositoryImpl(singletonComponent.createDeviceRepositoryDao()),
            )

            86 -> return BusEvents()
            87 -> return FlagState()
            88 -> return ConverterViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.syncProvider.get() as SyncService,
            )
            89 -> return ChangeLedViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.sessionRepositoryProvider.get() as BluetoothRepository,
            )
            // Settings plus the instrument repository from AppComponent.
            90 -> return ManageDevicesViewModel(
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                AppComponent.provideInstrumentRepository(singletonComponent),
            )
            91 -> return AlcoholCorrectionViewModel(singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository)
            92 -> return BrewingSettingsViewModel(singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository)
            // The highest id handled. A new object type needs its own numbered branch in this
            // when, and the number a caller passes when constructing the provider is the only link
            // to that branch.
            93 -> return BrixAcidViewModel(
                singletonComponent.createUserRepository(),
                singletonComponent.dataStoreRepositoryProvider.get() as SettingsRepository,
                singletonComponent.loggingProvider.get() as MeasureUnitFactory,
            )

            else -> throw AssertionError(providerId)
        }
    }
}
