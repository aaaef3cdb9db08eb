/*
 * Stacks a title over a full-width card whose rounded clip and card colour frame whatever content
 * the caller passes.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.theme.CardCornerRadius
import app.theme.TextType
import app.ui.components2.AppText
import app.ui.components2.TextStyleProvider
import com.jalrezo.masterapp.R

/** A titled card: the title above a rounded card that holds the content, [contentSpacing] dp apart. */
@Composable
fun CardTitle(title: String, content: @Composable () -> Unit, contentSpacing: Int) {
    // contentSpacing is read as dp and applies only between the title and the card; 0 puts them
    // flush.
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(contentSpacing.dp)) {
        AppText(title, style = TextStyleProvider(TextType.title2))
        // clip comes before background in the chain, so the colour is cut to the rounded corners;
        // in the reverse order the corners would stay square.
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(CardCornerRadius))
                .background(colorResource(R.color.backgroundCustomCardView))
        ) {
            // Placed in a Column, so several children emitted by content stack vertically inside
            // the card.
            content()
        }
    }
}
