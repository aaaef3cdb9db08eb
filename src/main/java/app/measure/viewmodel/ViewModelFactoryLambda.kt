/*
 * Acts as one zero-argument callback whose behaviour is chosen by the integer kind, so many call
 * sites can share a single class. For most kinds, invoke reads the Lazy held in owner; the lazy
 * value is first computed on that call, not at construction. If that value offers a default
 * factory, it is returned; otherwise the fragment held in target supplies its own. Kinds 24 and 26
 * instead pass owner, as a BackStackEntry, on to the object in target and return Unit. The
 * secondary constructor always yields kind 24.
 */
package app.measure.viewmodel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.base.SwipeableInfoCardsFragment
import app.ui.chart.BackStackEntry
import app.ui.chart.SelectionListener
import app.ui.devices.DeviceGroupHostFragment
import app.ui.chart.SelectionHandler
import com.jalrezo.masterapp.base.views.BaseWebViewFragment
import com.jalrezo.masterapp.debug.trigger_error.views.TriggerErrorFragment
import com.jalrezo.masterapp.debug.trigger_warning.views.CalnoTorFragment
import com.jalrezo.masterapp.debug.views.DebugFragment
import com.jalrezo.masterapp.devices.InstrumentMeasurementsFragment
import com.jalrezo.masterapp.devices.ui.add.AddDeviceFragment
import com.jalrezo.masterapp.devices.ui.add.AddDeviceRootFragment
import com.jalrezo.masterapp.devices.ui.add.ConnectInstrumentsCompletionFragment
import com.jalrezo.masterapp.projects.add_value.EditRecordingFragment
import com.jalrezo.masterapp.projects.alcoholcorrection.ProjectAlcoholCorrectionFragment
import com.jalrezo.masterapp.projects.archive.ArchivedProjectsFragment
import com.jalrezo.masterapp.projects.chooseproject.ChooseProjectFragment
import com.jalrezo.masterapp.projects.pelvirex.PelviRexFragment
import com.jalrezo.masterapp.projects.choosestyle.ChooseZenvoNixIconFragment
import com.jalrezo.masterapp.projects.detail.BatchCompletedFragment
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import com.jalrezo.masterapp.projects.detail.BatchNotesFragment
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterFragment
import com.jalrezo.masterapp.tools.items.brix_acid.BrixAcidCorrectionFragment
import com.jalrezo.masterapp.tools.items.brix_to_cutting_oil.ToolBrixToCuttingOilFragment
import com.jalrezo.masterapp.tools.items.brix_to_tds.ToolCyviZoFragment
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClFragment
import com.jalrezo.masterapp.tools.items.length_calculator.ToolLengthConversionFragment
import com.jalrezo.masterapp.tools.items.plato_to_sg.PlatoToSgConversionFragment
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionFragment
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarFragment

// Most kinds return the default ViewModel factory of the lazily resolved owner,
// falling back to the target fragment's own factory.
class ViewModelFactoryLambda(val kind: Int, val target: Any, val owner: Any) : Function0<Any?> {

    // The boolean argument is ignored.
    constructor(listener: SelectionListener, entry: BackStackEntry, flag: Boolean) : this(24, listener, entry)

