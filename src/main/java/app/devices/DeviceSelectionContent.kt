/*
 * Builds the composables of an instrument-picking screen: InstrumentSelectionSection stacks an
 * optional title above a rounded card that hosts InstrumentList and passes each instrument tap
 * straight through to the caller, while MissYourDeviceCard is a separate card holding a single
 * tappable line of text. Both cards clip to CardCornerRadius and fill with the same card
 * background color, so they look alike when placed together. The caller owns all click handling,
 * and neither composable holds state.
 */
package app.devices

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.theme.CardCornerRadius
import app.theme.TextColor
import app.theme.TextType
import app.ui.components2.TextStyleProvider
import app.ui.components2.AppText
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InstrumentType

@Composable
fun InstrumentSelectionSection(
    modifier: Modifier = Modifier,
    instrumentList: List<InstrumentType>,
    showTitle: Boolean = true,
    onClick: (InstrumentType) -> Unit,
) {
    // The padding_standard gap appears between the title and the card only when the title is
    // shown; with showTitle false, the card is the only child.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_standard)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (showTitle) {
            AppText.Label(
                text = stringResource(R.string.other_devices),
                style = TextStyleProvider(TextType.title2),
            )
        }
        // Card-styled container
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(CardCornerRadius))
                .background(colorResource(id = R.color.backgroundCustomCardView)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The list receives the caller's onClick unchanged, so a tap reports the chosen
            // InstrumentType directly to the caller.
            InstrumentList(
                instruments = instrumentList,
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
fun MissYourDeviceCard(onClick: () -> Unit) {
    // Card-styled container
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(CardCornerRadius))
            .background(colorResource(id = R.color.backgroundCustomCardView)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Because padding comes before clickable in the chain, the tap region and its ripple cover
        // only the area inside the padding, not the padded margin.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.padding_standard))
                .clickable(onClick = { onClick() }),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppText.Label(
                text = stringResource(R.string.miss_your_device),
                style = TextStyleProvider(color = TextColor.ghost),
            )
        }
    }
}
