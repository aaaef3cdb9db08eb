/*
 * Draws one promotion card for an app. The card has a header with the app's icon, its name and an
 * open-or-download button, then a description and two checkmark sections. The first section lists
 * the app's name and the second lists the measurement types of its supported devices.
 * AppsPromotionSection builds the card from AppItem, SectionRow and CheckmarkRow, passing string
 * resource ids down rather than resolved text. AppItem asks the package manager once whether the
 * target package can be launched, and then either starts it or opens its market page.
 */
package app.promotion

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.jalrezo.masterapp.enums.JalreZoApp
import app.ui.components2.AppText
import app.ui.components2.SecondaryButton
import theme.AppIconSize
import app.theme.CardCornerRadius
import theme.CheckmarkIconSize
import theme.IconCornerRadius

@Composable
fun AppsPromotionSection(app: JalreZoApp, modifier: Modifier = Modifier) {
    // Computed once for this composition slot. It keeps the devices that pass isApDevice, maps
    // each one to its measure type's title resource and drops duplicates, so two devices that
    // share a measure type produce a single checkmark. Because remember has no key, passing a
    // different app to the same slot keeps the earlier list.
    val devicesList = remember {
        mutableStateOf(
            app.devicesSupported.filter { it.isApDevice() }.map { it.getMeasureType().titleResId }.distinct()
        )
    }
    // The fixed 340 dp width gives every card in the horizontal row the same width, whatever its
    // text.
    Column(
        modifier = modifier
            .width(340.dp)
            .background(
                color = colorResource(R.color.appsPromotionBackground),
                shape = RoundedCornerShape(CardCornerRadius)
            ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_standard)),
        horizontalAlignment = Alignment.Start
    ) {
        AppItem(
            titleRes = app.nameStringRes(),
            iconRes = app.appIcon,
            bundleId = app.bundleId
        )
        AppText.Body(
            stringResource(app.description()),
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.padding_standard))
        )
        SectionRow(R.string.apps_promotion_measurements_supported_in,
            content = { CheckmarkRow(app.nameStringRes()) })
        // The lambda emits one CheckmarkRow per distinct resource id inside SectionRow's Row. An
        // empty list leaves only the label.
        SectionRow(R.string.devices_supported,
            content = { devicesList.value.forEach { CheckmarkRow(it) } })
    }
}

@Composable
fun SectionRow(@StringRes titleRes: Int, content: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.padding_standard))
            .fillMaxWidth()
    ) {
        AppText.Label(
            stringResource(titleRes),
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.padding_small))
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.body_small)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
        }
    }
}

@Composable
fun AppItem(@StringRes titleRes: Int, @DrawableRes iconRes: Int, bundleId: String) {
    val context = LocalContext.current
    // The launch intent is looked up once and then held. Installing or removing the app while the
    // card stays composed does not switch the button between Open and Download. A null result
    // means the package manager returned no launch intent for that id.
    val appIntent = remember { mutableStateOf(context.packageManager.getLaunchIntentForPackage(bundleId)) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.padding_standard))
            .padding(horizontal = dimensionResource(R.dimen.padding_standard))
    ) {
        Row(
            modifier = Modifier.align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.body_tiny)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = "AppIcon",
                modifier = Modifier
                    .size(AppIconSize)
                    .clip(RoundedCornerShape(IconCornerRadius))
            )
            AppText.Heading(stringResource(titleRes))
        }
        // The running app gets no button; others can be opened if installed, otherwise downloaded
        if (bundleId != JalreZoApp.currentApp.bundleId) {
            val button2Text = if (appIntent.value != null) {
                R.string.open
            } else {
                R.string.download
            }
            SecondaryButton(
                stringResource(button2Text),
                modifier = Modifier.align(Alignment.CenterEnd),
                onClick = remember(bundleId, context) {
                    {
                        // The held intent is read when the button is clicked. The lambda itself is
                        // rebuilt only when bundleId or context changes.
                        val intent = appIntent.value
                        if (intent != null) {
                            context.startActivity(intent)
                        } else {
                            try {
                                // With no launch intent, the button falls back to a market: URI
                                // that carries the package id as its id parameter.
                                context.startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$bundleId"))
                                )
                            } catch (e: ActivityNotFoundException) {
                                // No installed app handles the market scheme on this device.
                            }
                        }
                    }
                })
        }
    }
}

@Composable
fun CheckmarkRow(@StringRes textRes: Int) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_tiny)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_baseline_check),
            contentDescription = "Checkmark Icon",
            modifier = Modifier.size(CheckmarkIconSize.dp),
            tint = colorResource(R.color.fontFourth)
        )
        AppText.Body(stringResource(textRes))
    }
}
