package com.jalrezo.masterapp.measurement.abv.views

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.devices2.DeviceViewModel
import app.ui.base.BaseViewModelFragment2
import app.mvi.BaseViewModel
import app.services.OnboardingService
import app.ui.binding.OnboardingABVBinding
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OnboardingABVFragment : BaseViewModelFragment2<OnboardingABVBinding, NoViewModel>() {

    @Inject
    lateinit var onboardingService: OnboardingService

    /**
     * Only fills the base class's view model slot; this screen's actions go to the activity-scoped
     * model.
     */
    private val noViewModel: NoViewModel by viewModels()
    /**
     * Activity-scoped so back and continue reach the same model the hosting activity drives.
     */
    private val onboardingViewModel: DeviceViewModel by activityViewModels()

    override val viewModel: BaseViewModel
        get() = noViewModel

    override val layoutId: Int = AppResources.layout.fragment_onboarding_abv

    override fun setupUI(view: View) {
        binding.mToolbar.setOnClickListener {
            onboardingViewModel.navigateBack()
        }

        // A tap anywhere on the scroll view continues onboarding.
        binding.mScrollView.setOnClickListener {
            onboardingViewModel.onContentReady()
        }
    }
}
