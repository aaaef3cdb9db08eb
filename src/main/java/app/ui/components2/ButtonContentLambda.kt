package app.ui.components2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.ui.dimens.TextSizes
import app.ui.fonts.AppFonts
import app.ui.text.TextSpec
import app.ui.tokens.ColorPair
import app.ui.tokens.ColorToken
import app.ui.tokens.FontSizeToken
import app.ui.tokens.FontWeightSpec
import app.ui.tokens.FontWeightToken

/**
 * highlighted only picks between the primary pair's enabled and disabled colours. It does not
 * disable anything.
 */
fun buttonContentLambda(
    label: String,
    highlighted: Boolean,
): @Composable RowScope.() -> Unit = {
    val fontWeight = FontWeightSpec.buttonLabel
    val colorPair = ColorPair.primary
    val style = TextStyle(
        color = colorResource(if (highlighted) colorPair.enabledColor else colorPair.disabledColor),
        fontSize = TextSizes.button,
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
 * Same contract as buttonContentLambda, but styled through StyledText tokens: ghost colour when
 * highlighted, placeholder otherwise.
 */
fun textButtonContentLambda(
    label: String,
    highlighted: Boolean,
): @Composable RowScope.() -> Unit = {
    StyledText(
        text = label,
        spec = TextSpec(
            FontWeightToken.semiBold,
            FontSizeToken.small,
            if (highlighted) ColorToken.ghost else ColorToken.placeholder
        )
    )
}
