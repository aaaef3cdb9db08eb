/*
 * Renders one segment of the segmented control as a clickable, rounded box of fixed width that
 * fills the row's height. The box centres a single-line label that is ellipsised when too long.
 * The selected flag picks both the background color and the text color resource, and a click
 * passes the item back through onClick.
 */
package app.ui.base

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import androidx.compose.ui.res.stringResource
import app.ui.components2.AppText
import app.ui.components2.StringResIdProvider
import app.ui.components2.TextStyleProvider
import app.theme.TextSize
import app.theme.TextWeight

/**
 * itemWidth and cornerRadius are plain floats that are read as dp values when drawing.
 */
class SegmentedItemContent(
    private val activeColor: Color,
    private val inactiveColor: Color,
    private val itemWidth: Float,
    private val cornerRadius: Float,
    private val onClick: (StringResIdProvider) -> Unit,
    private val item: StringResIdProvider,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, selected: Boolean) {
        val color = if (selected) activeColor else inactiveColor
        // The text color is passed to TextStyleProvider as a resource id, while the background
        // colors arrive already resolved.
        val contentColor = if (selected) {
            R.color.segmentedControlActiveTextColor
        } else {
            R.color.segmentedControlInactiveTextColor
        }
        Box(
            modifier = Modifier
                .width(itemWidth.dp)
                .fillMaxHeight()
                .background(
                    color = color,
                    shape = RoundedCornerShape(cornerRadius.dp),
                )
                .clickable { onClick(item) },
            contentAlignment = Alignment.Center,
        ) {
            // An item without a string resource shows the not_defined string instead.
            AppText.Label(
                text = stringResource(item.getStringResId() ?: R.string.not_defined),
                style = TextStyleProvider(TextWeight.semiBold, TextSize.small, colorRes = contentColor),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
