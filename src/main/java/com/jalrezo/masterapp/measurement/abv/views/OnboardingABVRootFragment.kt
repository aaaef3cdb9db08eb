package com.jalrezo.masterapp.measurement.abv.views

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.devices2.DeviceViewModel
import app.measurement.abv.OnboardingRootArgs
import app.mvi.BaseViewModel
import app.ui.base.NavigableDialogHostFragment
import measurement2.OnboardingViewModel
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class OnboardingABVRootFragment : NavigableDialogHostFragment<NoViewModel>() {

    override val layoutId: Int = AppResources.layout.fragment_navigable_dialog_host_fragment
    override val navGraphId: Int = AppResources.navigation.onboarding_abv
    override val startArgs: Bundle?
        get() = null
    private val navArgs: OnboardingRootArgs by navArgs()
    override val startDestinationId: Int
        get() = if (showStepFragment) {
            AppResources.id.abvOnboardingStepFragment
        } else {
            AppResources.id.abvOnboardingFragment
        }

    /**
     * A kind of 0 opens the intro screen; any other value opens the step screen directly.
     */
    private val showStepFragment: Boolean by lazy {
        navArgs.kind != 0
    }

    private val stepsViewModel: OnboardingViewModel by activityViewModels()
    private val onboardingViewModel: DeviceViewModel by activityViewModels()
    private val noViewModel: NoViewModel by viewModels()

    override val viewModel: BaseViewModel
        get() = noViewModel

    override fun onContentReady() {
        // The steps model is activity-scoped and outlives this fragment, so the list is cleared
        // first or re-entering would duplicate steps.
        stepsViewModel.steps.clear()
        stepsViewModel.steps.addAll(
            listOf(
                OnboardingViewModel.abvPrepareStep,
                OnboardingViewModel.abvPutSampleStep
            )
        )
        // The connect step only precedes the others when the flow starts at the intro screen.
        if (!showStepFragment) {
            // Gives three steps (connect, prepare, put sample) for the intro path, and two
            // otherwise.
            stepsViewModel.steps.add(0, OnboardingViewModel.abvConnectStep)
        }

        // The kind doubles as the starting step index.
        stepsViewModel.currentIndex = navArgs.kind
        // Called last so the start destination sees the filled step list.
        super.onContentReady()
    }
}
