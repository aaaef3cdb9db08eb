/*
 * Groups several unrelated zero-argument callbacks into one class. The constructor's kind number
 * picks the body that invoke runs, and owner and source carry that body's inputs, cast to whatever
 * the body expects. Most kinds resolve a ViewModelProvider.Factory: they force a Lazy held in
 * source and, if that gives no factory, use the owning fragment's default factory. The other kinds
 * check a sheet value before a launch call, pass a new entry to a list helper when a value
 * changes, unregister accessibility listeners, and write a converted number into snapshot state.
 * invoke never reassigns the three constructor values, so each call reads owner and source afresh.
 */
package app.ui.compose

import A0.N3_2
import androidx.compose.material3.SheetValue
import A0.S2_2
import A0.Y1_2
import A0.h4_2
import A0.n4_2
import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.measure.MeasureFragment
import com.jalrezo.masterapp.DeviceBlacklistedFragment
import com.jalrezo.masterapp.ScanBarcodeFragment
import com.jalrezo.masterapp.ads.Dma35AdFragment
import com.jalrezo.masterapp.debug.logs.views.LogsFragment
import com.jalrezo.masterapp.debug.register_device.DebugRegisterDeviceFragment
import com.jalrezo.masterapp.debug.subscription.VelneTecFragment
import com.jalrezo.masterapp.measurement.views.ConnectFragment
import com.jalrezo.masterapp.measurement.views.MeasurementUnitDialogFragment
import com.jalrezo.masterapp.onboarding.OnboardingAppCardFragment
import com.jalrezo.masterapp.onboarding.OnboardingFragment
import com.jalrezo.masterapp.onboarding.WelcomeFragment
import com.jalrezo.masterapp.projects.BatchesFragment
import com.jalrezo.masterapp.projects.lanralia.LanraLiaFragment
import com.jalrezo.masterapp.projects.lanralia.detail.ABVRecordingFragment
import com.jalrezo.masterapp.projects.add.AddBatchFragment
import com.jalrezo.masterapp.projects.add.AddBatchRootFragment
import com.jalrezo.masterapp.projects.add_value.AddValueFragment
import com.jalrezo.masterapp.settings.views.ContactSupportFragment
import com.jalrezo.masterapp.settings.views.SettingsFragment
import com.jalrezo.masterapp.styles.ChooseStyleFragment
import com.jalrezo.masterapp.styles.ChooseStyleGroupFragment
import com.jalrezo.masterapp.styles.ChooseStyleIconFragment
import com.jalrezo.masterapp.styles.StyleDetailFragment
import com.jalrezo.masterapp.styles.StylesRootFragment
import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvFragment
import kotlin.collections.r_2
import kotlin.jvm.internal.Lambda
import Mb.G_2
import kotlinx.coroutines.internal.ContextScope

/**
 * Shared function object; [kind] selects which body [invoke] runs.
 */
