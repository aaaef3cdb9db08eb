/*
 * Shows the Compose instrument settings screen for the instrument whose id comes in as a
 * navigation argument. setupUI starts the view model's unit lookup for that id and listens to the
 * view model's events. The screen's own callback and an InstrumentRemoved event both leave through
 * navigateUp.
 */
package com.jalrezo.masterapp.devices.ui.settings

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.devices.model.InstrumentRemoved
import app.devices.ui.HiltFragmentBase
import app.devices.ui.InstrumentsSettingsFragmentArgs
import app.devices.ui.InstrumentsSettingsViewModel
import app.devices.ui.instrumentScreen
import app.mvi.BaseViewModel
import kotlinx.coroutines.launch

class InstrumentsSettingsFragment(
) : HiltFragmentBase<InstrumentsSettingsViewModel>() {

    private val settingsViewModel by viewModels<InstrumentsSettingsViewModel>()
    private val args by navArgs<InstrumentsSettingsFragmentArgs>()

    @Composable
    override fun ComposeView() {
        instrumentScreen(settingsViewModel) { findNavController().navigateUp() }
    }

    /**
     * The base class receives the same instance that the Compose screen and setupUI use, typed as
     * BaseViewModel.
     */
    override val viewModel: BaseViewModel get() = settingsViewModel

    override fun setupUI(view: View) {
        val viewModel = settingsViewModel
        val instrumentId = args.instrumentId
        // The lookup runs in the view model's scope, so destroying the fragment's view does not
        // cancel it. The event collector below is tied to the view lifecycle instead.
        viewModel.viewModelScope.launch {
            viewModel.setupUnitLookup(instrumentId)
        }
        // Once the instrument is removed, its settings screen closes.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { if (it == InstrumentRemoved) findNavController().navigateUp() }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
