package app.mapping

import app.styles.navigation.MinMax
import com.jalrezo.masterapp.data.model.local.Style
import app.styles.navigation.Style as GuideStyle

/**
 * Turns the entries of the style guide (assets/wine_styles.json) into rows of the style table.
 * A range the guide leaves out stays null in the row.
 */
internal fun List<GuideStyle>.toEntities(): List<Style> = map { it.toEntity() }

internal fun GuideStyle.toEntity() = Style(
    name = name,
    category = category,
    group = group,
    styleIcon = icon,
    lastUsedAt = null,
    minOriginalGravitySG = originalGravity.min(),
    maxOriginalGravitySG = originalGravity.max(),
    minFinalGravitySG = finalGravity.min(),
    maxFinalGravitySG = finalGravity.max(),
    minBitternessIBU = ibu?.minimum?.value,
    maxBitternessIBU = ibu?.maximum?.value,
    minColorSRM = color?.minimum?.value,
    maxColorSRM = color?.maximum?.value,
    minABV = abv.min(),
    maxABV = abv.max(),
    minHarvestBrix = harvestBrix.min(),
    maxHarvestBrix = harvestBrix.max(),
    minSugarInHoney = sugarInHoney.min(),
    maxSugarInHoney = sugarInHoney.max(),
    minPotentialAlcohol = potentialAlcohol.min(),
    maxPotentialAlcohol = potentialAlcohol.max(),
    minTotalAcid = totalAcid.min(),
    maxTotalAcid = totalAcid.max(),
    minPHValue = phValue.min(),
    maxPHValue = phValue.max(),
    minResidualSugar = residualSugar.min(),
    maxResidualSugar = residualSugar.max(),
    colorImpression = colorImpression,
    clarityImpression = clarityImpression,
    perceivedMaltAromaAndFlavor = perceivedMaltAromaAndFlavor,
    perceivedHopAromaAndFlavor = perceivedHopAromaAndFlavor,
    perceivedBitterness = perceivedBitterness,
    fermentation = fermentation,
    body = body,
    notes = notes,
)

// Through the decimal text, so 1.028f is stored as 1.028 and not as 1.0279999...
private fun MinMax<Float>?.min() = this?.minimum?.value?.toString()?.toDouble()

private fun MinMax<Float>?.max() = this?.maximum?.value?.toString()?.toDouble()
