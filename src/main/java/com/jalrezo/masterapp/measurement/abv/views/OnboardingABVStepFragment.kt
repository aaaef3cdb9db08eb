/*
 * Shows one ABV onboarding step, chosen by the index in its navigation arguments. setupUI first
 * binds the layout to OnboardingViewModel. It then looks up the step in that model's list and
 * copies the step, a counter text, the title, the description and the image into the fragment's
 * own OnboardingStepViewModel. Each assignment is followed by a property-change notification, so
 * the binding refreshes that field. Three views get AbvStepClickListener instances that carry the
 * fragment and indices 0 to 2.
 */
package com.jalrezo.masterapp.measurement.abv.views

import android.view.View
import androidx.fragment.app.viewModels
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavArgsLazy
import app.measurement.abv.AbvStepFragmentProvider
import app.measurement.abv.BaseStepFragment
import app.measurement.abv.StepArgs
import app.mvi.BaseViewModel
import androidx.core.content.ContextCompat as ContextDrawables
import app.feed.LogRepository
import app.measurement.abv.AbvStepClickListener
import app.ui.binding.ExtraView as OnboardingABVStepBinding
import app.ui.onboarding.OnboardingStepViewModel
import measurement2.OnboardingViewModel
import com.jalrezo.masterapp.AppResources
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
@AndroidEntryPoint
internal class OnboardingABVStepFragment :
    BaseStepFragment<OnboardingABVStepBinding, OnboardingStepViewModel>() {

    /**
     * Filled by Hilt; it must not be read before injection.
     */
    @Inject
    lateinit var logRepository: LogRepository

    private val navArgs: StepArgs by NavArgsLazy(StepArgs::class, AbvStepFragmentProvider(this, 3) as () -> Bundle)
    /**
     * A new instance for each step screen, unlike the step list, which comes through
     * ViewModelLazy.
     */
    val stepViewModel: OnboardingStepViewModel by viewModels()
    val stepsViewModel: OnboardingViewModel by ViewModelLazy(OnboardingViewModel::class, AbvStepFragmentProvider(this, 0) as () -> ViewModelStore, AbvStepFragmentProvider(this, 2) as () -> ViewModelProvider.Factory, AbvStepFragmentProvider(this, 1) as () -> CreationExtras)

    override val layoutId = AppResources.layout.fragment_onboarding_abv_step

    /**
     * The base class works with the per-step model.
     */
    override val viewModel: BaseViewModel
        get() = stepViewModel

    override fun setupUI(view: View) {
        // The layout gets the model that holds the step list before any step fields are set.
        binding.setMeasurement(stepsViewModel)

        val stepIndex = navArgs.stepIndex
        // An index at or beyond the list size skips all field updates, e.g. index 3 with three
        // steps; the click listeners below are still attached.
        if (stepsViewModel.steps.size > stepIndex) {
            val step = stepsViewModel.steps[stepIndex]
            val stepCount = stepsViewModel.steps.size
            val context = requireContext()
            // The numbers are the data binding ids of the changed properties.
            stepViewModel.step = step
            stepViewModel.notifyPropertyChanged(111)
            // The counter is 1-based: index 0 in a three-step list passes 1 and 3 to the format.
            stepViewModel.stepCounterText = context.getString(
                AppResources.string.onboarding_step_x_of_y_format,
                stepIndex + 1,
                stepCount
            )
            stepViewModel.notifyPropertyChanged(112)
            // titleRes and textRes are resource ids, resolved through the context into text.
            stepViewModel.title = context.getString(step.titleRes)
            stepViewModel.notifyPropertyChanged(125)
            stepViewModel.description = context.getString(step.textRes)
            stepViewModel.notifyPropertyChanged(26)
            stepViewModel.image = ContextDrawables.getDrawable(context, step.imageDrawableRes)
            stepViewModel.notifyPropertyChanged(45)
        }

        // The link opens the support page, the button moves to the next step or ends the flow,
        // and the video frame opens the step's video.
        binding.learnMoreView.setOnClickListener(AbvStepClickListener(this, 0))
        binding.buttonLabel.setOnClickListener(AbvStepClickListener(this, 1))
        binding.videoView.setOnClickListener(AbvStepClickListener(this, 2))
    }
}
