/*
 * Loads every project straight from the DAO, rewrites style icon names that lack the fish prefix,
 * and then updates and syncs the whole list, including unchanged projects.
 */
package app.di

import app.data.model.Project
import app.data.repository2.ProjectRepositoryImpl
import app.sync.SyncRepository
import com.jalrezo.masterapp.MasterApp

internal suspend fun normalizeFishProjectStyles(app: MasterApp) {
    val projects = (app.projectRepository as ProjectRepositoryImpl).projectDao.getAll()
    projects.forEach { project ->
        // Non-default names without the fish prefix become the prefix plus their first character
        if (project.styleIconName != "icv_project_style_fish_deault" &&
            project.styleIconName?.startsWith("icv_project_style_fish__") == false
        ) {
            // Example: `"abc"` becomes `"icv_project_style_fish__a"`. Null names fail the prefix
            // check above, and empty names are left as they are.
            project.styleIconName?.takeIf { it.isNotEmpty() }?.let { project.styleIconName = "icv_project_style_fish__" + it.first() }
        }
    }
    (app.projectRepository as SyncRepository<*, Project>).updateAndSync(projects, false)
}