    /**
     * Dispatch depends only on kind, so kind must match the runtime types of target and owner.
     * Every factory branch first casts owner to Lazy and then casts target to one fragment class.
     * A mismatch fails with ClassCastException only when invoke runs, not when the object is
     * built. Any kind missing from the list, including negative numbers and numbers above 28,
     * reaches the final else branch.
     */
    override fun invoke(): Any? = when (kind) {
        // The Lazy value may be null and passes the nullable cast unchanged. A non-null value that
        // is not a ViewModelStoreOwner throws. A ViewModelStoreOwner without
        // HasDefaultViewModelProviderFactory becomes null through the safe cast. In both null
        // cases the elvis operator uses the factory of target.
        0 -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as EditRecordingFragment).defaultViewModelProviderFactory
        1 -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as ToolBeerColorConverterFragment).defaultViewModelProviderFactory
        2 -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as DeviceGroupHostFragment).defaultViewModelProviderFactory
        3 -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as TriggerErrorFragment).defaultViewModelProviderFactory
        4 -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as ProjectAlcoholCorrectionFragment).defaultViewModelProviderFactory
        // Example: if owner's lazy value is null, this branch returns (target as
        // BrixAcidCorrectionFragment).defaultViewModelProviderFactory. If the value is an owner
        // with a default factory, target is never cast, so target's type is not checked on that
        // path.
        5 -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as BrixAcidCorrectionFragment).defaultViewModelProviderFactory
        6 -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as ArchivedProjectsFragment).defaultViewModelProviderFactory
        7 -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as ToolBrixToCuttingOilFragment).defaultViewModelProviderFactory
        8 -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as CalnoTorFragment).defaultViewModelProviderFactory
        9 -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as ChooseProjectFragment).defaultViewModelProviderFactory
        10 -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as ToolCyviZoFragment).defaultViewModelProviderFactory
        11 -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as PelviRexFragment).defaultViewModelProviderFactory
        12 -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as FreezingPointNaClFragment).defaultViewModelProviderFactory
        // Here the fallback cast is to a base class, so any subclass of BaseWebViewFragment is
        // accepted as target.
        13 -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as BaseWebViewFragment).defaultViewModelProviderFactory
        14 -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as SwipeableInfoCardsFragment).defaultViewModelProviderFactory
        15 -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as DebugFragment).defaultViewModelProviderFactory
        16 -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as ChooseZenvoNixIconFragment).defaultViewModelProviderFactory
        17 -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as ToolLengthConversionFragment).defaultViewModelProviderFactory
        18 -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as InstrumentMeasurementsFragment).defaultViewModelProviderFactory
        19 -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as PlatoToSgConversionFragment).defaultViewModelProviderFactory
        20 -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as BatchCompletedFragment).defaultViewModelProviderFactory
        21 -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as BatchDetailFragment).defaultViewModelProviderFactory
        22 -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as BatchNotesFragment).defaultViewModelProviderFactory
        23 -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as ToolRefractometerBrixCorrectionFragment).defaultViewModelProviderFactory
        // Kind 24 is the one the secondary constructor builds: target is the listener and owner is
        // the entry. Owner is not a Lazy here, so the factory cast used by the other branches
        // would fail for this kind.
        24 -> {
            (target as SelectionListener).onEntrySelected(owner as BackStackEntry)
            // Unit is returned explicitly so this branch still gives a value; the callback result
            // is Unit rather than a factory.
            Unit
        }
        // The kinds in this when are not grouped by behaviour: factory branches continue after 24,
        // so renumbering needs care at every call site that passes these numbers.
        25 -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as ToolResidualSugarFragment).defaultViewModelProviderFactory
        // Like 24, this branch forwards a BackStackEntry, but to a SelectionHandler, and always
        // passes false as the second argument. No constructor here creates kind 26, so callers use
        // the primary constructor with kind 26.
        26 -> {
            (target as SelectionHandler).select(owner as BackStackEntry, false)
            // As in kind 24, Unit is returned so the branch still produces a value of the declared
            // Any? type.
            Unit
        }
        27 -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as AddDeviceFragment).defaultViewModelProviderFactory
        // The else branch just after this one catches every other kind. Adding a new kind
        // therefore needs its own branch, or it will silently be treated as
        // ConnectInstrumentsCompletionFragment and fail on the cast if target has a different
        // type.
        28 -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as AddDeviceRootFragment).defaultViewModelProviderFactory
        else -> ((owner as Lazy<*>).value as ViewModelStoreOwner? as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (target as ConnectInstrumentsCompletionFragment).defaultViewModelProviderFactory
    }
}
