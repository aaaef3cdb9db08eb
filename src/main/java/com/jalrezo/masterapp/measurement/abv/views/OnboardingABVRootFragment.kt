/*
 * Hosts the ABV onboarding navigation graph in a dialog and prepares the shared step list before
 * the base host takes over. The start screen and the list contents both depend on
 * showStepFragment, which is computed once, so they always agree. onContentReady rebuilds the list
 * in OnboardingViewModel, which the step screens index by position. It also copies the return
 * destination from the nav args, and only then calls the base implementation.
 */
package com.jalrezo.masterapp.measurement.abv.views

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavArgsLazy
import app.measurement.abv.AbvRootFragmentProvider
import app.devices2.DeviceViewModel
import app.measurement.abv.OnboardingRootArgs
import app.mvi.BaseViewModel
import app.ui.base.NavigableDialogHostFragment
import measurement2.OnboardingViewModel
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import dagger.hilt.android.AndroidEntryPoint

@Suppress("UNCHECKED_CAST")
@AndroidEntryPoint
internal class OnboardingABVRootFragment : NavigableDialogHostFragment<NoViewModel>() {

    override val layoutId: Int = AppResources.layout.fragment_navigable_dialog_host_fragment
    override val graphId: Int = AppResources.navigation.onboarding_abv
    /**
     * The start destination receives no arguments.
     */
    override val startArgs: Bundle?
        get() = null
    /**
     * Parsed on first access from the bundle the supplier returns.
     */
    private val navArgs: OnboardingRootArgs by NavArgsLazy(OnboardingRootArgs::class, AbvRootFragmentProvider(this, 6) as () -> Bundle)
    override val startDestinationId: Int
        get() = if (showStepFragment) {
            AppResources.id.abvOnboardingStepFragment
        } else {
            AppResources.id.abvOnboardingFragment
        }

    /**
     * With both instruments connected the step screen opens directly; otherwise the intro screen.
     */
    private val showStepFragment: Boolean by lazy {
        // Both lookups must find a device; if either group returns null, the flow starts at the
        // intro screen.
        onboardingViewModel.findDeviceByGroup(DeviceGroup.easydens) != null && onboardingViewModel.findDeviceByGroup(DeviceGroup.smartref) != null
    }

    private val stepsViewModel: OnboardingViewModel by ViewModelLazy(OnboardingViewModel::class, AbvRootFragmentProvider(this, 0) as () -> ViewModelStore, AbvRootFragmentProvider(this, 2) as () -> ViewModelProvider.Factory, AbvRootFragmentProvider(this, 1) as () -> CreationExtras)
    private val onboardingViewModel: DeviceViewModel by ViewModelLazy(DeviceViewModel::class, AbvRootFragmentProvider(this, 3) as () -> ViewModelStore, AbvRootFragmentProvider(this, 5) as () -> ViewModelProvider.Factory, AbvRootFragmentProvider(this, 4) as () -> CreationExtras)
    private val noViewModel: NoViewModel by viewModels()

    override val viewModel: NoViewModel
        get() = noViewModel

    override fun onContentReady() {
        // Clearing first keeps a repeated onContentReady from duplicating steps. A start at the
        // intro screen ends with [connect, prepare, put sample], three steps; a start at the step
        // screen ends with [prepare, put sample], two steps.
        stepsViewModel.steps.clear()
        stepsViewModel.steps.addAll(
            listOf(
                OnboardingViewModel.abvPrepareStep,
                OnboardingViewModel.abvPutSampleStep
            )
        )
        // The connect step only precedes the others when the flow starts at the intro screen.
        if (!showStepFragment) {
            // Index 0 puts the connect step first, shifting the others down by one.
            stepsViewModel.steps.add(0, OnboardingViewModel.abvConnectStep)
        }

        // The finished onboarding returns to the screen that opened it.
        stepsViewModel.targetId = navArgs.destination
        // The steps and the target are set before control passes to the base host.
        super.onContentReady()
    }
}
