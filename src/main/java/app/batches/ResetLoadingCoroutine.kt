/*
 * Refetches all projects through the repository, then clears the loading flag once fetching
 * returns.
 */
package app.batches

import androidx.compose.runtime.MutableState

suspend fun resetLoadingCoroutine(
    viewModel: BatchListViewModel,
    isLoading: MutableState<Boolean>,
) {
    viewModel.projectRepository.fetchAllProjects()
    isLoading.value = false
}
