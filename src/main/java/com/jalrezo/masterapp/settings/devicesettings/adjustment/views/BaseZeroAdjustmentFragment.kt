package com.jalrezo.masterapp.settings.devicesettings.adjustment.views

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.mvi.BaseViewModel
import app.di.TalvaLioFragmentInjectorHolder
import app.ble.device.BleDevice
import app.ui.base.BaseViewModelFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.Preconditions

/**
 * The Hilt base of the zero adjustment screens (one component, a wrapped context, one injection);
 * the screen names its device by getTitle() and is told of its state in onStateChanged.
 */
abstract class BaseZeroAdjustmentFragment<V : ViewDataBinding, VM : BaseViewModel> :
    BaseViewModelFragment<V, VM>(), GeneratedComponentManagerHolder {

    /** The address of the device to adjust. */
    abstract fun getTitle(): String

    abstract fun onStateChanged(state: BleDevice?)

    override fun getKey(): String = getTitle()

    override fun handleEvent(bleDevice: BleDevice?) = onStateChanged(bleDevice)

    /** Sends the zero adjustment to the device; its result arrives as zeroAdjustmentState. */
    fun startZeroAdjustment() {
        deviceViewModel.findDeviceByAddress(getTitle())?.let { deviceViewModel.setZeroAdjustment2(it) }
    }

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var componentContext: ContextWrapper? = null
    private var contextReady = false
    private var injected = false

    override fun componentManager(): FragmentComponentManager =
        componentManager ?: synchronized(componentLock) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun getContext(): Context? {
        if (super.getContext() == null && !contextReady) return null
        ensureComponentContext()
        return componentContext
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentContext()
        inject()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        ensureComponentContext()
        inject()
    }

    private fun inject() {
        if (injected) return
        injected = true
        // The component has no members to inject; only the types are checked.
        generatedComponent() as TalvaLioFragmentInjectorHolder
        this as ZeroAdjustmentEasyDensFragment
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    private fun ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
