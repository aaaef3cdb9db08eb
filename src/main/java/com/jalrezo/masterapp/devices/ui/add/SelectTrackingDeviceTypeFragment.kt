/*
 * Lists the supported instrument types without a title, followed by the missing-device card. Taps
 * become AddDeviceEffect values, and setupUI maps them to navigation. Unlike AddDeviceFragment,
 * this screen has no header, draws the list even when it is empty, and does not watch for an added
 * device.
 */
package com.jalrezo.masterapp.devices.ui.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.devices.ActionSelectTrackingToSignup
import app.devices.AddDeviceEffect
import app.devices.AddDeviceViewModel
import app.devices.InstrumentSelectionSection
import app.devices.MissYourDeviceCard
import app.devices.SelectTrackingDeviceToAddInstrumentAction
import app.devices.SelectTrackingDeviceToContactSupportAction
import app.devices.SelectTrackingHiltBase
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectTrackingDeviceTypeFragment : SelectTrackingHiltBase<AddDeviceViewModel>() {

    override val viewModel by viewModels<AddDeviceViewModel>()

    @Composable
    override fun ComposeView() {
        // The list is read once when the composable enters the composition and is never written
        // afterwards, so configuration changes made while the screen is shown do not appear.
        val appConfig by remember { mutableStateOf(JalreZoApp.currentApp.appConfig.supportedInstrumentTypes) }
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_standard)),
            modifier = Modifier
                .padding(dimensionResource(R.dimen.padding_standard))
                .fillMaxSize()
        ) {
            // Drawn without an emptiness check, so an empty configuration shows a section with no
            // entries.
            InstrumentSelectionSection(
                instrumentList = appConfig,
                showTitle = false,
                onClick = {
                    viewModel.onEffect(AddDeviceEffect.NavigateToConnectInstruments(it))
                }
            )
            MissYourDeviceCard {
                viewModel.onEffect(AddDeviceEffect.NavigateToInstrumentRootCause)
            }
        }
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        // Only two effects are handled here; any other effect, such as OnDeviceNotAddedSelected,
        // causes no navigation. Without a signed-in user, the connect choice leads to sign-up with
        // the signUpFragment and settingsFragment ids, and the chosen instrument is dropped.
        viewModel.genericEffect.observe(viewLifecycleOwner) { effect ->
            when (effect) {
                is AddDeviceEffect.NavigateToConnectInstruments -> findNavController().navigate(
                    if (viewModel.userProvider.currentUser() == null) ActionSelectTrackingToSignup(R.id.signUpFragment, R.id.settingsFragment)
                    else SelectTrackingDeviceToAddInstrumentAction(effect.instrument))
                // The null argument opens contact support with no instrument preselected, as on
                // the add-device screen.
                AddDeviceEffect.NavigateToInstrumentRootCause ->
                    findNavController().navigate(SelectTrackingDeviceToContactSupportAction(null))
            }
        }
    }
}
