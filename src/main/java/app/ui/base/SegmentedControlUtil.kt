/*
 * Draws a rounded, padded row of fixed-width segments, one per element, and highlights the one
 * equal to the selected unit. Each segment animates between its selected and unselected looks via
 * AnimatedContent, and a click reports the tapped element.
 */
package app.ui.base

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.jalrezo.masterapp.R
import app.ui.components2.StringResIdProvider
import app.units.SetupUnit
import app.theme.Dimens

object SegmentedControlUtil {
    @Composable
    fun DrawSegmentedControl(modifier: Modifier, width: Float, elements: List<StringResIdProvider>, selected: SetupUnit, onClick: (StringResIdProvider) -> Unit) {
        // indexOf compares by equality. If selected is not among the elements the index is -1 and
        // no segment is highlighted.
        val selectedIndex = elements.indexOf(selected)
        val colorUnselected = colorResource(R.color.backgroundSegmentedControlNotSelected)
        val colorSelected = colorResource(R.color.segmentedControlActiveBackground)
        val padding = Dimens.segmentedControlPadding
        val cornerRadius = Dimens.segmentedControlRadius
        // Inner corners shrink with the item's share of the padded control width
        val itemCornerRadius = width / (2 * padding.value + width) * cornerRadius.value
        Row(
            modifier = modifier
                .wrapContentWidth()
                .background(colorResource(R.color.backgroundSegmentedControl), RoundedCornerShape(cornerRadius))
                .padding(padding),
        ) {
            elements.forEachIndexed { index, item ->
                AnimatedContent(index == selectedIndex, label = "SegmentedControl animated state") {
                    // A new SegmentedItemContent is built on each recomposition and called
                    // directly with the AnimatedContent scope and the target state.
                    SegmentedItemContent(colorSelected, colorUnselected, width, itemCornerRadius, onClick, item)(this, it)
                }
            }
        }
    }
}
