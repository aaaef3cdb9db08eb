/*
 * Builds an onboarding screen where the user picks one app from a list and then continues with it.
 * One piece of Compose state, selectedApp, starts as the current app and changes when a row is
 * tapped. Every row and the continue button read it, so a tap updates the icon colours, the
 * cross-faded titles and whether the button is enabled. Tapping a row's info icon opens an app
 * card dialog for that app instead. On continue, the current app returns to sign-up, another
 * installed app is launched, and any other app is sent to openMarketPage.
 */
package com.jalrezo.masterapp.onboarding

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.util.animateVisibilityAlpha
import com.jalrezo.masterapp.ActionGlobalAppCardDialog
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.enums.JalreZoApp
import app.ui.components2.AppText
import app.theme.ListSpacing
import app.ui.components2.PrimaryRoundButton as LoadingButton
import app.theme.Dimens
import app.ui.base.BaseComposeFragment
import app.theme.CornerShapes as AppShapes
import app.ui.components2.TextStyleProvider as TextAttributes
import app.theme.TextWeight as FontWeightType
import app.theme.TextType
import app.ui.components2.TextStyleProvider as TitleStyle
import app.util.InstalledApps as CommonUtils

@Suppress("TooManyFunctions")
class OnboardingFragment : BaseComposeFragment<NoViewModel>() {
    override val viewModel: NoViewModel by viewModels()

    /**
     * Lives on the fragment instead of in remember, so the choice survives recomposition for as
     * long as this instance exists. It starts as the current app, which may be null, leaving the
     * button disabled until a row is tapped.
     */
    private val selectedApp: MutableState<JalreZoApp?> = mutableStateOf(JalreZoApp.currentApp)

    @Composable
    override fun ComposeView() {
        Column(
            modifier = Modifier.padding(Dimens.contentPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 40.dp),
                verticalArrangement = Arrangement.spacedBy(Dimens.contentPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Title()
                Description()
            }
            // Weight 1f gives the list only the height left after the texts and the button. The
            // button therefore stays on screen while a long list scrolls inside its card.
            AppList(Modifier.weight(1f))
            continueButton()
        }
    }

    @Composable
    private fun Title() {
        AppText(
            stringResource(R.string.onboarding_title),
            style = TitleStyle(TextType.veryLargeTitle, R.color.welcomeScreenTitle),
        )
    }

    @Composable
    private fun Description() {
        AppText(
            stringResource(R.string.onboarding_description),
            style =
                TextAttributes(
                    textAlign = TextAlign.Center,
                    colorRes = R.color.welcomeDescription,
                ),
        )
    }

    @Composable
    private fun AppList(modifier: Modifier) {
        // The current app is moved to the end of the list
        val currentApps = listOfNotNull(JalreZoApp.currentApp)
        // Example: with available apps [A, B, C] and current app B, the list is [A, C, B]. With no
        // current app, listOfNotNull adds nothing and the available apps stay in order. A current
        // app missing from availableApps is still appended.
        val apps =
            JalreZoApp.availableApps.filter { it != JalreZoApp.currentApp } + currentApps
        LazyColumn(
            modifier =
                modifier
                    .wrapContentHeight()
                    .clip(AppShapes.card)
                    .background(colorResource(R.color.backgroundCustomCardView)),
            contentPadding =
                PaddingValues(
                    start = ListSpacing.start,
                    top = ListSpacing.vertical,
                    end = 0.dp,
                    bottom = ListSpacing.vertical,
                ),
            verticalArrangement = Arrangement.spacedBy(ListSpacing.vertical),
            horizontalAlignment = Alignment.Start,
        ) {
            items(apps) { app ->
                appItem(app)
            }
        }
    }

    @Composable
    fun appItem(app: JalreZoApp) {
        // Tapping anywhere on the row selects the app. Only the trailing info icon, which has its
        // own clickable, opens the app card instead.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable { selectedApp.value = app },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A selected row draws its circle in the navigation button colour with a light
                // icon, while other rows use the onboarding icon colours. animateColorAsState
                // fades between these whenever selectedApp changes.
                val backgroundColor by animateColorAsState(
                    colorResource(
                        if (selectedApp.value == app) R.color.topNavigationBarButton else R.color.onboardingIconBackground,
                    ),
                    label = "Image Background Color",
                )
                val iconColor by animateColorAsState(
                    colorResource(if (selectedApp.value == app) R.color.light100 else R.color.onboardingIconTint),
                    label = "Image Color",
                )
                // The two conditions are opposites, so exactly one target is visible. As one title
                // fades in, the other fades out.
                val selectedAlpha by animateVisibilityAlpha(selectedApp.value == app)
                val defaultAlpha by animateVisibilityAlpha(selectedApp.value != app)

                Box(contentAlignment = Alignment.Center) {
                    Canvas(
                        modifier = Modifier.size(48.dp),
                    ) {
                        drawCircle(backgroundColor)
                    }
                    Image(
                        painter = painterResource(app.onboardingIcon()),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(iconColor),
                    )
                }
                // Both titles are stacked and cross-faded depending on the selection
                Box {
                    // This semibold, accent-coloured copy shows only while the row is selected.
                    // The Box sizes to the wider of the two copies, so the row does not shift
                    // while they fade.
                    AppText(
                        stringResource(app.onboardingTitle()),
                        Modifier
                            .padding(start = Dimens.itemSpacing)
                            .alpha(selectedAlpha),
                        style =
                            TextAttributes(
                                weight = FontWeightType.semiBold,
                                colorRes = R.color.topNavigationBarButton,
                            ),
                    )
                    AppText(
                        stringResource(app.onboardingTitle()),
                        Modifier
                            .padding(start = Dimens.itemSpacing)
                            .alpha(defaultAlpha),
                        style = TextAttributes(colorRes = R.color.onboardingText),
                    )
                }
            }
            Image(
                painter = painterResource(R.drawable.ic_info_circle),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(R.color.gray50)),
                modifier =
                    Modifier
                        .size(24.dp)
                        .clickable {
                            // Opens the app card dialog for this row's app and leaves the current
                            // selection unchanged.
                            findNavController().navigate(
                                ActionGlobalAppCardDialog(app),
                            )
                        },
            )
        }
    }

    @Composable
    private fun continueButton() {
        // Null only when there is no current app and nothing has been tapped, because rows only
        // ever assign a non-null app.
        val enabled = selectedApp.value != null
        // The method reference runs onFinishClicked, which reads selectedApp at click time rather
        // than at composition time.
        LoadingButton(
            title = stringResource(R.string.continue_button_title),
            horizontalPadding = 0.dp,
            enabled = enabled,
            onClick = ::onFinishClicked,
        )
    }

    private fun onFinishClicked() {
        // Returns early on a null selection, even though the button is disabled in that case.
        val selectedAppValue = selectedApp.value ?: return
        // The user kept this app, so the onboarding screen is popped and sign-up starts in the
        // host activity.
        if (selectedAppValue == JalreZoApp.currentApp) {
            findNavController().navigateUp()
            mainActivity()?.openSignUpFlow()
        } else if (CommonUtils.isPackageInstalled(requireContext(), selectedAppValue.bundleId)) {
            mainActivity()?.let { activity ->
                activity.packageManager.getLaunchIntentForPackage(selectedAppValue.bundleId)?.also { activity.startActivity(it) }
            }
        } else {
            // The app is not installed, so it is handed to openMarketPage. Like the other
            // branches, this does nothing when mainActivity() returns null.
            mainActivity()?.openMarketPage(selectedAppValue)
        }
    }
}
