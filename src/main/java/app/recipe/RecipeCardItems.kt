/*
 * Renders a recipe summary card: a style header with the style name and icon, followed by a grid
 * of measurement cells. RecipeCard collects one composable lambda per cell and hands the list to
 * ItemGrid, so cell order is the order of insertion. Most cells go through
 * RecipeCardProgressSection, which places DialogHolder inside RecipeGridItemView and pairs the
 * recipe's raw value with a formatted label and a MinMax range. That range comes from the recipe's
 * Style, or from fixed fallbacks when the style is null. The beer colour and fermentation cells
 * build their own layouts instead of using a range.
 */
package app.recipe

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterInputItem
import app.extract.MinMax
import app.data.model.RecipeEntity
import app.data.model.RecipeWithStyle
import app.ui.components2.AppText.Label as AppText
import app.ui.components2.ItemGrid
import app.util.rememberImagePainter as styleIconPainter
import app.theme.TextSize as AppFontSize
import app.theme.TextWeight as AppFontWeight
import app.theme.TextColor as AppTextColor
import app.ui.components2.TextStyleProvider as AppTextStyle
import formatting.formatWithUnit as formatByUnit
import app.util.formatDecimal

/**
 * Sends the ABV to the shared section twice: as the raw number for the range and as text with a
 * percent sign; with no style the range falls back to 0 to 15.
 */
@Composable
private fun ABVItemView(
    recipe: RecipeEntity,
    style: Style?,
) {
    RecipeCardProgressSection(
        title = stringResource(R.string.abv),
        currentValue = recipe.abv,
        displayValue = "${recipe.abv.formatByUnit(UnitEnum.alcoholVolume)}%",
        minMax = MinMax(
            minimum = style?.minABV ?: 0.0,
            maximum = style?.maxABV ?: 15.0,
            resolution = UnitEnum.alcoholVolume.resolution
        ),
    )
}

/**
 * Shows the stored SRM value converted into the caller's chosen colour unit, next to a circular
 * swatch that is always coloured from the SRM value, not from the converted number.
 */
@Composable
fun BeerColorItemView(
    recipe: RecipeEntity,
    currentColorUnit: ColorUnit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(1.dp),
    ) {
        TextHeading(
            text = stringResource(id = R.string.beer_color),
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The converted value is printed with no fraction digits, followed by the unit's
            // label; the !! throws a NullPointerException if the chosen ColorUnit has no
            // stringResId.
            AppText(
                text = "${
                    ColorUnit.convertFromSrm(recipe.colorSRM.toFloat(), currentColorUnit)
                        .formatDecimal(maximumFractionDigits = 0, trimZeros = true)
                } ${stringResource(id = currentColorUnit.stringResId!!)}"
            )
            // Colour swatch: thumb-coloured ring with the beer colour in its centre
            Box(
                modifier = Modifier.shadow(2.dp, CircleShape)
            ) {
                // The outer 26dp disc in the slider-thumb colour forms the ring behind the beer
                // colour.
                Box(
                    modifier = Modifier
                        .size(26.dp)
                        .clip(CircleShape)
                        .background(colorResource(R.color.sliderThumbColorSlider))
                )
                // The inner disc is 20dp and centred, which leaves a 3dp ring of thumb colour on
                // each side: (26 - 20) / 2.
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(20.dp)
                        .clip(CircleShape)
                        .background(Color(ToolBeerColorConverterInputItem.srmToColor(recipe.colorSRM)))
                )
            }
        }
    }
}

/**
 * IBU is an integer, so it is widened to Double for the progress value; the range uses integer
 * fallbacks of 1 to 100 with resolution 0.
 */
@Composable
private fun BitternessItemView(
    recipe: RecipeEntity,
    style: Style?,
) {
    RecipeCardProgressSection(
        title = stringResource(R.string.bitterness),
        currentValue = recipe.bitternessIBU.toDouble(),
        displayValue = "${recipe.bitternessIBU} ${
            stringResource(R.string.ibu)
        }",
        minMax = MinMax(
            minimum = style?.minBitternessIBU ?: 1,
            maximum = style?.maxBitternessIBU ?: 100,
            resolution = 0
        ),
    )
}