class ViewModelFactoryLambda(
    val kind: Int,
    val owner: Any?,
    val source: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Callers must pair kind with an owner and source of the types its branch casts to; a mismatch
     * fails with ClassCastException at the first cast that runs. Kinds 0 to 28 have their own
     * branches, and any other value, such as -1 or 29, ends in the AddValueFragment factory
     * branch.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // state.c.d is invoked with SheetValue.PartiallyExpanded, and its result must be a
                // Boolean or the cast throws before any launch.
                val state = owner as N3_2
                // The result of the state check only decides whether BuildersKt.launch is called. The branch
                // returns true either way.
                if ((state.c.d.invoke(SheetValue.PartiallyExpanded) as Boolean)) {
                    G_2.y(
                        source as ContextScope,
                        null,
                        null,
                        S2_2(state, null),
                        3
                    )
                }
                // Because true comes back in both cases, a caller cannot use the result to learn
                // whether the launch ran.
                return true
            }

            1 -> {
                val element = source as Y1_2
                val value = element.a
                val newValue = owner as n4_2
                // Work happens only when the owner value is not equal to element.a; equal values
                // return Unit with nothing touched. element.a is not reassigned here, so a later
                // call with the same owner value runs the list update again.
                if (newValue != value) {
                    val list = element.b
                    r_2.T(h4_2(newValue, 1), list)
                    val answerChangeObject = element.c
                    // element.c may be null, and then the list update still happens but no
                    // invalidate call is made.
                    answerChangeObject?.invalidate()
                    return Unit
                }
                return Unit
            }

            // Reading value runs the Lazy's initializer on the first call. If the result
            // implements HasDefaultViewModelProviderFactory, its factory is returned. For any
            // other object, or null, the Elvis operator falls back to the factory of the owner,
            // cast to ConnectFragment.
            2 -> return (source as Lazy<*>).value.let { page ->
                (page as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: (owner as ConnectFragment).defaultViewModelProviderFactory

            3 -> return (source as Lazy<*>).value.let { page ->
                (page as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: (owner as MeasureFragment).defaultViewModelProviderFactory

            4 -> return (source as Lazy<*>).value.let { page ->
                (page as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: (owner as MeasurementUnitDialogFragment).defaultViewModelProviderFactory

            5 -> return (source as Lazy<*>).value.let { page ->
                (page as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: (owner as ContactSupportFragment).defaultViewModelProviderFactory

            6 -> return (source as Lazy<*>).value.let { page ->
                (page as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: (owner as SettingsFragment).defaultViewModelProviderFactory

            // Unregisters listeners from the AccessibilityManager held in source. owner is itself
            // passed as the accessibility state listener, and its b and c fields hold optional
            // further listeners that are removed in turn.
            7 -> {
                val listener = owner as B0.T_2
                val accessibilityManager = source as AccessibilityManager
                accessibilityManager.removeAccessibilityStateChangeListener(listener)
                val touchExplorationListener = listener.b
                // A null b skips the touch exploration removal, so no null listener is handed to
                // the manager.
                if (touchExplorationListener != null) {
                    accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationListener)
                }
                // The c listener is removed only on API level 33 or higher, by passing it through
                // B0.O_2.i into B0.P_2.b. On older devices c is left alone even when it is set.
                if (Build.VERSION.SDK_INT >= 33) {
                    val api33Listener = listener.c
                    if (api33Listener != null) {
                        B0.P_2.b(accessibilityManager, B0.O_2.i(api33Listener))
                    }
                }
                return Unit
            }

            // converter comes from state.d() and maps the source object to a number. The source
            // object itself is later passed to state.g whatever the conversion gives.
            8 -> {
                val state = owner as B0.x
                val holder = state.n
                val converter = state.d()
                val target = source
                val value = converter.d(target)
                // A NaN result skips the snapshot writes. For example, if d returns 0.5,
                // holder.a.j gets 0.5, holder.a.k is reset to 0.0 and state.h(null) runs, all
                // before state.g(target). With NaN, only state.g(target) runs.
                if (!value.isNaN()) {
                    val snapshotState = holder.a
                    snapshotState.j.g(value)
                    snapshotState.k.g(0.0f)
                    state.h(null)
                }
                state.g(target)
                return Unit
            }

            // Kinds 9 through 28 repeat the same lookup, first through the Lazy and then through
            // the owner. Only the fragment type in the fallback cast changes, so a wrong owner
            // type fails only when the Lazy's value lacks its own factory.
            9 -> return (source as Lazy<*>).value.let { page ->
                (page as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: (owner as OnboardingAppCardFragment).defaultViewModelProviderFactory

            10 -> return (source as Lazy<*>).value.let { page ->
                (page as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: (owner as OnboardingFragment).defaultViewModelProviderFactory

            11 -> return (source as Lazy<*>).value.let { page ->
                (page as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: (owner as WelcomeFragment).defaultViewModelProviderFactory

            12 -> return (source as Lazy<*>).value.let { page ->
                (page as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: (owner as ChooseStyleFragment).defaultViewModelProviderFactory

            13 -> return (source as Lazy<*>).value.let { page ->
                (page as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: (owner as ChooseStyleGroupFragment).defaultViewModelProviderFactory

            14 -> return (source as Lazy<*>).value.let { page ->
                (page as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: (owner as ChooseStyleIconFragment).defaultViewModelProviderFactory

            15 -> return (source as Lazy<*>).value.let { page ->
                (page as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: (owner as StyleDetailFragment).defaultViewModelProviderFactory

            16 -> return (source as Lazy<*>).value.let { page ->
                (page as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: (owner as StylesRootFragment).defaultViewModelProviderFactory

            // The Lazy is forced before the owner is examined, so any side effects of its
            // initializer happen even when the owner's factory is the one returned.
            17 -> return (source as Lazy<*>).value.let { page ->
                (page as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: (owner as BatchesFragment).defaultViewModelProviderFactory

            18 -> return (source as Lazy<*>).value.let { page ->
                (page as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: (owner as LogsFragment).defaultViewModelProviderFactory

            19 -> return (source as Lazy<*>).value.let { page ->
                (page as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: (owner as LanraLiaFragment).defaultViewModelProviderFactory

            20 -> return (source as Lazy<*>).value.let { page ->
                (page as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: (owner as DebugRegisterDeviceFragment).defaultViewModelProviderFactory

            21 -> return (source as Lazy<*>).value.let { page ->
                (page as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: (owner as ABVRecordingFragment).defaultViewModelProviderFactory

            22 -> return (source as Lazy<*>).value.let { page ->
                (page as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: (owner as DeviceBlacklistedFragment).defaultViewModelProviderFactory

            23 -> return (source as Lazy<*>).value.let { page ->
                (page as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: (owner as ScanBarcodeFragment).defaultViewModelProviderFactory

            24 -> return (source as Lazy<*>).value.let { page ->
                (page as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: (owner as VelneTecFragment).defaultViewModelProviderFactory

            25 -> return (source as Lazy<*>).value.let { page ->
                (page as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: (owner as AddBatchFragment).defaultViewModelProviderFactory

            26 -> return (source as Lazy<*>).value.let { page ->
                (page as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: (owner as AddBatchRootFragment).defaultViewModelProviderFactory

            27 -> return (source as Lazy<*>).value.let { page ->
                (page as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: (owner as ToolBeerAbvFragment).defaultViewModelProviderFactory

            // This is the last numbered branch. The else branch after it gives every unlisted kind
            // the same lookup, with AddValueFragment as the fallback cast.
            28 -> return (source as Lazy<*>).value.let { page ->
                (page as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: (owner as Dma35AdFragment).defaultViewModelProviderFactory

            else -> return (source as Lazy<*>).value.let { page ->
                (page as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            } ?: (owner as AddValueFragment).defaultViewModelProviderFactory
        }
    }
}
