/*
 * Supplies the app's shared Material 3 button styles, each a thin wrapper around Button or
 * OutlinedButton that fixes colors from color resources, shape, height and content padding, then
 * renders its title through one of the AppText styles. Callers pass only a title or label, an
 * optional modifier and an onClick lambda. The caller's modifier always comes first in the chain,
 * so any size or padding a caller adds sits outside the fixed sizing applied here.
 */
@file:JvmName("ButtonsKt")

package app.ui.components2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.TextColor
import app.theme.Dimens
import com.jalrezo.masterapp.R

/**
 * Text-only button: the container is transparent whether enabled or not, so only the text color
 * shows the disabled state.
 */
@Composable
fun GhostTextButton(title: String, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    // PaddingValues(2.dp, 8.dp) means 2dp horizontal and 8dp vertical, so the label nearly touches
    // the button's sides.
    Button(
        modifier = modifier, onClick = onClick, colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = colorResource(R.color.fontGhostButton),
            disabledContainerColor = Color.Transparent,
            disabledContentColor = colorResource(R.color.fontGhostButtonDisabled)
        ), contentPadding = PaddingValues(2.dp, 8.dp), enabled = enabled
    ) {
        AppText.Label(text = title)
    }
}

/**
 * The color parameter defaults to TextColor.small and goes straight to the subtitle text.
 */
@Composable
fun GhostSmallButton(title: String, modifier: Modifier = Modifier, color: Color = TextColor.small.color, onClick: () -> Unit) {
    Button(
        modifier = modifier,
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = colorResource(R.color.fontGhostSmallButton),
            disabledContainerColor = Color.Transparent,
            disabledContentColor = colorResource(R.color.fontGhostButtonDisabled)
        ),
        contentPadding = PaddingValues(0.dp, Dimens.smallButtonVerticalPadding, 0.dp, Dimens.smallButtonVerticalPadding)
    ) {
        AppText.Subtitle(title, color = color)
    }
}

/**
 * A full-width pill button with a fixed 50dp height.
 */
@Composable
fun PrimaryRoundButton(title: String, modifier: Modifier = Modifier, horizontalPadding: Dp = Dimens.buttonHorizontalPadding, enabled: Boolean = true, onClick: () -> Unit) {
    // Padding comes after fillMaxWidth, so it insets the drawn pill inside the full-width slot.
    // For example, a 360dp slot with 24dp padding gives a 312dp pill.
    Button(
        onClick = onClick, modifier = modifier
            .height(50.dp)
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding), enabled = enabled, shape = CircleShape, colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.backgroundPrimaryRoundButton),
            contentColor = colorResource(R.color.fontPrimaryRoundButton),
            disabledContainerColor = colorResource(R.color.backgroundPrimaryRoundButtonDisabled),
            disabledContentColor = colorResource(R.color.accent)
        )
    ) {
        AppText.CenteredHeading(title)
    }
}

/**
 * The fixed 30dp height leaves 14dp for the title, after 8dp of vertical padding on each side.
 */
@Composable
fun RoundIconButton(title: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier
            .height(30.dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.backgroundPrimaryRoundButton),
            contentColor = colorResource(R.color.fontPrimaryRoundButton)
        ),
        contentPadding = PaddingValues(2.dp, 8.dp)
    ) {
        AppText.Title(title)
    }
}

/**
 * Same layout as RoundIconButton, but its container and text colors come from the small-button
 * color resources.
 */
@Composable
fun SmallRoundIconButton(title: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier
            .height(30.dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.backgroundPrimarySmallRoundButton),
            contentColor = colorResource(R.color.fontPrimarySmallRoundButton)
        ),
        contentPadding = PaddingValues(2.dp, 8.dp)
    ) {
        AppText.Title(title)
    }
}

/**
 * Outlined variant: only the content color is overridden, and zero content padding lets the text
 * fill the outline.
 */
@Composable
fun SecondaryButton(title: String, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    OutlinedButton(
        onClick = onClick, enabled = enabled, modifier = modifier, colors = ButtonDefaults.outlinedButtonColors(
            contentColor = colorResource(R.color.fontGhostSmallButton)
        ), contentPadding = PaddingValues(0.dp)
    ) {
        AppText.Heading(title)
    }
}

/**
 * Takes a composable label slot instead of a string and needs an explicit modifier. Unlike
 * PrimaryRoundButton it does not fill the width, so the width comes from the caller's modifier or
 * the label.
 */
@Composable
fun PrimaryButton(label: @Composable () -> Unit, modifier: Modifier, horizontalPadding: Dp = Dimens.buttonHorizontalPadding, enabled: Boolean = true, onClick: () -> Unit) {
    Button(
        onClick = onClick, modifier = modifier
            .height(dimensionResource(R.dimen.primary_button_height))
            .padding(horizontal = horizontalPadding), enabled = enabled, shape = CircleShape, colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.backgroundPrimaryRoundButton),
            contentColor = colorResource(R.color.fontPrimaryRoundButton),
            disabledContainerColor = colorResource(R.color.backgroundPrimaryRoundButtonDisabled),
            disabledContentColor = colorResource(R.color.accent)
        )
    ) {
        label()
    }
}
