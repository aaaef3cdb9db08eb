/*
 * A liveData block that counts active projects once through countActiveProjects and emits the Long
 * narrowed to Int, so observers get one snapshot rather than later changes.
 */
package app.chooseproject

import androidx.lifecycle.LiveDataScope
import app.data.repository2.ProjectRepositoryImpl

internal class CollectProjectCountCoroutine(
    private val viewModel: ChooseProjectViewModel
) : suspend (LiveDataScope<Int>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Int>) {
        val dbRepoImpl: ProjectRepositoryImpl = viewModel.
        projectRepository as ProjectRepositoryImpl
        var activeProjects: Long = dbRepoImpl.countActiveProjects()
        var count: Long = activeProjects
        scope.emit(count.toInt())
    }
}
