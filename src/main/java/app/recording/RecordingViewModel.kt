package app.recording

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.data.repository.UserProvider
import app.data.repository2.ProjectDataRepositoryImpl
import app.data.repository2.RecordingAdditionalValueRepositoryImpl
import app.data.repository2.RecordingCustomValueRepositoryImpl
import app.feed.LogRepository
import app.mvi.BaseViewModel
import app.util.MeasurementUnit
import analytics.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel holding the custom values entered for a recording.
 */
@HiltViewModel
class RecordingViewModel @Inject constructor(
    val dataStoreRepository: SettingsRepository,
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

    /**
     * Built once at construction, which works because the constructor has already assigned
     * customValueRepository.
     */
    val allValuesLive = customValueRepository.getAllLive()
}
