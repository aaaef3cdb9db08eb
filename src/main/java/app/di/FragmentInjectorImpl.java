/*
 * Fragment-level component that answers the inject and entry-point calls of many fragment types.
 * It keeps the app-wide AppComponent and the activity-level ViewModelComponent it was created
 * with. Injection methods pull dependencies from the app component's providers and write them into
 * fragment fields. View model factories come from the activity component. Of the inject methods
 * given here, only the archived-projects one sets a field; the others take their fragment and
 * leave it as it is.
 */
package app.di;

import app.abv.AbvCalculationFragmentInjector;
import app.addbatch.AddBatchFragmentInjector;
import app.archive.ArchiveFragmentInjector;
import app.batch.BatchEditFragmentInjector;
import app.batch.BatchFragmentInjector;
import app.batch.PreferenceFirebaseContinuation;
import app.batches.BatchesFragmentInjector;
import app.batchlist.BatchListFragmentInjector;
import app.cyvizo.CyviZoInjector;
import app.chooseproject.ChooseProjectInjector;
import app.pelvirex.nav.PelviRexFragmentInjector;
import app.connection.ConnectionFragmentInjector;
import app.connectivity.ConnectivityFragmentInjector;
import app.connectivity.ConnectivitySetupFragmentInjector;
import app.converter.ConverterFragmentInjector;
import app.debug.trigger.TriggerFragmentInjector;
import app.velnetec.SubscriptionFragmentInjector;
import app.device.DeviceFragmentInjector;
import app.torsania.DiagnosisFragmentInjector;
import app.devices.DeviceDetailsFragmentInjector;
import app.devices.DeviceListFragmentInjector;
import app.devices.DeviceSetupFragmentInjector;
import app.devices.ui.DevicesUiFragmentInjector;
import app.devices3.DeviceFirmwareFragmentInjector;
import app.devices3.DeviceInfoFragmentInjector;
import app.devices3.DeviceNameFragmentInjector;
import app.devices3.DeviceSettingsComponent;
import app.fragment.ContentFragmentInjector;
import app.home.HomeFragmentInjector;
import app.iap.ui.PurchaseFragmentInjector;
import app.logging.LoggingFragmentInjector;
import app.main.MainFragmentInjector;
import app.measure.MeasureFragmentInjector;
import app.measure.MeasureResultFragmentInjector;
import app.measure.MeasureSetupFragmentInjector;
import app.measure.viewmodel.MeasurementEditFragmentInjector;
import app.measure.viewmodel.MeasurementFragmentInjector;
import app.measurement.abv.AbvFragmentInjector;
import app.measurement.abv.AbvHistoryFragmentInjector;
import app.measurement.abv.AbvResultFragmentInjector;
import app.measurement.abv.AbvSettingsFragmentInjector;
import app.projectdetail.ProjectDetailFragmentInjector;
import app.projects.ProjectsFragmentInjector;
import app.projects.alcohol.AlcoholFragmentInjector;
import app.recipe.RecipeFragmentInjector;
import app.recording.RecordingFragmentInjector;
import app.settings.SettingsDetailFragmentInjector;
import app.settings.SettingsListFragmentInjector;
import app.settings.about.AboutFragmentInjector;
import app.settings.standby.StandbyFragmentInjector;
import app.settings.unitdialog.UnitDialogFragmentInjector;
import app.settings.unitdialog.UnitListFragmentInjector;
import app.settings.unitdialog.UnitSelectionFragmentInjector;
import app.settings2.SettingsFragmentInjector;
import app.styles.navigation.StyleDetailFragmentInjector;
import app.styles.navigation.StyleEditFragmentInjector;
import app.styles.navigation.StylesFragmentInjector;
import app.tools.beerabv.BeerAbvFragmentInjector;
import app.tools.brixacid.BrixAcidFragmentInjector;
import app.tools.brixcuttingoil.BrixCuttingOilFragmentInjector;
import app.tools.calculator.CalculatorFragmentInjector;
import app.tools.freezingpoint.FreezingPointFragmentInjector;
import app.tools.refractometer.RefractometerFragmentInjector;
import app.tools.residualsugar.ResidualSugarFragmentInjector;
import app.tools.result.ResultFragmentInjector;
import app.calnotor.CalnoTorInjector;
import app.ui.devices.DevicesFragmentInjector;
import app.ui.wine.WineFragmentInjector;
import app.units.ui.UnitsFragmentInjector;
import app.update.UpdateFragmentInjector;

import com.jalrezo.masterapp.account.AccountFragmentCallbacks;
import com.jalrezo.masterapp.account.ManageAccountInjector;
import com.jalrezo.masterapp.account.RegisteredDevicesFragment;
import com.jalrezo.masterapp.account.RegisteredDevicesInjector;
import com.jalrezo.masterapp.account.SetAvatarComponent;
import com.jalrezo.masterapp.account.SignUpFragmentCallbacks;
import com.jalrezo.masterapp.projects.recordings.RecordingsFragment;
import com.jalrezo.masterapp.projects.recordings.RecordingsFragmentComponent;
import com.jalrezo.masterapp.projects.recordings.RecordingsFragmentInjector;
import analytics.SettingsRepository;
import com.jalrezo.masterapp.projects.archive.ArchivedProjectsFragment;
import com.jalrezo.masterapp.recipes.RecipesFragment;
import com.jalrezo.masterapp.recipes.RecipesFragmentInjector;
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragment;
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragmentInjector;

import debugfragment.DebugFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.components.FragmentComponent;

