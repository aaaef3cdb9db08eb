/*
 * Returns button content that draws the text semi-bold in the app font at the caller's size.
 */
package app.ui.components2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.theme.AppFonts

/**
 * maxLines = 1 keeps long labels from wrapping.
 */
fun buttonTextLambda(
    text: String,
    fontSize: TextUnit,
): @Composable RowScope.() -> Unit = {
    Text(
        text = text,
        fontSize = fontSize,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFonts.fontFamily,
        maxLines = 1
    )
}
