/*
 * Draws a titled input card: a full-width column with its own background colour and rounded shape,
 * and a bold headline title above whatever content the caller supplies.
 */
package app.tools.residualsugar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.theme.CornerShapes
import androidx.compose.ui.res.colorResource
import app.theme.TextType
import com.jalrezo.masterapp.R
import app.theme.Dimens
import app.theme.AppFonts

/**
 * `content` runs in the column's scope, so callers can use column-only modifiers such as `weight`.
 */
@Composable
fun ToolInputSection(
    title: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The background is set before the padding, so the padding falls inside the coloured shape.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colorResource(R.color.backgroundToolInputSection),
                shape = CornerShapes.roundedCornerShape,
            )
            .padding(Dimens.spacingMedium),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            style = TextStyle(
                color = colorResource(R.color.fontBody),
                fontSize = TextType.headline.size,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily,
            ),
        )
        // The column's spacing separates the content from the title and each content item from the
        // next.
        content()
    }
}
