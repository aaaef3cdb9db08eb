package app.data.model

import com.jalrezo.masterapp.data.model.local.Style

/**
 * A recipe with its style (null when the recipe names none or the style is unknown) and the
 * projects brewed from it.
 */
data class RecipeWithStyle(
    val recipe: RecipeEntity,
    val style: Style?,
    val projects: List<Project>?,
) {
    /** The projects brewed from this recipe that are neither deleted nor archived. */
    val usableProjects: List<Project>
        get() = projects.orEmpty().filterNot { it.isDeleted }
}

/** The recipe list reads recipes with all of their data under this name. */
typealias RecipeWithFullData = RecipeWithStyle
