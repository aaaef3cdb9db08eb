package app.recording

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.model.ProjectData
import app.data.repository.UserProvider
import app.data.repository2.ProjectDataRepositoryImpl
import app.data.repository2.RecordingAdditionalValueRepositoryImpl
import app.data.repository2.RecordingCustomValueRepositoryImpl
import app.feed.LogRepository
import app.mvi.BaseViewModel
import app.ui.devices.Resource
import app.util.MeasurementUnit
import analytics.SettingsRepository
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.PressureUnit
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import java.util.UUID
import javax.inject.Inject

/**
 * ViewModel holding the custom values entered for a recording.
 */
@HiltViewModel
class RecordingViewModel @Inject constructor(
    val preferences: SettingsRepository,
    val logRepository: LogRepository,
    val userProvider: UserProvider,
    // Repositories for the recording and its custom value types and values
    val recordingRepository: ProjectDataRepositoryImpl,
    internal val customValueRepository: RecordingCustomValueRepositoryImpl,
    internal val valueRepository: RecordingAdditionalValueRepositoryImpl,
) : BaseViewModel() {

    var isEnabled = false

    // --- Observable fields for the UI ---

    // Name text
    val nameText = ObservableField("")

    // Value text
    val valueText = ObservableField("")

    val descriptionText =
        ObservableField("This is a description from ViewModel")

    val isLoading: ObservableBoolean = ObservableBoolean(false)

    val isSaved: ObservableBoolean = ObservableBoolean(true)

    val errorMessage = ObservableField<String?>()

    var progress = MeasurementUnit(0.0F, false)

    /** The id of each recording that saveToProject creates for the result. */
    val allValuesLive = MutableLiveData<UUID>()

    /** Stores the result (nameText) as the value of [type] on the recording [recordingId]. */
    fun loadRecording(type: RecordingCustomValueDefaultType, recordingId: UUID): LiveData<Resource<Unit>> =
        RecordingValueUpdater(this, type, recordingId)()

    /** Logs a failed loadRecording with the value's title in [unit]. */
    fun saveCustomValue(result: Resource<Unit>, type: RecordingCustomValueDefaultType, unit: PressureUnit?, recordingId: UUID) {
        if (!result.isSuccess) {
            val title = type.title(MasterApp.appContext, unit ?: PressureUnit.bar)
            logRepository.log("Failed saving additional value: $title for recording: $recordingId", LogLevel.error, "ToolsResultFragment")
        }
    }

    /**
     * Adds a recording to the project the chooser returned (its "projectId") and hands its id on
     * through allValuesLive, which stores the result on it.
     */
    fun saveToProject(bundle: Bundle) {
        val projectId = bundle.getString("projectId")?.let(UUID::fromString) ?: return
        viewModelScope.launch(io) {
            val recording = ProjectData(id = UUID.randomUUID(), projectId = projectId)
            recordingRepository.insertAndSync(recording, true)
            allValuesLive.postValue(recording.id)
        }
    }

    /** An upward swipe shows the detail cards once; the hint (property 119) goes. */
    fun onSwipeUp() {
        isEnabled = false
        notifyPropertyChanged(119)
    }
}
