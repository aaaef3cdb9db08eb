/*
 * Activity-level component that supplies what Hilt needs to make view models and fragment
 * components. It keeps the app-wide AppComponent and the activity-retained ServiceComponent. View
 * model builders get both; fragment builders get the app component and this instance. The view
 * model factory pairs a key map of view model class names with a fresh view model builder. That
 * map is rebuilt from strings on every call rather than cached.
 */
package app.di;

import java.util.Map;

import com.jalrezo.masterapp.account.AlternateLazyClassKeys;
import com.jalrezo.masterapp.account.FeatureGate;
import com.jalrezo.masterapp.projects.recordings.FragmentClassKeysSecondary;
import com.jalrezo.masterapp.projects.recordings.RecordingsFeatureFlag;
import com.jalrezo.masterapp.recipes.RecipesLazyKeyHolderCopy;
import com.jalrezo.masterapp.recipes.RecipesModuleProvider;
import com.jalrezo.masterapp.recipes.detail.RecipeDetailLazyKeyHolderCopy;
import com.jalrezo.masterapp.recipes.detail.RecipeDetailModuleProvider;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

/**
 * Implementing the activity, entry-point and builder entry-point interfaces lets one object answer
 * each of those Hilt lookups for an activity.
 */
public final class ViewModelComponent implements ActivityComponent, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {

    /**
     * App-wide component, passed on unchanged to every builder created here.
     */
    public final AppComponent component;
    /**
     * Retained component, handed only to view model builders; fragment builders do not receive it.
     */
    public final ServiceComponent serviceComponent;
    /**
     * Always equals this; it is what fragment builders receive as their parent.
     */
    public final ViewModelComponent self;

    public ViewModelComponent(AppComponent applicationComponent, ServiceComponent serviceComponent) {
        this.self = this;
        this.component = applicationComponent;
        // The constructor only records the two parents; builders and maps are created later, in
        // the getters.
        this.serviceComponent = serviceComponent;
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // Builds a new map on every call, so callers that compare or cache the result get a
        // different instance each time.
        return createViewModelMap();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A new builder per call, carrying the app and retained components but not this activity
        // component.
        return new ViewModelCBuilder(this.component, this.serviceComponent);
    }

