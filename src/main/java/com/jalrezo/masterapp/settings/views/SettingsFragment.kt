/*
 * Drives the settings screen, which is built on a data-binding layout. setupUI binds the settings,
 * account, device and subscription view models to the layout, tags each clickable view with an
 * index for SettingsClickListener, and registers the LiveData and navigation-result observers.
 * show() runs each time the screen is displayed. It sets the toolbar title, copies stored
 * preferences into the view model's observable fields, builds an alcohol calculator to get the
 * formula text, and attaches the observer for server differences again.
 */
package com.jalrezo.masterapp.settings.views

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.capture.getAppConfig
import app.devices2.DeviceViewModel
import app.flow.flowValue
import app.settings.ObserverAdapter
import app.settings.InjectableBindingFragment
import app.settings.SettingsClickListener
import app.settings.SettingsObserver
import app.subscription.SubscriptionViewModel
import app.support3.SettingsViewModel
import app.ui.binding.FragmentSettingsBinding
import app.util.observeNavigationResult
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.account.AccountViewModel
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum

class SettingsFragment : InjectableBindingFragment<FragmentSettingsBinding, SettingsViewModel>() {

    companion object {
        const val defaultTabIndex = 0
    }

    /**
     * Reset to defaultTabIndex every time setupUI runs.
     */
    var selectedTab = defaultTabIndex

    private val settingsViewModelDelegate: Lazy<SettingsViewModel> = viewModels<SettingsViewModel>()

    /**
     * activityViewModels returns the instance scoped to the host activity, so this fragment shares
     * it with other fragments in that activity.
     */
    private val preferencesViewModelDelegate: Lazy<DeviceViewModel> = activityViewModels<DeviceViewModel>()

    private val accountViewModelDelegate: Lazy<AccountViewModel> = activityViewModels<AccountViewModel>()

    private val deviceViewModelDelegate: Lazy<SubscriptionViewModel> = activityViewModels<SubscriptionViewModel>()

    override val layoutId: Int = R.layout.fragment_settings

    override val viewModel: SettingsViewModel
        get() = settingsViewModelDelegate.value

    val accountViewModel: AccountViewModel
        get() = accountViewModelDelegate.value

    override fun setupUI(view: View) {
        // isLoading is true when the app config lists at least one density or refractometer
        // conversion unit; orEmpty treats a null list as empty. For example, a null density list
        // with one refractometer unit gives true, and two null lists give false.
        viewModel.isLoading.set(
                JalreZoApp.getAppConfig().let { features ->
                    features.densityConversionUnits.orEmpty().isNotEmpty() || features.refractometerConversionUnits.orEmpty()
                            .isNotEmpty()
                }
        )

        binding.imageSource = deviceViewModelDelegate.value
        // Creates the activity-scoped device view model
        preferencesViewModelDelegate.value
        binding.account = accountViewModel
        binding.cloudEnvironment = viewModel.dataStoreRepository.cloudEnvironment.flowValue

        selectedTab = defaultTabIndex

        // SettingsClickListener receives the fragment and an index, and its own code decides the
        // action for each index. The sixteen listeners below use the indices 0 through 15 once
        // each.
        binding.imageContainer.setOnClickListener(SettingsClickListener(this, 0))
        binding.fieldLabel.setOnClickListener(SettingsClickListener(this, 13))
        binding.footerRow.root.setOnClickListener(SettingsClickListener(this, 14))
        binding.secondDetailRow.root.setOnClickListener(SettingsClickListener(this, 15))
        binding.thirdDetailRow.root.setOnClickListener(SettingsClickListener(this, 1))
        binding.phoneField.root.setOnClickListener(SettingsClickListener(this, 2))
        binding.emailField.root.setOnClickListener(SettingsClickListener(this, 3))
        binding.addressField.setOnClickListener(SettingsClickListener(this, 4))
        binding.countryField.setOnClickListener(SettingsClickListener(this, 5))
        binding.firstExtraField.setOnClickListener(SettingsClickListener(this, 6))
        binding.secondExtraField.setOnClickListener(SettingsClickListener(this, 7))
        binding.headerField.setOnClickListener(SettingsClickListener(this, 8))
        binding.firstDetailRow.root.setOnClickListener(SettingsClickListener(this, 9))
        binding.nameField.setOnClickListener(SettingsClickListener(this, 10))
        binding.dateField.root.setOnClickListener(SettingsClickListener(this, 11))
        binding.fourthDetailRow.root.setOnClickListener(SettingsClickListener(this, 12))

        // These observers use SettingsObserver indices 1 to 4, and index 0 is attached in show().
        // Each one is bound to viewLifecycleOwner.
        accountViewModel.userState.observe(viewLifecycleOwner, ObserverAdapter(3, SettingsObserver(this, 1)))

        deviceViewModelDelegate.value.syncState.observe(viewLifecycleOwner, ObserverAdapter(3, SettingsObserver(this, 2)))

        // Handles the result stored under the key "hasPremium" for the settingsFragment
        // destination with SettingsObserver index 3.
        observeNavigationResult(R.id.settingsFragment, "hasPremium", SettingsObserver(this, 3))

        preferencesViewModelDelegate.value.devicesList.observe(viewLifecycleOwner, ObserverAdapter(3, SettingsObserver(this, 4)))
    }
    
