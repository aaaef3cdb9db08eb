package com.jalrezo.masterapp.measurement.abv.views

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.measurement.abv.BaseStepFragment
import app.measurement.abv.StepArgs
import app.mvi.BaseViewModel
import app.resources.ContextDrawables
import app.services.OnboardingService
import app.ui.binding.OnboardingABVStepBinding
import app.ui.onboarding.OnboardingStepViewModel
import measurement2.OnboardingViewModel
import com.jalrezo.masterapp.AppResources
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class OnboardingABVStepFragment :
    BaseStepFragment<OnboardingABVStepBinding, OnboardingStepViewModel>() {

    @Inject
    lateinit var onboardingService: OnboardingService

    private val navArgs: StepArgs by navArgs()
    private val stepViewModel: OnboardingStepViewModel by viewModels()
    /**
     * Activity-scoped, so it holds the step list the root fragment filled before navigating here.
     */
    val stepsViewModel: OnboardingViewModel by activityViewModels()

    override val layoutId = AppResources.layout.fragment_onboarding_abv_step

    override val viewModel: BaseViewModel
        get() = stepViewModel

    override fun setupUI(view: View) {
        binding.setStepsViewModel(stepsViewModel)

        val stepIndex = navArgs.stepIndex
        // An index past the end of the list binds no step content, but the buttons below are still
        // wired.
        if (stepsViewModel.steps.size > stepIndex) {
            val step = stepsViewModel.steps[stepIndex]
            val stepCount = stepsViewModel.steps.size
            val context = requireContext()
            // The numbers are the data binding ids of the changed properties.
            stepViewModel.step = step
            stepViewModel.notifyPropertyChanged(111)
            // The index is zero-based, so index 0 of three steps passes 1 and 3 to the format.
            stepViewModel.stepCounterText = context.getString(
                AppResources.string.onboarding_step_x_of_y_format,
                stepIndex + 1,
                stepCount
            )
            stepViewModel.notifyPropertyChanged(112)
            stepViewModel.title = context.getString(step.titleRes)
            stepViewModel.notifyPropertyChanged(125)
            stepViewModel.description = context.getString(step.descriptionRes)
            stepViewModel.notifyPropertyChanged(26)
            stepViewModel.image = ContextDrawables.getDrawable(context, step.imageRes)
            stepViewModel.notifyPropertyChanged(45)
        }

        // Each button passes this screen's index so the shared model decides which step to move
        // to.
        binding.backButton.setOnClickListener { stepsViewModel.onBackClicked(stepIndex) }
        binding.nextButton.setOnClickListener { stepsViewModel.onNextClicked(stepIndex) }
        // Finish takes no index and ends the flow from any step.
        binding.finishButton.setOnClickListener { stepsViewModel.onFinishClicked() }
    }
}
