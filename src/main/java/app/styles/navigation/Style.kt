package app.styles.navigation

import kotlinx.serialization.Serializable

/* Style entry of the style guide. The ranges from harvestBrix on are optional
   and default to null when missing. */
@Serializable
internal data class Style(
    val name: String,
    val icon: String,
    val group: String,
    val category: String,
    val originalGravity: MinMax<Float>?,
    val finalGravity: MinMax<Float>?,
    val abv: MinMax<Float>?,
    val ibu: MinMax<Int>?,
    val color: MinMax<Int>?,
    val colorImpression: String?,
    val clarityImpression: String?,
    val perceivedMaltAromaAndFlavor: String?,
    val perceivedHopAromaAndFlavor: String?,
    val perceivedBitterness: String?,
    val fermentation: String?,
    val body: String?,
    val notes: String?,
    val harvestBrix: MinMax<Float>? = null,
    val sugarInHoney: MinMax<Float>? = null,
    val potentialAlcohol: MinMax<Float>? = null,
    val totalAcid: MinMax<Float>? = null,
    val phValue: MinMax<Float>? = null,
    val residualSugar: MinMax<Float>? = null,
)
