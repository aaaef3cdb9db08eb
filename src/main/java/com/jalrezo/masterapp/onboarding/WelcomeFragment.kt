/*
 * Shows a scrollable welcome sheet with a two-line title, a centered description, a list of
 * feature rows with round icon badges, and a finish button. ComposeView lays out these pieces by
 * calling the render helpers in order. renderFeatureItems always shows three rows and adds two
 * more depending on the current app: one from JalreZoApp.current() and one from AppStateAccessor.
 * Tapping the finish button closes this sheet through the navigation controller and then asks the
 * hosting activity to open sign-up.
 */
package com.jalrezo.masterapp.onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import appconfig.current
import app.brewing.AppStateAccessor
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.enums.JalreZoApp
import app.ui.components2.AppText
import app.ui.components2.PrimaryRoundButton
import app.theme.Spacing
import app.ui.base.BaseComposeBottomSheetFragment
import app.ui.components2.BodyLook
import app.ui.components2.TextStyleProvider as TextLook
import app.theme.TextSize
import app.theme.TextType

/**
 * Bottom-sheet screen built on the compose base fragment, which renders whatever ComposeView
 * emits; NoViewModel is supplied because the base type requires a view model type.
 */
class WelcomeFragment : BaseComposeBottomSheetFragment<NoViewModel>() {

    /**
     * The viewModels delegate resolves lazily on first access, so viewModel must not be read
     * before the fragment is attached.
     */
    override val viewModel by viewModels<NoViewModel>()

    @Composable
    override fun ComposeView() {
        // Outer column scrolls vertically, so the full content stays reachable when the sheet is
        // shorter than its content.
        Column(
            modifier = Modifier
                .padding(vertical = Spacing.standard)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title and description get a 40.dp side inset and standard spacing of their own,
            // separate from the feature list and button below.
            Column(
                modifier = Modifier.padding(horizontal = 40.dp),
                verticalArrangement = Arrangement.spacedBy(Spacing.standard),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                renderTitle()
                renderDescription()
            }
            // Feature rows and the button are outside the inset column, so their horizontal
            // spacing comes from their own modifiers.
            renderFeatureItems()
            renderFinishButton()
        }
    }

    @Composable
    fun renderFinishButton() {
        PrimaryRoundButton(
            title = stringResource(id = R.string.welcome_screen_finish_button),
            onClick = ::onFinishClicked,
        )
    }

    private fun onFinishClicked() {
        // Pops this sheet before starting sign-up. mainActivity() may return null, and the safe
        // call then skips sign-up, so only the dismissal happens.
        findNavController().navigateUp()
        mainActivity()?.openSignUpFlow()
    }

    @Composable
    fun renderTitle() {
        // Two labels in the same large style place the greeting and the app name on separate
        // stacked lines.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppText.Label(
                text = stringResource(id = R.string.welcome_to),
                style = TextLook(TextType.veryLargeTitle, R.color.fontHeader)
            )

            AppText.Label(
                text = stringResource(id = R.string.welcome_screen_app_name),
                style = TextLook(TextType.veryLargeTitle, R.color.fontHeader)
            )
        }
    }

    @Composable
    fun renderDescription() {
        AppText.Label(
            text = stringResource(id = R.string.welcome_screen_description),
            style = BodyLook(
                textAlign = TextAlign.Center,
                color = R.color.welcomeDescription
            )
        )
    }

    /**
     * Draws one row: a 64dp filled circle with a 22dp tinted icon centered on it, followed by a
     * title and description column. The icon's contentDescription is null, so accessibility
     * services read only the text.
     */
    @Composable
    fun renderFeatureItem(
        @DrawableRes iconId: Int,
        @StringRes titleId: Int,
        @StringRes descriptionId: Int
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.standard),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Resolved here in composition because colorResource is composable and cannot be
            // called inside the Canvas draw lambda.
            val iconBackground = colorResource(id = R.color.welcomeIconBackground)
            Box(
                contentAlignment = Alignment.Center
            ) {
                // Filled circle behind the icon
                Canvas(modifier = Modifier.size(64.dp)) {
                    // With no radius or center given, drawCircle fills the smaller side of the
                    // canvas, so the 64dp canvas gets a 32dp radius circle.
                    drawCircle(iconBackground)
                }
                Image(
                    painter = painterResource(id = iconId),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.welcomeIconTint))
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(Spacing.compact)
            ) {
                // The title uses the same color resource as the icon tint, so a change to
                // welcomeIconTint updates both.
                AppText.Label(
                    text = stringResource(id = titleId),
                    style = TextLook(TextType.headlineSmall, R.color.welcomeIconTint)
                )

                AppText.Label(
                    text = stringResource(descriptionId),
                    style = BodyLook(
                        size = TextSize.small,
                        color = R.color.welcomeItemDescription
                    )
                )
            }
        }
    }

    @Composable
    fun renderFeatureItems() {
        // The start inset and end padding differ, so the rows sit offset from the centered title
        // block above.
        Column(
            modifier = Modifier
                .padding(start = Spacing.indent)
                .padding(end = Spacing.standard),
            verticalArrangement = Arrangement.spacedBy(Spacing.standard),
        ) {
            renderFeatureItem(
                iconId = R.drawable.ic_welcome_screen_first,
                titleId = R.string.welcome_screen_first_item_title,
                descriptionId = R.string.welcome_screen_first_item_description
            )

            renderFeatureItem(
                iconId = R.drawable.ic_welcome_screen_second,
                titleId = R.string.welcome_screen_second_item_title,
                descriptionId = R.string.welcome_screen_second_item_description
            )

            // The monitoring row appears only when the current app lists at least one supported
            // instrument type, and it sits between the second and third rows.
            if (JalreZoApp.current().supportedInstrumentTypes.isNotEmpty()) {
                renderFeatureItem(
                    iconId = R.drawable.ic_tracking_device,
                    titleId = R.string.constant_monitoring,
                    descriptionId = R.string.constant_monitoring_description
                )
            }

            renderFeatureItem(
                iconId = R.drawable.ic_welcome_screen_third,
                titleId = R.string.welcome_screen_third_item_title,
                descriptionId = R.string.welcome_screen_third_item_description
            )

            // Combined with the check above, the list shows between 3 and 5 rows, for example 4
            // when instruments are supported but hasFourthWelcomeItem() is false.
            if (AppStateAccessor.getCurrentApp().hasFourthWelcomeItem()) {
                renderFeatureItem(
                    iconId = R.drawable.ic_welcome_screen_fourth,
                    titleId = R.string.welcome_screen_fourth_item_title,
                    descriptionId = R.string.welcome_screen_fourth_item_description
                )
            }
        }
    }
}
