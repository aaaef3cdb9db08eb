/*
 * Resolves one value per kind from source, mostly for view model and navigation setup. Most kinds
 * invoke another function object and cast its result to ViewModelStoreOwner. Kinds 4, 17, 21 and
 * 28 do the same with a nested instance of this class, so the whole chain of these objects is
 * evaluated on each call. Kinds 3, 16, 20 and 27 return source itself as a fragment type. Kind 5
 * passes invalidated scopes to their maps' callbacks, kind 6 returns a Boolean, and kind 25 builds
 * an M_2 controller for a NavHostFragment and wires it to saved state.
 */
package soltenix

import O0.C_2
import O0.D_2
import O1.v_2
import P2.A_2
import P2.M_2
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import R2.j_2
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.R
import app.batch.BatchNotesFragmentProvider
import app.batch.FragmentArgumentProvider
import app.batch.FragmentSourceLambda
import com.jalrezo.masterapp.devices.ui.add.AddDeviceRootFragment
import com.jalrezo.masterapp.devices.ui.add.SelectTrackingDeviceTypeFragment
import com.jalrezo.masterapp.tools.items.plato_to_sg.PlatoToSgConversionFragment
import com.jalrezo.masterapp.tools.items.temperature_calculator.TemperatureConversionFragment
import app.devices.CompletionFragmentProvider
import app.devices.ConnectInstrumentsFragmentProvider
import app.devices.ViewModelSourceLambda
import dialogholders.DialogHolder
import fragmentaccessors.FragmentAccessor
import instrumentAssociationUi.RootFragmentAccessor
import app.devices.ui.FragmentArgumentsLambda
import app.tools.residualsugar.FragmentLookup
import app.di.FragmentProviderLambda
import tds.extract.ui.FragmentStoreSupplier
import instrumentproviders.InstrumentProviderLambda
import q1.L_2
import zalranex.ZalraNexFragmentAccessor

/**
 * kind picks the branch, and source must have that branch's type or its cast throws
 * ClassCastException. Kinds not listed, 29 and above included, treat source as
 * ZalraNexFragmentAccessor.
 */
