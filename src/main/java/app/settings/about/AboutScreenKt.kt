/*
 * Draws the About screen as a stateless composable that takes version strings and a click
 * callback, plus a wrapper that reads those strings from a Hilt-provided AboutViewModel. The
 * screen stacks a logo, the app name in bold, version and build labels, and a tappable
 * acknowledgments label in one column, spaced by Dimens.itemSpacing over a full-screen background.
 */
package app.settings.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components2.AppText
import app.ui.components2.TextStyleProvider as TextStyleSpec
import app.theme.Dimens
import app.theme.TextSize
import app.theme.TextColor as TextVariant
import app.theme.TextWeight
import com.jalrezo.masterapp.R

@Composable
fun AboutScreen(versionName: String, versionCode: String, onAcknowledgmentsClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.backgroundScreen)),
    ) {
        // The column has no size modifier, so it is as wide as its widest child and sits at the
        // box's top-start corner. Horizontal centering applies only within that width.
        Column(
            verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.img_about_ap_logo),
                contentDescription = "About Screen AP Logo",
                modifier = Modifier.size(width = 200.dp, height = 150.dp),
            )
            AppText.Label(stringResource(R.string.app_name), style = TextStyleSpec(TextWeight.bold))
            // This label and the next use format resources, with versionName and versionCode
            // filling their placeholders.
            AppText.Label(stringResource(R.string.about_version_number, versionName))
            AppText.Label(stringResource(R.string.about_build_number, versionCode))
            // Only this label reacts to taps, and it forwards each tap to onAcknowledgmentsClick.
            AppText.Label(
                stringResource(R.string.acknowledgments),
                modifier = Modifier.clickable { onAcknowledgmentsClick() },
                style = TextStyleSpec(TextWeight.semiBold, TextSize.small, TextVariant.ghost),
            )
        }
    }
}

@Composable
fun AboutScreenWithViewModel(viewModel: AboutViewModel = hiltViewModel(), onAcknowledgmentsClick: () -> Unit) {
    // The default argument gets the view model through Hilt, so callers only need to pass the
    // click callback.
    AboutScreen(viewModel.versionName, viewModel.versionCode, onAcknowledgmentsClick)
}
