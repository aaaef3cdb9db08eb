package app.ui.text

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * A value with its unit. The first line is bold when firstLineBold; any further line is shown
 * only when secondLineEnabled. A non-null color replaces the style's colour.
 */
@Composable
fun UnitValueText(
    text: String,
    firstLineBold: Boolean,
    secondLineEnabled: Boolean,
    style: TextStyle,
    color: Color?,
    modifier: Modifier?,
) {
    val lines = text.split('\n')
    val shown = if (secondLineEnabled) text else lines.first()
    BasicText(
        text = shown,
        modifier = modifier ?: Modifier,
        style = style.copy(
            color = color ?: style.color,
            fontWeight = if (firstLineBold && lines.size == 1) FontWeight.Bold else style.fontWeight,
        ),
    )
}