import logs.LogsFragmentInjector;

import tds.extract.ui.ExtractFragmentInjector;

import tools.beercolor.BeerColorFragmentInjector;

/**
 * Every fragment type whose injector interface appears in this list can be handed to the same
 * instance. FragmentEntryPoint and GeneratedComponent let Hilt use this object both as a fragment
 * component and as the entry point for fragment view model factories.
 */
public final class FragmentInjectorImpl implements ManageAccountInjector, RegisteredDevicesInjector, SetAvatarComponent,
        AccountFragmentCallbacks, SignUpFragmentCallbacks, com.jalrezo.masterapp.account.LoginPasswordInjector, LoggingFragmentInjector, DevicesFragmentInjector,
        HomeFragmentInjector, TriggerFragmentInjector, DeviceFragmentInjector, SubscriptionFragmentInjector,
        LogsFragmentInjector, ConnectionFragmentInjector, DebugFragmentInjector, FragmentComponent,
        DeviceListFragmentInjector, DeviceDetailsFragmentInjector, DeviceSetupFragmentInjector,
        DevicesUiFragmentInjector, PurchaseFragmentInjector, AbvFragmentInjector, AbvResultFragmentInjector,
        AbvSettingsFragmentInjector, AbvHistoryFragmentInjector, MeasureFragmentInjector,
        MeasureResultFragmentInjector, MeasureSetupFragmentInjector, BatchesFragmentInjector,
        BatchListFragmentInjector, AbvCalculationFragmentInjector, AddBatchFragmentInjector,
        MeasurementFragmentInjector, MeasurementEditFragmentInjector, AlcoholFragmentInjector,
        ArchiveFragmentInjector, ProjectsFragmentInjector, PelviRexFragmentInjector, com.jalrezo.masterapp.projects.recordings.PelviRexDialogFragment_GeneratedInjector, BatchFragmentInjector,
        BatchEditFragmentInjector, PreferenceFirebaseContinuation, ProjectDetailFragmentInjector,
        RecordingsFragmentComponent, RecordingsFragmentInjector, RecordingFragmentInjector, RecipesFragmentInjector,
        RecipeFragmentInjector, RecipeDetailFragmentInjector, AboutFragmentInjector, WineFragmentInjector,
        MainFragmentInjector, ContentFragmentInjector, ConverterFragmentInjector, TalvaLioFragmentInjectorHolder,
        ChooseProjectInjector, SettingsFragmentInjector, app.settings.ContactSupportInjector, StandbyFragmentInjector, DiagnosisFragmentInjector,
        CalnoTorInjector, UpdateFragmentInjector, DeviceInfoFragmentInjector, DeviceNameFragmentInjector,
        DeviceSettingsComponent, DeviceFirmwareFragmentInjector, UnitsFragmentInjector, ConnectivityFragmentInjector,
        ConnectivitySetupFragmentInjector, UnitDialogFragmentInjector, UnitListFragmentInjector,
        UnitSelectionFragmentInjector, SettingsListFragmentInjector, SettingsDetailFragmentInjector,
        StylesFragmentInjector, StyleDetailFragmentInjector, StyleEditFragmentInjector, BeerAbvFragmentInjector,
        BeerColorFragmentInjector, CalculatorFragmentInjector, BrixCuttingOilFragmentInjector, CyviZoInjector,
        FreezingPointFragmentInjector, RefractometerFragmentInjector, ResidualSugarFragmentInjector,
        BrixAcidFragmentInjector,
        ExtractFragmentInjector, ResultFragmentInjector, FragmentEntryPoint, GeneratedComponent {

    // App-wide component. Its providers, such as dataStoreRepositoryProvider, are read on every
    // injection call rather than cached here.
    public final AppComponent component;
    // Activity-level component this fragment component sits under; it builds the view model
    // factory handed to fragments.
    public final ViewModelComponent activityComponent;

    // Both components are needed: a null app component fails at injection, and a null activity
    // component fails at factory lookup.
    public FragmentInjectorImpl(AppComponent applicationComponent, ViewModelComponent viewModelComponent) {
        this.component = applicationComponent;
        this.activityComponent = viewModelComponent;
    }

    // Nothing is injected into RecipeDetailFragment; the method exists to satisfy its injector
    // interface.
    @Override
    public final void injectRecipeDetailFragment(RecipeDetailFragment fragment) {
    }

    // Empty as well: RecipesFragment receives no fields from this component.
    @Override
    public final void injectRecipesFragment(RecipesFragment fragment) {
    }

    // RecordingsFragment gets no injected fields; the call returns without touching the fragment.
    @Override
    public final void injectRecordingsFragment(RecordingsFragment fragment) {
    }

    // No-op for RegisteredDevicesFragment; the fragment is left unchanged.
    @Override
    public final void injectRegisteredDevicesFragment(RegisteredDevicesFragment fragment) {
    }

    @Override
    public final void injectArchivedProjectsFragment(ArchivedProjectsFragment fragment) {
        // The provider decides whether each call gets the same repository or a new one. The cast
        // expects a SettingsRepository; any other type fails here with ClassCastException during
        // injection.
        fragment.dataStoreRepository = (SettingsRepository) this.component.dataStoreRepositoryProvider.get();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Defers to the activity component, whose method builds a new factory on each call from a
        // freshly built view model key map and a new view model builder. Fragments therefore see
        // the same view model keys as their activity.
        return this.activityComponent.getHiltInternalFactoryFactory();
    }
}