/**
 * Draws every fermentation step in one grid cell and puts a separator only between neighbouring
 * steps.
 */
@Composable
fun FermentationItemView(
    recipe: RecipeEntity,
) {
    RecipeGridItemView {
        recipe.fermentationSteps.forEachIndexed { index, step ->
            FermentationItemContent(
                fermentationStep = step,
            )
            // Conditionally add horizontal spacing and separator
            if (index < recipe.fermentationSteps.size - 1) {
                // With three steps, indices 0 and 1 get a spacer and a line and index 2 does not,
                // giving two separators; an empty list draws nothing in the cell.
                Spacer(modifier = Modifier.width(4.dp))
                RecipeCardLine()
            }
        }
    }
}

/**
 * Uses the same resolution as the original-gravity cell, because RecipeCard passes both the one
 * value; the range falls back to 1.0 to 1.2.
 */
@Composable
private fun FinalGravityItemView(
    recipe: RecipeEntity,
    style: Style?,
    slidingValuesResolution: Int,
) {
    RecipeCardProgressSection(
        title = stringResource(R.string.final_gravity),
        currentValue = recipe.finalGravitySG,
        displayValue = "${
            recipe.finalGravitySG.formatByUnit(UnitEnum.specificGravityBeerCoefficient)
        } ${
            stringResource(R.string.measurement_units_sg_short_name)
        }",
        minMax = MinMax(
            minimum = style?.minFinalGravitySG ?: 1.0,
            maximum = style?.maxFinalGravitySG ?: 1.2,
            resolution = slidingValuesResolution
        ),
    )
}

/**
 * RecipeCard adds this cell only when harvestBrix is non-null, so the 0.0 fallback is not reached
 * on that path; with no style the range is 0 to 30.
 */
@Composable
private fun HarvestBrixItemView(
    recipe: RecipeEntity,
    style: Style?,
) {
    RecipeCardProgressSection(
        title = stringResource(R.string.recording_wine_harvest_brix),
        currentValue = recipe.harvestBrix ?: 0.0,
        displayValue = "${
            recipe.harvestBrix?.formatByUnit(UnitEnum.brix)
        } ${
            stringResource(R.string.measurement_units_brix_short_name)
        }",
        minMax = MinMax(
            minimum = style?.minHarvestBrix ?: 0.0,
            maximum = style?.maxHarvestBrix ?: 30.0,
            resolution = UnitEnum.brix.resolution
        ),
    )
}

/**
 * Mirrors the final-gravity cell: same unit formatting, same shared resolution and the same 1.0 to
 * 1.2 fallback.
 */
@Composable
private fun OriginalGravityItemView(
    recipe: RecipeEntity,
    style: Style?,
    slidingValuesResolution: Int,
) {
    RecipeCardProgressSection(
        title = stringResource(R.string.original_gravity),
        currentValue = recipe.originalGravitySG,
        displayValue = "${
            recipe.originalGravitySG.formatByUnit(UnitEnum.specificGravityBeerCoefficient)
        } ${
            stringResource(R.string.measurement_units_sg_short_name)
        }",
        minMax = MinMax(
            minimum = style?.minOriginalGravitySG ?: 1.0,
            maximum = style?.maxOriginalGravitySG ?: 1.2,
            resolution = slidingValuesResolution
        ),
    )
}

/**
 * pH is shown with at most one fraction digit, with resolution 1 and a fallback range of 0 to 10.
 */
@Composable
private fun PHValueItemView(
    recipe: RecipeEntity,
    style: Style?,
) {
    RecipeCardProgressSection(
        title = stringResource(R.string.additional_value_ph_title),
        currentValue = recipe.phValue ?: 0.0,
        displayValue = "${
            recipe.phValue?.formatDecimal(maximumFractionDigits = 1)
        } ${
            stringResource(R.string.additional_value_ph_unit)
        }",
        minMax = MinMax(
            minimum = style?.minPHValue ?: 0.0,
            maximum = style?.maxPHValue ?: 10.0,
            resolution = 1
        ),
    )
}

/**
 * Formatted like ABV with a percent sign, but the fallback range reaches 25 instead of 15.
 */
