/*
 * Supplies the batch list screen. On creation it starts a project fetch, seeds sortingHandler with
 * the stored sort option, and re-queries active projects each time the sort query changes. It also
 * exposes the active project count, a barcode lookup and a way to save the sort option.
 */
package app.batches

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.brewing.SortOptionState
import app.data.model.ProjectWithData
import analytics.DataStoreRepository
import app.data.model.Project
import app.data.repository2.ProjectRepositoryImpl
import app.mvi.BaseViewModel
import com.jalrezo.masterapp.enums.SortOption
import kotlinx.coroutines.launch
import util.firstBlocking

class BatchListViewModel(
    private val dataStoreRepository: DataStoreRepository,
    val projectRepository: ProjectRepositoryImpl
) : BaseViewModel(){

    init {
        // Trigger the suspend function
        viewModelScope.launch {
            projectRepository.fetchAllProjects()
        }
    }

    /**
     * firstBlocking waits for the stored value, and because initializers run in order,
     * sortingHandler is ready before sortingState reads it below.
     */
    override val sortingHandler = SortOptionState(
        dataStoreRepository.sortOption.firstBlocking()
    )

    // Projects, reloaded whenever the sort query changes
    val sortingState: LiveData<List<ProjectWithData>> = sortingHandler.sortLiveData.switchMap { query ->
        liveData {
            // switchMap drops the previous query's source, so only the current sort feeds
            // sortingState.
            emitSource(projectRepository.observeActive(query))
        }
    }

    // Number of projects that are not archived
    val projectCountLiveData: LiveData<Int> = projectRepository.getActiveProjectCount()

    // The project that carries a scanned barcode, or null.
    suspend fun findProject(barcode: String): Project? =
        (projectRepository as ProjectRepositoryImpl).getActiveByBarcode(barcode)

    fun saveSortOption(option: SortOption?) {
        viewModelScope.launch {
            dataStoreRepository.saveSortOption(option!!)
        }
    }
}
