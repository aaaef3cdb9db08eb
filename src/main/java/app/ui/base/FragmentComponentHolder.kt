package app.ui.base

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions

/**
 * The Hilt side of the fragment bases (HiltBindingFragment, HiltDeviceFragment, HiltComposeFragment,
 * HiltComposeActionBarFragment, HiltToolScreen through BaseViewModelFragment2's hooks; HiltBottomSheetFragment):
 * one component a fragment, a wrapped context, and one injection on attach, which hands the component to [inject].
 */
class FragmentComponentHolder(private val fragment: Fragment, private val inject: (Any) -> Unit) {

    @Volatile
    private var manager: FragmentComponentManager? = null
    private val lock = Any()
    private var componentContext: ContextWrapper? = null
    private var contextReady = false
    private var injected = false

    /** Created on first use; the volatile field and the lock make it one instance. */
    val componentManager: FragmentComponentManager
        get() = manager ?: synchronized(lock) {
            manager ?: FragmentComponentManager(fragment).also { manager = it }
        }

    /** The fragment's context: null while detached (unless the context fix is off), else the wrapper. */
    fun context(hostContext: Context?): Context? {
        if (hostContext == null && !contextReady) return null
        ensureComponentContext(hostContext)
        return componentContext
    }

    /** Runs after each onAttach overload; either may come first, and the injection runs once. */
    fun attach(hostContext: Context?, activity: Activity? = null) {
        Preconditions.checkState(
            activity == null || componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        ensureComponentContext(hostContext)
        if (injected) return
        injected = true
        inject(componentManager.generatedComponent())
    }

    /** The Hilt view-model factory, with the fragment's own factory underneath. */
    fun factory(default: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment, default)

    /** Views inflated by the fragment get the component wrapper as their context. */
    fun inflater(inflater: LayoutInflater): LayoutInflater =
        inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, fragment))

    /** The wrapper and the readiness flag are fixed on first use. */
    private fun ensureComponentContext(hostContext: Context?) {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(hostContext, fragment)
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(hostContext)
        }
    }
}
