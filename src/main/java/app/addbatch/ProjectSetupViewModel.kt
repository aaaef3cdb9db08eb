package app.addbatch

import analytics.DataStoreRepository
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.x0_2
import app.data.repository.UserProvider
import app.data.repository2.ProjectSyncManager
import app.data.repository2.RecipeRepositoryImpl
import app.feed.LocalDao
import app.mvi.BaseViewModel
import util.LiveDataUtils

class ProjectSetupViewModel(
    private val userProvider: UserProvider,
    private val projectRepository: LocalDao,
    private val recipeRepository: RecipeRepositoryImpl,
    private val projectSyncManager: ProjectSyncManager,
    dataStoreRepository: DataStoreRepository
) : BaseViewModel() {

    private val nameValidity = MutableLiveData(false)
    val nameValidityExposed: LiveData<Boolean> = nameValidity
    val isNameValid = mutableStateOf(false)
    val nameChanges = MutableLiveData<String?>()
    /**
     * The lambda emits the name only when it is under 100 characters; a name of 100 or more
     * characters, or a null input, emits null.
     */
    val validatedName = x0_2.n(nameChanges) { input -> liveData { emit(input?.takeIf { it.length < 100 }) } }
    val selectedProject = mutableStateOf<Any?>(null)
    val selectedBarcode = mutableStateOf<String?>(null)

    /**
     * Holds the device group read at construction; later changes to the stored measure type do not
     * update this state.
     */
    val deviceGroupState = mutableStateOf(LiveDataUtils.currentValue(dataStoreRepository.selectedMeasureType).deviceGroup)
    val errorState = MutableLiveData<String?>(null)
    val nameInput = StyleRangeState(mutableStateOf<String?>(null), this, 0)

    val selectedDevice = mutableStateOf<Any?>(null)
    val connectionState = mutableStateOf<Any?>(null)


    /**
     * Uses the same 100-character limit as validatedName, and a null name counts as invalid.
     * postValue lets this run off the main thread.
     */
    fun updateNameValidity() {
        val currentName = nameInput.value
        val isValid = currentName?.let { it.length < 100 } ?: false
        nameValidity.postValue(isValid)
    }
}
