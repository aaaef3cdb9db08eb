/*
 * Holds the project add/edit form's state as a mix of LiveData and Compose state.
 * updateNameValidity reads nameInput and posts the result to nameValidity, and canSave and
 * nameValidityExposed are that same object, so they follow it. validatedName separately checks
 * each nameChanges value against the same 100-character limit. The device group starts from the
 * stored tab preference, which is read once when the view model is built.
 */
package app.addbatch

import analytics.DataStoreRepository
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.data.repository.UserProvider
import app.data.repository2.ProjectSyncManager
import app.data.repository2.RecipeRepositoryImpl
import app.data.repository2.ProjectRepositoryImpl
import app.mvi.BaseViewModel
import app.util.LiveDataUtils
import com.jalrezo.masterapp.enums.DeviceGroup
import app.data.model.InstrumentEntity
import app.data.model.ProjectWithData
import app.data.model.RecipeEntity

class ProjectSetupViewModel(
    private val userProvider: UserProvider,
    val projectRepository: ProjectRepositoryImpl,
    val recipeRepository: RecipeRepositoryImpl,
    val projectSyncManager: ProjectSyncManager,
    dataStoreRepository: DataStoreRepository
) : BaseViewModel() {

    val nameValidity = MutableLiveData(false)
    val nameValidityExposed: LiveData<Boolean> = nameValidity
    val isNameValid = mutableStateOf(false)
    val nameChanges = MutableLiveData<String?>()
    /**
     * Each new nameChanges value starts a fresh liveData block: a 99-character name passes through
     * unchanged, while a 100-character name or null emits null.
     */
    val validatedName = nameChanges.switchMap { input -> liveData { emit(input?.takeIf { it.length < 100 }) } }
    val selectedProject = mutableStateOf<Any?>(null)
    val selectedBarcode = mutableStateOf<String?>(null)

    val deviceGroupState = mutableStateOf(LiveDataUtils.currentValue(dataStoreRepository.tabPreference).deviceGroup)
    val errorState = MutableLiveData<String?>(null)
    val nameInput = StyleRangeState(mutableStateOf<Any?>(null), this, 0)

    val selectedDevice = mutableStateOf<Any?>(null)
    val connectionState = mutableStateOf<Any?>(null)


    fun updateNameValidity() {
        // The cast fails if nameInput holds a non-String value. A null name counts as invalid, but
        // an empty string passes, since 0 < 100.
        val currentName = nameInput.value as String?
        val isValid = currentName?.let { it.length < 100 } ?: false
        nameValidity.postValue(isValid)
    }

    // The fields the add/edit screen reads and SaveRecipeCoroutine writes into the project.
    val deviceGroup: MutableState<DeviceGroup> get() = deviceGroupState
    val projectData = MutableLiveData<ProjectWithData?>()
    val recipe = mutableStateOf<RecipeEntity?>(null)
    val iconName = mutableStateOf<String?>(null)
    val notes = mutableStateOf<String?>(null)
    val barcode = mutableStateOf<String?>(null)
    val instrument = MutableLiveData<InstrumentEntity?>()
    val canSave: LiveData<Boolean> = nameValidity
    val session get() = userProvider
}
