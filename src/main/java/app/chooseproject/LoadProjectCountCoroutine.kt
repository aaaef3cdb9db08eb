/*
 * A liveData block that forwards the repository's active-project-count LiveData through
 * emitSource, so the result follows each later change of that source.
 * ChooseProjectViewModel.projectCount is built from it.
 */
package app.chooseproject

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import app.data.repository2.ProjectRepositoryImpl

internal class LoadProjectCountCoroutine(
    private val viewModel: ChooseProjectViewModel
) : suspend (LiveDataScope<Int>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Int>) {
        val dbRepoImpl: ProjectRepositoryImpl = viewModel.
        projectRepository as ProjectRepositoryImpl
        val dbPrjCountLiveData: LiveData<Int> = dbRepoImpl.getActiveProjectCount()
        scope.emitSource(dbPrjCountLiveData)
    }
}
