/*
 * Holds the converter's text field state and routes work through helper classes. On creation
 * LoadStateLambda fills the field from the data store. The save button runs ConvertLambda inside a
 * liveData block. persistValue writes the number and can trigger sync.
 */
package app.converter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.support.ResultCallbackAction
import app.data.repository.SyncService
import analytics.DataStoreRepository
import app.mvi.BaseViewModel
import kotlinx.coroutines.launch

class ConverterViewModel(
    val dataStoreRepository: DataStoreRepository,
    private val syncService: SyncService
) : BaseViewModel() {

    val input: MutableState<String> = mutableStateOf("")

    init {
        viewModelScope.launch { LoadStateLambda(this@ConverterViewModel).run() }
    }

    /**
     * Always writes the value; only when persist is true does it follow with a preference sync and
     * then a sync request, in that order.
     */
    suspend fun persistValue(value: Double, persist: Boolean) {
        dataStoreRepository.saveConverterValue(value)
        if (persist) syncService.syncUserPreferences()
        if (persist) syncService.requestSync()
    }

    fun updateInput(input: String) {
        this.input.value = input
    }

    /** Stores the typed factor; onSaveSuccess runs once it is stored. */
    fun onSaveButtonClicked(lifecycleOwner: LifecycleOwner, onSaveSuccess: () -> Unit) {
        // The liveData block starts once the observer on lifecycleOwner is active, and each
        // emitted Resource is handed to ResultCallbackAction.
        liveData(io) { ConvertLambda(this@ConverterViewModel).run(this) }
            .observe(lifecycleOwner) { ResultCallbackAction(onSaveSuccess, 4)(it) }
    }

    /** Puts the stored factor back into the field. */
    fun resetZalraNexFactor() {
        viewModelScope.launch { ZalraNexCollector(this@ConverterViewModel) }
    }
}