    @Override
    public FragmentCBuilder fragmentComponentBuilder() {
        // Fragment builders receive the app component and this activity component.
        return new FragmentCBuilder(this.component, this.self);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Calls both getters, so each factory gets its own key map and its own view model builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    public final Map<Class<?>, Boolean> createViewModelMap() {
        // LazyClassKeyMap looks keys up by class name, letting string keys stand in for Class
        // keys. A name here that differs from the real class name is never matched.
        return LazyClassKeyMap.of(viewModelKeyNames());
    }

    /** The ViewModel class names in SwitchingProvider's id order. */
    public static Map<String, Boolean> viewModelKeyNames() {
        // Presizes the builder for 98 entries, matching the puts below; keep the two in step.
        MapBuilder<String, Boolean> builder = MapBuilder.newMapBuilder(98);
        // One shared Boolean true marks most entries. Only the four entries whose keys come from
        // holder classes take a computed value instead.
        Boolean value = true;
        // Each key is a fully qualified class name written as a string, so renaming or moving a
        // view model class means editing its entry here.
        builder.put("app.measurement.abv.AbvMeasurementRepository", value);
        builder.put("app.abv.AbvRecordingViewModel", value);
        builder.put("lanralia.LanraLiaViewModel", value);
        builder.put("app.settings.about.AboutViewModel", value);
        builder.put("com.jalrezo.masterapp.account.AccountViewModel", value);
        builder.put("app.addbatch.ProjectSetupViewModel", value);
        builder.put("app.devices.AddDeviceViewModel", value);
        builder.put("app.recipe.edit.BeerColorConverterViewModel", value);
        builder.put("app.measure.viewmodel.MeasureViewModel", value);
        builder.put("app.fragment.FragmentSettingsViewModel", value);
        builder.put("app.ui.wine.WineStandardViewModel", value);
        builder.put("com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel", value);
        builder.put("instrumentAssociationUi.AssociateInstrumentViewModel", value);
        builder.put("app.ui.base.EmptyViewModel", value);
        builder.put("app.batch.ProjectStateViewModel", value);
        builder.put("app.batch.ProjectBatchViewModel", value);
        builder.put("app.batch.BatchNotesViewModel", value);
        builder.put("app.batches.BatchListViewModel", value);
        builder.put("app.devices2.DeviceViewModel", value);
        builder.put("app.projectdata.ProjectDataViewModel", value);
        builder.put("app.viewmodel.FermentationViewModel", value);
        builder.put("app.appsettings.AppSettingsViewModel", value);
        builder.put("app.chartsettings.ChartSettingsViewModel", value);
        builder.put("app.sync.viewmodel.InputViewModel", value);
        builder.put("app.settings.standby.ChangeStandByTimeViewModel", value);
        builder.put("app.chooseproject.ChooseProjectViewModel", value);
        builder.put("com.jalrezo.masterapp.projects.recordings.PelviRexViewModel", value);
        // Two entries share the simple name PelviRexViewModel in different packages; because keys
        // are full names, they stay distinct.
        builder.put("app.pelvirex.nav.PelviRexViewModel", value);
        builder.put("app.styles.navigation.StyleRoomHolder", value);
        builder.put("app.styles.navigation.StyleListViewModel", value);
        builder.put("app.project.AppViewModel", value);
        builder.put("app.support3.SupportRequestSender", value);
        builder.put("app.device.DeviceViewModel", value);
        builder.put("app.velnetec.SubscriptionViewModel", value);
        builder.put("settings.account.AccountSettingsViewModel", value);
        builder.put("app.stats.StatsModel", value);
        builder.put("app.ui.devices.DeviceGroupViewModel", value);
        builder.put("app.form.FormState", value);
        builder.put("app.units.UnitSelectorViewModel", value);
        builder.put("app.logging.LogAnalyticsState", value);
        builder.put("app.viewmodel2.SimpleTextState", value);
        builder.put("app.viewmodel2.TextFieldsState", value);
        builder.put("app.viewmodel2.LogViewModel", value);
        builder.put("app.appsettings.ExportSettingsViewModel", value);
        builder.put("app.feeddetail.FeedDetailViewModel", value);
        builder.put("app.feed3.FeedListViewModel", value);
        builder.put("app.status.StatusViewModel", value);
        builder.put("app.tools.freezingpoint.FreezingPointViewModel", value);
        // Same for FermentationViewModel: this entry and the one under app.viewmodel are separate
        // keys.
        builder.put("app.chart.FermentationViewModel", value);
        builder.put("app.devices.ui.InstrumentsSettingsViewModel", value);
        builder.put("com.jalrezo.masterapp.projects.recordings.ProjectRecordingViewModel", value);
        builder.put("log.viewmodel.LogViewModel", value);
        builder.put("app.di.MainViewModel", value);
        builder.put("com.jalrezo.masterapp.account.ManageAccountViewModel", value);
        builder.put("app.viewmodel2.DeviceViewModel", value);
        builder.put("measurement2.AbvMeasureViewModel", value);
        builder.put("app.measure.viewmodel2.MeasurementInputViewModel", value);
        builder.put("app.importsettings.ImportSettingsViewModel", value);
        builder.put("app.measure.MeasureRepositoryViewModel", value);
        builder.put("app.measure.viewmodel2.UnitViewModel", value);
        builder.put("app.project.MeasureViewModel", value);
        builder.put("com.jalrezo.masterapp.base.viewmodels.NoViewModel", value);
        builder.put("app.ui.components2.PdfLoader", value);
        builder.put("app.settings3.SettingsState", value);
        builder.put("app.projects.alcohol.AlcoholViewModel", value);
        builder.put("app.zalranex.ui.ZalraNexViewModel", value);
        // These four take both key and value from other classes, so their values may differ from
        // true.
        builder.put(RecipeDetailLazyKeyHolderCopy.lazyClassKeyName, RecipeDetailModuleProvider.provide());
        builder.put(RecipesLazyKeyHolderCopy.lazyClassKeyName, RecipesModuleProvider.provide());
        builder.put(FragmentClassKeysSecondary.lazyClassKeyName, RecordingsFeatureFlag.provide());
        builder.put(AlternateLazyClassKeys.lazyClassKeyName, FeatureGate.provide());
        builder.put("com.jalrezo.masterapp.recipes.detail.RecipeDetailViewModel", value);
        builder.put("com.jalrezo.masterapp.recipes.RecipesViewModel", value);
        builder.put("com.jalrezo.masterapp.projects.recordings.RecordingsViewModel", value);
        builder.put("com.jalrezo.masterapp.account.RegisteredDevicesViewModel", value);
        builder.put("com.jalrezo.masterapp.account.DataStoreViewModel", value);
        builder.put("app.support3.SettingsViewModel", value);
        builder.put("app.addbatch.BarcodeViewModel", value);
        builder.put("com.jalrezo.masterapp.account.SignUpViewModel", value);
        builder.put("app.ui.settings.SmartRefSettingsViewModel", value);
        builder.put("app.styles.navigation.StyleDetailViewModel", value);
        builder.put("app.subscription.SubscriptionViewModel", value);
        builder.put("app.viewmodel.SettingsSyncViewModel", value);
        builder.put("tools.beercolor.BeerColorConverterBase", value);
        builder.put("app.tools.beerabv.BeerAbvItemFactory", value);
        builder.put("app.tools.brixcuttingoil.BrixToCuttingOilItemParser", value);
        builder.put("app.tools.brixtds.CyviZoViewModel", value);
        builder.put("app.tools.refractometer.RefractometerViewModel", value);
        builder.put("app.tools.residualsugar.ResidualSugarTemperatureUpdater", value);
        builder.put("tds.extract.ui.TdsExtractViewModel", value);
        builder.put("app.recording.RecordingViewModel", value);
        builder.put("app.events.BusEvents", value);
        builder.put("app.state.FlagState", value);
        builder.put("app.converter.ConverterViewModel", value);
        builder.put("com.jalrezo.masterapp.settings.devicesettings.change_led.views.ChangeLedViewModel", value);
        builder.put("viewmodels.ManageDevicesViewModel", value);
        builder.put("alcoholcorrectionscreen.AlcoholCorrectionViewModel", value);
        builder.put("settings.BrewingSettingsViewModel", value);
        builder.put("app.tools.brixacid.BrixAcidViewModel", value);
        // The result is the name-keyed map that createViewModelMap wraps for class lookups.
        return builder.build();
    }
}
