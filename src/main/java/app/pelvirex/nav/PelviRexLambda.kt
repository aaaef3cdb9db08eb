package app.pelvirex.nav

import androidx.lifecycle.liveData

import app.data.repository2.ProjectRepositoryImpl

import app.data.model.ProjectWithData

import java.util.UUID

// kind 0 maps a project id to its project, kind 1 to its tilt colour, any other kind to its data
class PelviRexLambda(
    private val viewModel: PelviRexViewModel,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // p1 must be a UUID, or this throws ClassCastException.
            val arg = p1 as UUID
            val repository = viewModel.projectRepository
            (repository as ProjectRepositoryImpl).observeById(arg)
        }

        1 -> {
            // A null project is passed through, and the coroutine returns early for it.
            val projects = p1 as ProjectWithData?
            liveData(viewModel.io, block = FindRecordingCoroutine(projects, viewModel))
        }

        else -> {
            val projects = p1 as ProjectWithData?
            liveData(viewModel.io, block = ObserveRecordingCoroutine(projects, viewModel))
        }
    }
}
