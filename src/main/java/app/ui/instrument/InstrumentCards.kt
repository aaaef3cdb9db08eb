/*
 * Compose pieces for a numbered setup guide, where each step stacks a numberedItem heading over
 * its content with small-padding spacing. instrumentCard shows the instrument's launch icon and an
 * open-app link in a rounded card, then calls instrumentDescription for the description text and a
 * learn-more link. endpointIdCard and copyUrlCard both pass their string to shareTextCard, which
 * shows it and offers it through a plain-text share chooser. Each composable reads the context
 * from LocalContext during composition, and the click lambdas capture that value; nothing else is
 * shared between them.
 */
package app.ui.instrument

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.InstrumentType
import app.ui.components2.AppText
import app.ui.components2.LoadingIndicator
import components.TextLinkButton
import app.ui.components2.TextStyleProvider
import app.theme.TextSize
import app.theme.TextColor
import app.theme.TextType
import app.theme.Dimens

@Composable
fun instrumentDescription(instrumentType: InstrumentType) {
    // The context has to be read here in composable scope, because a CompositionLocal cannot be
    // read inside the onClick lambda, which runs outside composition.
    val context = LocalContext.current
    Column {
        AppText(
            text = stringResource(instrumentType.appDescription),
            modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_standard)),
            style = TextStyleProvider(size = TextSize.tiny, color = TextColor.secondary),
        )
        TextLinkButton(
            text = stringResource(R.string.learn_more),
            onClick = { openInstrumentLearnMore(context) },
        )
    }
}

// Numbered step with a subtitle and a learn-more link.
@Composable
fun learnMoreSection(index: Int, titleRes: Int, subtitleRes: Int) {
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_small)),
    ) {
        numberedItem(index, titleRes)
        AppText(
            text = stringResource(subtitleRes),
            style = TextStyleProvider(color = TextColor.secondary),
        )
        TextLinkButton(
            text = stringResource(R.string.learn_more),
            onClick = { openStepLearnMore(context) },
        )
    }
}

@Composable
fun instrumentCard(index: Int, instrumentType: InstrumentType) {
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_small)),
    ) {
        // The tilt type gets the open_the_app heading and every other type gets open_instrument;
        // both pass the short name as the single format argument.
        if (instrumentType == InstrumentType.tilt) {
            numberedItem(index, R.string.open_the_app, arrayOf(stringResource(instrumentType.nameStringShortId)))
        } else {
            numberedItem(index, R.string.open_instrument, arrayOf(stringResource(instrumentType.nameStringShortId)))
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(Dimens.cardCornerRadius))
                .background(colorResource(R.color.backgroundCustomCardView)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.padding_standard)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // launchIcon is nullable and the image is skipped when it is null; with only the
                // link left, SpaceBetween places that lone child at the start of the row.
                instrumentType.launchIcon?.let { launchIcon ->
                    Image(
                        painter = painterResource(launchIcon),
                        contentDescription = "App Icon",
                        modifier = Modifier
                            .size(64.dp)
                            .clip(RoundedCornerShape(20)),
                    )
                }

                // The open-app link appears only when bundleId is set; if both it and launchIcon
                // are null, the card is an empty padded row.
                if (instrumentType.bundleId != null) TextLinkButton(
                    text = stringResource(R.string.open_app),
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.padding_standard)),
                    onClick = { openInstrumentApp(context, instrumentType) },
                )
            }
        }
        // The description sits below the card, inside the same column, so it gets the same small
        // spacing as the heading.
        instrumentDescription(instrumentType)
    }
}

@Composable
fun endpointIdCard(endpointId: String, index: Int) {
    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_small)),
    ) {
        // endpointIdCard and copyUrlCard differ only in the heading string; note their parameters
        // are (text, index) rather than the (index, ...) order used by the other cards.
        numberedItem(index, R.string.copy_id)
        shareTextCard(text = endpointId)
    }
}

@Composable
fun copyUrlCard(url: String, index: Int) {
    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_small)),
    ) {
        numberedItem(index, R.string.copy_url)
        shareTextCard(text = url)
    }
}

// Card showing the text (or a loading indicator while it is empty) with a share button.
@Composable
fun shareTextCard(text: String) {
    val context = LocalContext.current
    // The intent is rebuilt on every recomposition from the current text, so a tap after the text
    // arrives shares the new value.
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"
    }
    // Wrapping the intent in a chooser with a null title makes the system show its app picker on
    // each tap instead of using a default handler.
    val shareIntent = Intent.createChooser(sendIntent, null)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(Dimens.cardCornerRadius))
            .background(colorResource(R.color.backgroundCustomCardView)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An empty string is treated as not yet available, so a loading indicator is shown in
            // place of the text until a non-empty value arrives.
            if (text.isNotEmpty()) {
                // weight makes this the only weighted child of the Row, so it takes the width left
                // after the icon is measured; long text then wraps rather than pushing the share
                // icon out of view.
                AppText(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(R.dimen.padding_standard))
                        .weight(0.9f),
                )
            } else {
                LoadingIndicator(
                    modifier = Modifier.padding(dimensionResource(R.dimen.padding_standard))
                )
            }
            Icon(
                painter = painterResource(R.drawable.ic_baseline_share),
                contentDescription = "Share Button",
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.padding_standard))
                    .clickable { context.startActivity(shareIntent) },
                tint = colorResource(R.color.fontGhostSmallButton),
            )
        }
    }
}