@Composable
private fun PotentialAlcoholItemView(
    recipe: RecipeEntity,
    style: Style?,
) {
    RecipeCardProgressSection(
        title = stringResource(R.string.potential_alcohol),
        currentValue = recipe.potentialAlcohol ?: 0.0,
        displayValue = "${
            recipe.potentialAlcohol?.formatByUnit(UnitEnum.alcoholVolume)
        }%",
        minMax = MinMax(
            minimum = style?.minPotentialAlcohol ?: 0.0,
            maximum = style?.maxPotentialAlcohol ?: 25.0,
            resolution = UnitEnum.alcoholVolume.resolution
        ),
    )
}


/**
 * Assembles the cell list for the active app mode and lays out the style header above the grid,
 * padded by the two insets.
 */
@Composable
fun RecipeCard(
    recipeWithData: RecipeWithStyle,
    currentColorUnit: ColorUnit,
    itemHorizontalPadding: Dp = 8.dp,
    itemVerticalPadding: Dp = 16.dp
) {
    val recipe = recipeWithData.recipe
    val style = recipeWithData.style
    // Computed once so the original- and final-gravity cells use the same resolution.
    val slidingValuesResolution = UnitEnum.specificGravityBeerCoefficient.resolution

    // Order is fixed: the two gravity cells come first, then the mode-specific cells, then
    // fermentation last.
    val content = arrayListOf<@Composable () -> Unit>(
        { OriginalGravityItemView(recipe, style, slidingValuesResolution) },
        { FinalGravityItemView(recipe, style, slidingValuesResolution) },
    ).apply {
        // In this branch three cells are always added, so the grid holds six cells: OG, FG, ABV,
        // bitterness, colour, fermentation.
        if (JalreZoApp.isBrewMeister) {
            add { ABVItemView(recipe = recipe, style = style,) }
            add { BitternessItemView(recipe = recipe, style = style,) }
            add { BeerColorItemView(recipe = recipe, currentColorUnit = currentColorUnit) }
        } else if (JalreZoApp.isWineMeister) {
            // Each optional value gets a cell only when it is non-null, keeping the order written
            // here; for example, with only harvestBrix and phValue set, the grid holds OG, FG,
            // harvest Brix, pH and fermentation, five cells.
            recipe.harvestBrix?.let { add { HarvestBrixItemView(recipe = recipe, style = style,) } }
            recipe.sugarInHoney?.let { add { SugarInHoneyItemView(recipe = recipe, style = style,) } }
            recipe.potentialAlcohol?.let { add { PotentialAlcoholItemView(recipe = recipe, style = style,) } }
            recipe.totalAcid?.let { add { TotalAcidItemView(recipe = recipe, style = style,) } }
            recipe.phValue?.let { add { PHValueItemView(recipe = recipe, style = style,) } }
            recipe.residualSugar?.let { add { ResidualSugarItemView(recipe = recipe, style = style,) } }
        }
        // Appended whatever the mode, so if neither flag is true the grid still shows OG, FG and
        // fermentation.
        add { FermentationItemView(recipe) }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = itemHorizontalPadding,
                vertical = itemVerticalPadding,
            )
    ){
        StyleInfoView(
            recipeWithData = recipeWithData,
            style = style,
        )
        // The lambdas are invoked by ItemGrid, so cells are composed there and not while the list
        // is built.
        ItemGrid(null, content)
    }
}

/**
 * Right-aligns the style icon; a null recipeWithData or recipe reaches the painter helper as a
 * null icon.
 */
@Composable
fun RecipeCardImage(
    recipeWithData: RecipeWithStyle?,
) {
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Read here because colorResource is composable and cannot be called inside the drawBehind
        // lambda, which runs in a non-composable DrawScope.
        val backgroundColor = colorResource(R.color.backgroundProjectListItemImageView)
        // Modifier order matters: drawBehind comes after size, so the circle fills the whole 60dp
        // box, while the padding after it insets only the image content at the bottom.
        Image(
            painter = styleIconPainter(recipeWithData?.recipe?.styleIcon, LocalContext.current),
            contentDescription = "",
            modifier = Modifier
                .size(60.dp)
                .drawBehind { drawCircle(color = backgroundColor) }
                .padding(bottom = 8.dp),
        )
    }
}