class ToolNavigationProviderLambda(val source: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Each provider's result must be a ViewModelStoreOwner, or this cast throws.
                return (source as FragmentProviderLambda).invoke() as ViewModelStoreOwner
            }
            1 -> {
                // The holder's d must be set before this kind runs. A null d throws
                // IllegalArgumentException, and saver.e is then never called.
                val holder = source as N0.c_2
                val saver = holder.a
                val value = holder.d ?: throw IllegalArgumentException("Value should be initialized")
                return saver.e(holder, value)
            }
            2 -> {
                return (source as InstrumentProviderLambda).invoke() as ViewModelStoreOwner
            }
            3 -> {
                return source as PlatoToSgConversionFragment
            }
            4 -> {
                // The nested instance runs its own kind, so the result depends on how that
                // instance was built, and that result must also be a ViewModelStoreOwner.
                return (source as ToolNavigationProviderLambda).invoke() as ViewModelStoreOwner
            }
            5 -> {
                // Notify every observed scope map of its invalidated scopes until no changes are left
                do {
                    val observer = source as D_2
                    // The lock on observer.f keeps other threads holding the same lock out of this
                    // scan. Inside the lock, flag c makes a nested call on the same thread skip
                    // the pass instead of scanning again.
                    synchronized(observer.f) {
                        if (!observer.c) {
                            observer.c = true
                            try {
                                val scopeMaps = observer.f
                                val size = scopeMaps.c
                                // The inner do-while reads content[0] before it tests i, so this
                                // check keeps an empty collection from being indexed.
                                if (size > 0) {
                                    val content = scopeMaps.a
                                    var i = 0
                                    do {
                                        val scopeMap = content[i] as C_2
                                        val invalidated = scopeMap.g
                                        val elements = invalidated.b
                                        val metadata = invalidated.a
                                        // metadata holds one Long for each group of 8 slots.
                                        // lastGroup is metadata.size - 2, and with fewer than two
                                        // words it becomes negative, so the scan is skipped.
                                        val lastGroup = metadata.size - 2
                                        if (lastGroup >= 0) {
                                            var group = 0
                                            while (true) {
                                                var word = metadata[group]
                                                // Skip groups whose slots are all empty or deleted
                                                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                                    // slots is 8 for each group before lastGroup and 7
                                                    // for lastGroup itself. For example, with 3 metadata
                                                    // words lastGroup is 1. Group 0 gives (0 - 1).inv()
                                                    // = 0, and ushr 31 gives 0, so 8 slots. Group 1
                                                    // gives 0.inv() = -1, and ushr 31 gives 1, so 7
                                                    // slots.
                                                    val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                                    for (slot in 0 until slots) {
                                                        // The low byte of word belongs to the current slot,
                                                        // and only a slot whose byte is below 128 has its
                                                        // element, at index group * 8 + slot, passed to
                                                        // scopeMap.a. Shifting by 8 then brings the next
                                                        // slot's byte down.
                                                        if ((word and 0xffL) < 128L) {
                                                            val element = elements[(group shl 3) + slot]
                                                            scopeMap.a.invoke(element)
                                                        }
                                                        word = word shr 8
                                                    }
                                                    // Only lastGroup has fewer than 8 slots, so a short
                                                    // group ends the scan here.
                                                    if (slots != 8) {
                                                        break
                                                    }
                                                }
                                                // This check also ends the scan when lastGroup was
                                                // skipped by the group test above, because the
                                                // short-group break never ran in that case.
                                                if (group == lastGroup) {
                                                    break
                                                }
                                                ++group
                                            }
                                        }
                                        // Called once for each scope map, after its elements have
                                        // been handed to scopeMap.a.
                                        invalidated.b()
                                        ++i
                                    } while (i < size)
                                }
                            } finally {
                                // Resetting c in finally lets later passes run even if a callback
                                // threw.
                                observer.c = false
                            }
                        }
                    }
                } while (D_2.a(source as D_2))
                return Unit
            }
            6 -> {
                val popup = source as v_2
                val coordinates = v_2.i(popup)
                // Returns true only when v_2.i returns coordinates whose g() is true and the popup
                // already has a content size. Every other case returns false.
                return (if (coordinates == null || !coordinates.g()) null else coordinates) != null && popup.popupContentSize != null
            }
            7 -> {
                return (source as FragmentArgumentProvider).invoke() as ViewModelStoreOwner
            }
            8 -> {
                return (source as FragmentSourceLambda).invoke() as ViewModelStoreOwner
            }
            9 -> {
                return (source as BatchNotesFragmentProvider).invoke() as ViewModelStoreOwner
            }
            10 -> {
                return (source as DialogHolder).invoke() as ViewModelStoreOwner
            }
            11 -> {
                val navController = source as M_2
                return NavInflater(navController.a_4, navController.v)
            }
            12 -> {
                return A_2(source as String, null, null)
            }
            13 -> {
                return (source as FragmentLookup).invoke() as ViewModelStoreOwner
            }
            14 -> {
                return L_2.a(source as Context)
            }
            15 -> {
                return (source as ViewModelSourceLambda).invoke() as ViewModelStoreOwner
            }
            16 -> {
                return source as AddDeviceRootFragment
            }
            17 -> {
                return (source as ToolNavigationProviderLambda).invoke() as ViewModelStoreOwner
            }
            18 -> {
                return (source as CompletionFragmentProvider).invoke() as ViewModelStoreOwner
            }
            19 -> {
                return (source as ConnectInstrumentsFragmentProvider).invoke() as ViewModelStoreOwner
            }
            20 -> {
                return source as SelectTrackingDeviceTypeFragment
            }
            21 -> {
                return (source as ToolNavigationProviderLambda).invoke() as ViewModelStoreOwner
            }
            22 -> {
                return (source as FragmentAccessor).invoke() as ViewModelStoreOwner
            }
            23 -> {
                return (source as RootFragmentAccessor).invoke() as ViewModelStoreOwner
            }
            24 -> {
                return (source as FragmentStoreSupplier).invoke() as ViewModelStoreOwner
            }
            25 -> {
                val fragment = source as NavHostFragment
                // Fails before anything is built if the fragment is not attached, since it has no
                // context yet.
                val context = fragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navController = M_2(context)
                navController.C(fragment)
                val viewModelStore = fragment.viewModelStore
                navController.D(viewModelStore)
                // The dialog navigator is added before the fragment navigator, and both use the
                // fragment's child fragment manager.
                val dialogNavigator = androidx.navigation.fragment.DialogFragmentNavigator(fragment.requireContext(), fragment.childFragmentManager)
                val navigatorProvider: NavigatorProvider = navController.v
                navigatorProvider.a(dialogNavigator)
                val fragmentId = fragment.id
                // Fall back to the default container id when the host has no usable id
                val containerId = if (fragmentId == 0 || fragmentId == -1) R.id.nav_host_fragment_container else fragmentId
                navigatorProvider.a(FragmentNavigator(fragment.requireContext(), fragment.childFragmentManager, containerId))
                // Any controller state saved under this key is passed to navController.y before
                // j_2 is registered under the same key, so restoring happens before the provider
                // is in place.
                val savedState = fragment.savedStateRegistry.a("android-support-nav:fragment:navControllerState")
                if (savedState != null) {
                    navController.y(savedState)
                }
                fragment.savedStateRegistry.c("android-support-nav:fragment:navControllerState", j_2(navController, 0))
                // A graph id found in saved state replaces fragment.c, so after recreation that id
                // takes precedence over any earlier value.
                val graphState = fragment.savedStateRegistry.a("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    fragment.c = graphState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.savedStateRegistry.c("android-support-nav:fragment:graphId", j_2(fragment, 1))
                val graphId = fragment.c
                // The inflater is a Lazy, so it is created only if a branch below actually
                // inflates a graph.
                val navInflaterLazy = navController.C
                var startDestinationArgs: Bundle? = null
                // A nonzero graph id is inflated and passed to navController.B with no start
                // arguments. Only when it is 0 do the fragment arguments supply a graph id and the
                // start destination bundle. For example, with fragment.c = 0 and arguments holding
                // graph id 5, graph 5 is inflated with the bundle stored under
                // startDestinationArgs. If both ids are 0, no graph is set.
                if (graphId != 0) {
                    navController.B(navInflaterLazy.value.inflate(graphId), null)
                } else {
                    val arguments = fragment.getArguments()
                    var argumentGraphId = 0
                    if (arguments != null) {
                        argumentGraphId = arguments.getInt("android-support-nav:fragment:graphId")
                    }
                    if (arguments != null) {
                        startDestinationArgs = arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                    }
                    if (argumentGraphId != 0) {
                        navController.B(navInflaterLazy.value.inflate(argumentGraphId), startDestinationArgs)
                    }
                }
                return navController
            }
            26 -> {
                return (source as FragmentArgumentsLambda).invoke() as ViewModelStoreOwner
            }
            27 -> {
                return source as TemperatureConversionFragment
            }
            28 -> {
                return (source as ToolNavigationProviderLambda).invoke() as ViewModelStoreOwner
            }
        }
        // Reached for every kind without a branch above, including negative values.
        return (source as ZalraNexFragmentAccessor).invoke() as ViewModelStoreOwner
    }
}
