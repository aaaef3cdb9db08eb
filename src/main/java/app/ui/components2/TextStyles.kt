package app.ui.components2

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.theme.PrimaryFontFamily
import app.theme.TextColor
import app.theme.TextSize
import app.theme.TextType
import app.theme.TextWeight

/**
 * A text look made of the design tokens: weight, size and colour, or one of the typography levels.
 * It resolves to a TextStyle during composition, where the resources can be read. Compiled from
 * TextStyleProvider.java.
 */
open class TextStyleProvider(
    val weight: TextWeight = TextWeight.regular,
    val size: TextSize = TextSize.standard,
    val color: TextColor = TextColor.primary,
    val textAlign: TextAlign? = null,
    @ColorRes val colorRes: Int? = null,
    val type: TextType? = null,
    val fontWeight: FontWeight? = null
) {
    constructor(type: TextType, @ColorRes colorRes: Int? = null, fontWeight: FontWeight? = null) :
        this(weight = type.weight, colorRes = colorRes, type = type, fontWeight = fontWeight)

    @Composable
    open fun resolveStyle(): TextStyle = TextStyle(
        color = colorResource(colorRes ?: color.colorRes),
        fontSize = type?.size ?: size.size,
        fontWeight = fontWeight ?: weight.fontWeight,
        fontFamily = PrimaryFontFamily,
        textAlign = textAlign ?: TextAlign.Unspecified
    )
}

/** Body text: regular weight in one of the body sizes, with an optional colour resource. */
class BodyLook(size: TextSize = TextSize.standard, textAlign: TextAlign? = null, @ColorRes color: Int? = null) :
    TextStyleProvider(size = size, textAlign = textAlign, colorRes = color)

/** Text in one of the app's token styles; a given textAlign replaces the style's. */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyleProvider = TextStyleProvider(),
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null
) {
    val aligned = if (textAlign == null) style else with(style) {
        TextStyleProvider(weight, size, color, textAlign, colorRes, type, fontWeight)
    }
    AppText.Label(text = text, modifier = modifier, style = aligned, maxLines = maxLines)
}
