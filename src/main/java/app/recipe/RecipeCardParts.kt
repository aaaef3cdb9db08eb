package app.recipe

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.graphics.Color
import app.brewing.ColorConverter
import app.data.model.RecipeEntity
import app.extract.MinMax
import app.theme.TextColor
import app.theme.TextSize
import app.theme.TextWeight
import app.ui.components2.AppText
import app.ui.components2.TextStyleProvider
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterInputItem

/** The pieces of the recipe card: one value cell with its bar, and the fermentation steps. */

/** A value cell: its title, the formatted value and a bar placing the value within the range. */
@Composable
internal fun DialogHolder(title: String, displayValue: String, value: Double, valueRange: MinMax) {
    val min = valueRange.minimum.toDouble()
    val max = valueRange.maximum.toDouble()
    AppText.Label(
        text = title,
        style = TextStyleProvider(TextWeight.semiBold, TextSize.tiny, TextColor.secondary),
        maxLines = 1
    )
    AppText.Label(text = displayValue, maxLines = 1)
    LinearProgressIndicator(
        progress = { if (max > min) ((value - min) / (max - min)).toFloat().coerceIn(0f, 1f) else 0f },
        modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
        color = colorResource(R.color.sliderThumbColorSlider),
        trackColor = colorResource(R.color.backgroundDivider)
    )
}

/** The fermentation of a recipe as steps of days; a recipe holds one such step. */
internal val RecipeEntity.fermentationSteps: List<Int>
    get() = listOf(fermentationDays)

/** One fermentation step: its title and its length in days. */
@Composable
internal fun FermentationItemContent(fermentationStep: Int) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        AppText.Label(
            text = stringResource(R.string.fermentation_days),
            style = TextStyleProvider(TextWeight.semiBold, TextSize.tiny, TextColor.secondary),
            maxLines = 1
        )
        AppText.Label(text = fermentationStep.toString())
    }
}

/** The short line between two fermentation steps. */
@Composable
internal fun RecipeCardLine() {
    Box(modifier = Modifier.width(12.dp).height(1.dp).background(colorResource(R.color.backgroundDivider)))
}

/** A colour given in SRM, in [unit]. */
internal fun ColorUnit.Companion.convertFromSrm(srm: Float, unit: ColorUnit): Float = ColorConverter.toSrm(srm, unit)

/** The colour of beer of the given SRM, the darkest for values past the table. */
internal fun ToolBeerColorConverterInputItem.Companion.srmToColor(srm: Int): Int =
    Color.parseColor(colorsFromSrm[srm.coerceIn(0, colorsFromSrm.lastIndex)])
