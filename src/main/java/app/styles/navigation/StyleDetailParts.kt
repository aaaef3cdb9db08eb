package app.styles.navigation

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.brewing.ColorConverter
import app.extract.MinMax
import app.recipe.srmToColor
import app.theme.TextColor
import app.theme.TextSize
import app.theme.TextWeight
import app.ui.components2.AppText
import app.ui.components2.TextStyleProvider
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterInputItem

/** The pieces of the style detail screen: its ranges, the colour bar and its text looks. */

/** A range of a style's values, each bound shown with [decimalPlaces] (none: as the number is). */
class ValueRange(val start: Number, val end: Number, val decimalPlaces: Int?) {
    private val minMax get() = MinMax(start, end, decimalPlaces)

    fun formattedStart(): String = minMax.formatMinimum()

    fun formattedEnd(): String = minMax.formatMaximum()
}

/** One entry of the specifications grid: its name, its range and its unit. */
data class StyleSpecification(@StringRes val nameRes: Int, val range: ValueRange, @StringRes val unitRes: Int)

/** The SRM values the colour table covers, from the lightest to the darkest. */
val COLOR_SRM_RANGE: Pair<Int, Int> = 0 to ToolBeerColorConverterInputItem.colorsFromSrm.lastIndex

/** The style guide's brewing views (such as the colour bar) are shown in the brew app. */
fun JalreZoApp.Companion.isBrewApp(): Boolean = isBrewMeister

/** A text look named by weight, size and colour, read as a Compose TextStyle. */
class AppTextStyle(
    textStyle: TextWeight = TextWeight.regular,
    textSize: TextSize = TextSize.standard,
    textColor: TextColor = TextColor.primary
) : TextStyleProvider(weight = textStyle, size = textSize, color = textColor) {
    @Composable
    fun toTextStyle(): TextStyle = resolveStyle()
}

/** The beer colours from the range's start to its end in SRM, with the bounds in [unit]. */
@Composable
fun ColorRangeBar(range: ValueRange, unit: ColorUnit) {
    val start = range.start.toInt()
    val end = maxOf(range.end.toInt(), start)
    val colors = (start..end).map { Color(ToolBeerColorConverterInputItem.srmToColor(it)) }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Brush.horizontalGradient(if (colors.size > 1) colors else colors + colors))
        )
        val bounds = ValueRange(ColorConverter.toSrm(start.toFloat(), unit), ColorConverter.toSrm(end.toFloat(), unit), 0)
        AppText.Label(text = "${bounds.formattedStart()} - ${bounds.formattedEnd()}")
    }
}