    override fun show() {
        // The superclass show runs before any screen state is refreshed.
        super.show()

        mainActivity()?.setToolbarTitle(getString(R.string.settings_title))

        binding.dateField.switchView.isChecked = viewModel.dataStoreRepository.notificationsEnabled.flowValue

        val title = viewModel.dataStoreRepository.measurementMode.flowValue.title(requireContext())
        // The title is compared first, so the field is only written when the measurement mode
        // title has changed.
        if (title != viewModel.query.get()) {
            viewModel.query.set(title)
        }

        // The measure type and the device type are fixed here, to densitymeter and ED2.
        val measureType = MeasureType.densitymeter

        val fermentationMethodsFactory = viewModel.fermentationMethodsFactory
        val type = DeviceType.ED2
        val isBrewMeister = JalreZoApp.isBrewMeister
        val dataStoreRepository = fermentationMethodsFactory.dataStoreRepository
        // Outside BrewMeister the calculator uses the stored fermentation method directly.
        val calculator = if (!isBrewMeister) {
            fermentationMethodsFactory.createCalculator(
                    fermentationEnum = dataStoreRepository.fermentationMethod.flowValue,
                    densityUnitEnum = measureType
            )
        } else {
            val fermentationOverride = dataStoreRepository.fermentationMethodOverride.flowValue
            // Because type is ED2, the condition type != SMARTREF1 holds, so this branch also
            // passes the stored fermentationMethod.
            fermentationMethodsFactory.createCalculator(
                    fermentationEnum = if (type != DeviceType.SMARTREF1) dataStoreRepository.fermentationMethod.flowValue else fermentationOverride,
                    densityUnitEnum = measureType
            )
        }

        val formulaText = calculator.alcoholCalulationText

        // The filter field holds the calculator's formula text and is written only when that text
        // differs.
        if (formulaText != viewModel.filter.get()) {
            viewModel.filter.set(formulaText)
        }

        // isConnected is true only when showInvalidAbv is on and invalidAbvDismissed is off. For
        // example, true and false gives true, and true and true gives false.
        viewModel.isConnected.set(viewModel.dataStoreRepository.showInvalidAbv.flowValue && !viewModel.dataStoreRepository.invalidAbvDismissed.flowValue)

        viewModel.isRefreshing.set(viewModel.dataStoreRepository.reminderEnabled.flowValue)

        val densityViewModel = viewModel
        UnitEnum.supportedDensityUnits().isEmpty()
        // densityViewModel and refractometerViewModel are the same SettingsViewModel under two
        // names. Each call asks the bound views to re-read the given property id.
        densityViewModel.notifyPropertyChanged(115)

        val refractometerViewModel = viewModel
        UnitEnum.supportedRefractometerUnits().isEmpty()
        refractometerViewModel.notifyPropertyChanged(118)

        // Observation is bound to viewLifecycleOwner, so it ends when the view is destroyed; the
        // observer of an earlier show of the same view is dropped first.
        accountViewModel.serverDiffersLive.removeObservers(viewLifecycleOwner)
        accountViewModel.serverDiffersLive.observe(viewLifecycleOwner, ObserverAdapter(3, SettingsObserver(this, 0)))
    }
}
