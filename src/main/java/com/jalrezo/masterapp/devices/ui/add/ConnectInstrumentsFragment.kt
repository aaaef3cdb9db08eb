package com.jalrezo.masterapp.devices.ui.add

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.devices.AddDeviceViewModel
import app.devices.ConnectInstrumentsFragmentArgs
import app.devices.ConnectInstrumentsHiltBase
import app.devices.NavigateEvent
import com.jalrezo.masterapp.devices.ui.connect.ConnectInstrumentsContent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ConnectInstrumentsFragment : ConnectInstrumentsHiltBase<AddDeviceViewModel>() {
    private val args by navArgs<ConnectInstrumentsFragmentArgs>()
    /**
     * Fragment-scoped, so this is a separate AddDeviceViewModel from the one held by
     * AddDeviceFragment or SelectTrackingDeviceTypeFragment.
     */
    override val viewModel by viewModels<AddDeviceViewModel>()

    @Composable
    override fun ComposeView() {
        val addDeviceViewModel = viewModel
        val instrument = args.instrument
        // Started once, when the screen first shows, not on each redraw. Runs in the ViewModel's
        // scope on its io dispatcher, so the call outlives this fragment's view and ends only when
        // the ViewModel is cleared.
        LaunchedEffect(instrument) {
            addDeviceViewModel.viewModelScope.launch(addDeviceViewModel.io) {
                addDeviceViewModel.createIngestionEndpoint(instrument)
            }
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ConnectInstrumentsContent(viewModel)
        }
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        // Effects from the ViewModel are handed to the fragment's onEffect only while the view
        // exists.
        viewModel.genericEffect.observe(viewLifecycleOwner) {
            onEffect(it)
        }
    }

    /** Moves along the directions a [NavigateEvent] carries; other effects are not this screen's. */
    private fun onEffect(effect: Any) {
        if (effect is NavigateEvent) findNavController().navigate(effect.directions)
    }
}
