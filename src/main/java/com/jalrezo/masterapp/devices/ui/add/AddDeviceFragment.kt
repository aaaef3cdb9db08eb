/*
 * Shows the add-device screen: a header with an options card, the supported instrument types when
 * the app configuration lists any, and a card for a device the user cannot find. Each tap becomes
 * an AddDeviceEffect passed to viewModel.onEffect, and setupUI observes viewModel.genericEffect to
 * turn each effect into a navigation step. setupUI also watches deviceAdded on the activity-scoped
 * DeviceViewModel, which lets this screen close itself once an instrument has been added further
 * along the flow.
 */
package com.jalrezo.masterapp.devices.ui.add

import android.annotation.SuppressLint
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalrezo.masterapp.R
import app.devices2.DeviceViewModel
import com.jalrezo.masterapp.enums.JalreZoApp
import app.devices.ActionAddDeviceToSignup
import app.devices.AddDeviceEffect
import app.devices.AddDeviceHiltBase
import app.devices.AddDeviceToContactSupportAction
import app.devices.AddDeviceToOtherDevicesAction
import app.devices.AddDeviceViewModel
import app.devices.InstrumentSelectionSection
import app.devices.MissYourDeviceCard
import com.jalrezo.masterapp.ui.device.AddDeviceOptions
import app.ui.components2.AppText
import app.theme.Dimens
import app.ui.components2.TextStyleProvider as TextAppearance
import app.theme.TextType as TypographyStyle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@SuppressLint("ComposableNaming")
class AddDeviceFragment : AddDeviceHiltBase<AddDeviceViewModel>() {

    /**
     * Activity scope means other fragments in the same activity get this same instance, so a
     * deviceAdded value they set reaches the observer in setupUI.
     */
    val deviceViewModel by activityViewModels<DeviceViewModel>()
    /**
     * Fragment-scoped; the composables push effects into it and setupUI reads them back from
     * genericEffect.
     */
    override val viewModel by viewModels<AddDeviceViewModel>()

    @Composable
    override fun ComposeView() {
        // The list is read once when this composable enters the composition. remember keeps it
        // there, and nothing writes the state, so later configuration changes are not shown until
        // the screen is composed anew.
        val appConfig by remember { mutableStateOf(JalreZoApp.currentApp.appConfig.supportedInstrumentTypes) }
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_standard)),
            modifier = Modifier
                .padding(dimensionResource(R.dimen.padding_standard))
                .fillMaxSize()
        ) {
            Header()
            // With an empty list the selection section is skipped, leaving only the header and the
            // missing-device card.
            if (appConfig.isNotEmpty()) {
                InstrumentSelectionSection(
                    instrumentList = appConfig,
                    onClick = {
                        viewModel.onEffect(AddDeviceEffect.NavigateToConnectInstruments(it))
                    }
                )
            }
            // Tapping the card leads to contact support through NavigateToInstrumentRootCause.
            MissYourDeviceCard {
                viewModel.onEffect(AddDeviceEffect.NavigateToInstrumentRootCause)
            }
        }
    }

    @Composable
    fun Header(modifier: Modifier = Modifier) {
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_standard))
        ) {
            AppText(
                text = stringResource(R.string.anton_paar),
                style = TextAppearance(TypographyStyle.title2)
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(modifier)
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(Dimens.cardCornerRadius))
                    .background(colorResource(R.color.backgroundCustomCardView))
            ) {
                // This option sends OnDeviceNotAddedSelected, which setupUI maps to the
                // action_addDeviceFragment_to_addJalreZoDevices route.
                AddDeviceOptions(Modifier.fillMaxWidth()) {
                    viewModel.onEffect(AddDeviceEffect.OnDeviceNotAddedSelected)
                }
            }
        }
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        // Observed with the view lifecycle so the observer is dropped when the view is destroyed.
        // An added instrument leaves this screen once: it is cleared, so coming back to add
        // another does not leave again.
        deviceViewModel.deviceAdded.observe(viewLifecycleOwner) {
            // Null is the cleared state. Setting null on the next line fires this observer again,
            // and this return keeps that second call from navigating a second time.
            if (it == null) return@observe
            deviceViewModel.deviceAdded.value = null
            findNavController().navigateUp()
        }
        viewModel.genericEffect.observe(viewLifecycleOwner) { effect ->
            when (effect) {
                // Without a signed-in user the sign-up comes first; the instrument is not carried there.
                is AddDeviceEffect.NavigateToConnectInstruments -> findNavController().navigate(
                    if (viewModel.userProvider.currentUser() == null) ActionAddDeviceToSignup(R.id.signUpFragment, R.id.settingsFragment)
                    else AddDeviceToOtherDevicesAction(effect.instrument))
                // The null argument means contact support opens with no instrument preselected.
                AddDeviceEffect.NavigateToInstrumentRootCause ->
                    findNavController().navigate(AddDeviceToContactSupportAction(null))
                // This route is given as a plain action id rather than a generated directions
                // object.
                AddDeviceEffect.OnDeviceNotAddedSelected ->
                    findNavController().navigate(R.id.action_addDeviceFragment_to_addJalreZoDevices)
            }
        }
    }
}
