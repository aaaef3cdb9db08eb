/*
 * Supplies the ApiProject archive operations by passing each one straight to the project
 * repository: fetching archived projects, recovering a selection and marking a selection deleted.
 */
package com.jalrezo.masterapp.projects.archive

import androidx.annotation.Keep
import com.jalrezo.masterapp.data.model.remote.ApiProject
import app.data.repository2.ProjectRepositoryImpl

@Keep
class ArchivedProjectsViewModel(private val projectRepository: ProjectRepositoryImpl) :
    ArchivedObjectsViewModel<ApiProject>() {

    override suspend fun executeLoadArchivedObjects(): List<ApiProject> =
        projectRepository.getArchivedProjects()

    override suspend fun executeRecoverObjects(objects: List<ApiProject>): List<ApiProject> =
        projectRepository.recoverProjects(objects)

    /**
     * Deletion is delegated to the repository as marking the projects deleted.
     */
    override suspend fun executeDeleteObjects(objects: List<ApiProject>): List<ApiProject> =
        projectRepository.markProjectsDeleted(objects)
}
