package app.brewing

import com.jalrezo.masterapp.enums.FermentationEnum

/** Finds a fermentation setting by its config name; unknown names map to [FermentationEnum.none]. */
object FermentationLookup {
    /**
     * Matching is exact and case-sensitive; the first matching entry wins.
     */
    fun findByConfigName(configName: String): FermentationEnum =
        FermentationEnum.entries.firstOrNull { it.configName == configName } ?: FermentationEnum.none
}
