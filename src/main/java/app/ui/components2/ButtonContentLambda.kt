/*
 * Builds composable label content for buttons, choosing the text color by whether the button is
 * highlighted. Each function returns a lambda with a RowScope receiver, which is the shape
 * Material3 buttons take as content. Resources are read inside the lambda, so they resolve when
 * the lambda is composed.
 */
package app.ui.components2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.jalrezo.masterapp.R
import app.theme.TextSize
import app.theme.TextColor
import app.theme.TextWeight
import app.theme.AppFonts

/**
 * The font size takes the raw number of the dimension resource as sp, so a 16dp dimension gives
 * 16sp.
 */
fun buttonContentLambda(
    label: String,
    highlighted: Boolean,
): @Composable RowScope.() -> Unit = {
    val fontWeight = TextWeight.semiBold
    val style = TextStyle(
        color = colorResource(if (highlighted) R.color.fontPrimaryRoundButton else R.color.fontPrimaryRoundButtonDisabled),
        fontSize = dimensionResource(R.dimen.label_button).value.sp,
        fontWeight = fontWeight.fontWeight,
        fontFamily = AppFonts.fontFamily,
        textAlign = TextAlign.Center
    )
    Text(
        text = label,
        style = style
    )
}

/**
 * Styling goes through AppText and TextStyleProvider instead; highlighted selects the ghost color,
 * otherwise placeholder.
 */
fun textButtonContentLambda(
    label: String,
    highlighted: Boolean,
): @Composable RowScope.() -> Unit = {
    AppText(
        text = label,
        style = TextStyleProvider(
            TextWeight.semiBold,
            TextSize.small,
            if (highlighted) TextColor.ghost else TextColor.placeholder
        )
    )
}
