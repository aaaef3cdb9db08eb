/*
 * Two composables for the last step of adding a device. CompletionBody shows the instrument's
 * round image and two centred texts; CompletionContent shows a Close button. The body holds no
 * state and takes the instrument type and name from its caller. The footer takes a NoViewModel it
 * never reads.
 */
package com.jalrezo.masterapp.devices.ui.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.findNavController
import app.theme.TextType
import app.ui.components2.AppText
import app.ui.components2.BodyLook
import app.ui.components2.InstrumentImageSize
import app.ui.components2.PrimaryRoundButton
import app.ui.components2.RoundInstrumentImage
import app.ui.components2.TextStyleProvider
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.enums.InstrumentType

/** The footer of the add-device completion: Close goes back to the add-device screen, which then closes. */
@Composable
fun CompletionContent(@Suppress("UNUSED_PARAMETER") viewModel: NoViewModel) {
    // The NavController is looked up from the hosting View. This composable must therefore sit
    // inside a view that a navigation host contains, or findNavController throws.
    val view = LocalView.current
    PrimaryRoundButton(stringResource(R.string.general_close)) {
        // With false, addDeviceFragment stays on the stack and every destination above it is
        // removed. If that destination is not on the back stack, popBackStack returns false and
        // nothing changes.
        view.findNavController().popBackStack(R.id.addDeviceFragment, false)
    }
}

/** The body of the add-device completion: the instrument, and that it connects by itself. */
@Composable
fun CompletionBody(instrument: InstrumentType, instrumentName: String) {
    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_standard)),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth()
    ) {
        // Faded, as the instrument is not connected yet.
        RoundInstrumentImage(instrument.iconResId, instrument.usesVector, null, fadeImage = true, size = InstrumentImageSize.xlarge)
        // instrumentName is the format argument of instrument_connect_automatically.
        AppText(stringResource(R.string.instrument_connect_automatically, instrumentName), style = TextStyleProvider(TextType.title2), textAlign = TextAlign.Center)
        AppText(stringResource(R.string.instrument_completion_description), style = BodyLook(textAlign = TextAlign.Center))
    }
}