/**
 * Keeps the number and its text apart, so DialogHolder can position the value within the range
 * while showing the unit-formatted label unchanged.
 */
@Composable
private fun RecipeCardProgressSection(
    title: String,
    currentValue: Double,
    displayValue: String,
    minMax: MinMax,
) {
    RecipeGridItemView {
        DialogHolder(
            title = title,
            displayValue = displayValue,
            value = currentValue,
            valueRange = minMax,
        )
    }
}

/**
 * The shared cell container, spacing its children 4dp apart; both the progress sections and the
 * fermentation cell use it.
 */
@Composable
private fun RecipeGridItemView(
    content: @Composable () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        content()
    }
}

/**
 * The text is formatted with the Brix unit and labelled in grams per litre; the range uses
 * resolution 2 and falls back to 0 to 30.
 */
@Composable
private fun ResidualSugarItemView(
    recipe: RecipeEntity,
    style: Style?,
) {
    RecipeCardProgressSection(
        title = stringResource(R.string.additional_value_residual_sugar_title),
        currentValue = recipe.residualSugar ?: 0.0,
        displayValue = "${
            recipe.residualSugar?.formatByUnit(UnitEnum.brix)
        } ${
            stringResource(R.string.grams_per_liter_short)
        }",
        minMax = MinMax(
            minimum = style?.minResidualSugar ?: 0.0,
            maximum = style?.maxResidualSugar ?: 30.0,
            resolution = 2
        ),
    )
}

/**
 * Header row with the style title on the left and the recipe icon on the right.
 */
@Composable
private fun StyleInfoView(
    recipeWithData: RecipeWithStyle?,
    style: Style?,
    modifier: Modifier = Modifier,
) {

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
    ) {
        // weight(1f) gives the text column only the width the icon leaves, so a long name wraps
        // within two lines and does not push the icon off the row.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            TextHeading(
                text = stringResource(id = R.string.style)
            )
            // A recipe without a style shows the custom-style string instead of a name.
            AppText(
                text = style?.name ?: stringResource(R.string.custom_style),
                maxLines = 2,
            )
        }

        RecipeCardImage(
            recipeWithData = recipeWithData,
        )
    }
}

/**
 * Same Brix formatting and 0 to 30 fallback as the harvest Brix cell; RecipeCard adds it only when
 * sugarInHoney is non-null.
 */
@Composable
private fun SugarInHoneyItemView(
    recipe: RecipeEntity,
    style: Style?,
) {
    RecipeCardProgressSection(
        title = stringResource(R.string.sugar_in_honey),
        currentValue = recipe.sugarInHoney ?: 0.0,
        displayValue = "${
            recipe.sugarInHoney?.formatByUnit(UnitEnum.brix)
        } ${
            stringResource(R.string.measurement_units_brix_short_name)
        }",
        minMax = MinMax(
            minimum = style?.minSugarInHoney ?: 0.0,
            maximum = style?.maxSugarInHoney ?: 30.0,
            resolution = UnitEnum.brix.resolution
        ),
    )
}

/**
 * One-line, small, semi-bold, secondary-coloured label, used above the beer colour value and the
 * style name.
 */
@Composable
private fun TextHeading(text: String) {
    AppText(
        text = text,
        style = AppTextStyle(AppFontWeight.semiBold, AppFontSize.tiny, AppTextColor.secondary),
        maxLines = 1,
    )
}

/**
 * Total acid uses one fraction digit and resolution 1, with a fallback range of 0 to 10, like pH
 * but labelled in grams per litre.
 */
@Composable
private fun TotalAcidItemView(
    recipe: RecipeEntity,
    style: Style?,
) {
    RecipeCardProgressSection(
        title = stringResource(R.string.additional_value_total_acid_title),
        currentValue = recipe.totalAcid ?: 0.0,
        displayValue = "${
            recipe.totalAcid?.formatDecimal(maximumFractionDigits = 1)
        } ${
            stringResource(R.string.grams_per_liter_short)
        }",
        minMax = MinMax(
            minimum = style?.minTotalAcid ?: 0.0,
            maximum = style?.maxTotalAcid ?: 10.0,
            resolution = 1
        ),
    )
}
