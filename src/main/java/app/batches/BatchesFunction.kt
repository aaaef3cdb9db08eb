/*
 * Handles four batch-screen callbacks that take an untyped argument. Case 0 logs a batch count,
 * and case 1 opens the detail screen for a clicked project. Case 2 looks up a project from a
 * string and observes the result with a new BatchesFunction at index 3. That fallback opens the
 * detail screen for the found project. Cases 2 and 3 therefore work as a pair, with the lookup
 * result flowing from one into the other.
 */
package app.batches

import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import app.batch.ActionOpenBatchDetailFragment
import app.data.model.Project
import app.data.model.ProjectWithData
import app.util.navigate
import com.jalrezo.masterapp.projects.BatchesFragment

// Shared body of the batch screen callbacks, chosen by caseIndex.
class BatchesFunction(
    val fragment: BatchesFragment,
    val caseIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (caseIndex) {
            0 -> {
                // The nullable cast lets a missing count be logged as null instead of throwing.
                val count = o as Long?
                Log.d("BatchesFragment", "$fragment: batchCount: $count")
            }
            1 -> {
                val project = o as ProjectWithData
                fragment.navigate(
                    ActionOpenBatchDetailFragment(
                        project.project.projectName,
                        project.project.projectId,
                    ),
                    null,
                )
            }
            2 -> {
                val indicesData = o as String
                val viewModel = fragment.viewModel
                // The lookup runs on the view model's io context once the LiveData is observed.
                // Observing with viewLifecycleOwner stops delivery after the fragment's view is
                // destroyed.
                liveData(viewModel.io) {
                    emit(viewModel.findProject(indicesData))
                }.observe(
                    fragment.viewLifecycleOwner,
                    Observer(BatchesFunction(fragment, 3)),
                )
            }
            else -> {
                // A null result means no project matched the string, so nothing is opened.
                val entity = o as Project?
                entity?.let {
                    fragment.navigate(
                        ActionOpenBatchDetailFragment(
                            it.projectName,
                            it.projectId,
                        ),
                        null,
                    )
                }
            }
        }
    }
}
