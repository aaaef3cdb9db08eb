/*
 * Intro screen of the ABV onboarding, with two tap targets that hand the fragment and an index to
 * OnboardingClickListener. It returns a NoViewModel to the base class. It also keeps a
 * DeviceViewModel that ViewModelLazy builds from three suppliers: a store, a factory and creation
 * extras.
 */
package com.jalrezo.masterapp.measurement.abv.views

import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.fragment.app.viewModels
import app.devices2.DeviceViewModel
import app.measurement.abv.BaseStepFragment
import app.mvi.BaseViewModel
import app.feed.LogRepository
import app.measurement.abv.OnboardingClickListener
import app.measurement.abv.OnboardingViewModelSupplier
import app.ui.binding.OnboardingABVBinding
import com.jalrezo.masterapp.AppResources
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OnboardingABVFragment : BaseStepFragment<OnboardingABVBinding, NoViewModel>() {

    /**
     * Filled by Hilt; reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var logRepository: LogRepository

    private val noViewModel: NoViewModel by viewModels()
    /**
     * Activity-scoped, so the help link sees the instruments the activity has connected.
     */
    @Suppress("UNCHECKED_CAST")
    val onboardingViewModel = ViewModelLazy(
        DeviceViewModel::class,
        OnboardingViewModelSupplier(this, 0) as () -> ViewModelStore,
        OnboardingViewModelSupplier(this, 2) as () -> ViewModelProvider.Factory,
        OnboardingViewModelSupplier(this, 1) as () -> CreationExtras,
    )

    /**
     * The base class gets the NoViewModel, not the device model.
     */
    override val viewModel: BaseViewModel
        get() = noViewModel

    override val layoutId: Int = AppResources.layout.fragment_onboarding_abv

    override fun setupUI(view: View) {
        // Continue opens the first step; the help link depends on the connected instruments.
        binding.continueText.setOnClickListener(OnboardingClickListener(this, 0))
        binding.helpText.setOnClickListener(OnboardingClickListener(this, 1))
    }
}
