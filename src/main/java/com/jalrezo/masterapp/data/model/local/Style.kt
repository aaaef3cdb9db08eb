package com.jalrezo.masterapp.data.model.local

import kotlinx.serialization.Serializable

/**
 * One row of the `style` table: a style of the style guide with its ranges, keyed by name.
 */
@Serializable
data class Style(
    val name: String,
    val category: String,
    val group: String,
    val styleIcon: String,
    var lastUsedAt: Long?,
    val minOriginalGravitySG: Double?,
    val maxOriginalGravitySG: Double?,
    val minFinalGravitySG: Double?,
    val maxFinalGravitySG: Double?,
    val minBitternessIBU: Int?,
    val maxBitternessIBU: Int?,
    val minColorSRM: Int?,
    val maxColorSRM: Int?,
    val minABV: Double?,
    val maxABV: Double?,
    val minHarvestBrix: Double?,
    val maxHarvestBrix: Double?,
    val minSugarInHoney: Double?,
    val maxSugarInHoney: Double?,
    val minPotentialAlcohol: Double?,
    val maxPotentialAlcohol: Double?,
    val minTotalAcid: Double?,
    val maxTotalAcid: Double?,
    val minPHValue: Double?,
    val maxPHValue: Double?,
    val minResidualSugar: Double?,
    val maxResidualSugar: Double?,
    val colorImpression: String?,
    val clarityImpression: String?,
    val perceivedMaltAromaAndFlavor: String?,
    val perceivedHopAromaAndFlavor: String?,
    val perceivedBitterness: String?,
    val fermentation: String?,
    val body: String?,
    val notes: String?,
) {
    /** Mead styles are the ones measured by the sugar in honey. */
    val isMead: Boolean
        get() = minSugarInHoney != null || maxSugarInHoney != null

    /** True when the style describes at least one impression: colour, clarity, aroma, bitterness, fermentation or body. */
    val hasAdditionalInfo: Boolean
        get() = listOf(colorImpression, clarityImpression, perceivedMaltAromaAndFlavor, perceivedHopAromaAndFlavor,
            perceivedBitterness, fermentation, body).any { it != null }
}
