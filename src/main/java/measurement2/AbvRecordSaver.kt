package measurement2

import androidx.lifecycle.LiveDataScope
import app.brewing.AbvMethodSelector
import app.capture.CaptureUtils
import app.data.model.ABVRecording
import app.data.model.Project
import app.data.repository2.ProjectRepositoryImpl
import app.ui.devices.Resource
import app.project.InvalidValuesException
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import java.util.UUID

/**
 * Saves one ABV record for the given project.
 *
 * The four measured values are taken from the ViewModel. If any of them is NaN,
 * an error is emitted. Otherwise an [ABVRecording] is built with a random UUID,
 * the provided [projectId], the current ABV calculation method and the current
 * timestamp, and inserted through the recording repository. The project is then
 * read back from the project repository and emitted to the provided [LiveDataScope].
 */
class AbvRecordSaver(private val viewModel: AbvMeasureViewModel, private val projectId: UUID) :
    suspend (LiveDataScope<Resource<Project>>) -> Unit {

    /** Run as a liveData block. */
    override suspend fun invoke(scope: LiveDataScope<Resource<Project>>) = save(scope)

    /** Validates the values and inserts one new ABV record.
     * If a value is NaN, it emits [InvalidValuesException] into [scope].
     * Otherwise it emits the project read back from the repository into [scope], if found.
     */
    suspend fun save(scope: LiveDataScope<Resource<Project>>) {
        // All four values must be set. Each starts as NaN in the view model, so a record is
        // refused until every one has a number.
        val values = viewModel
        val isAbvInvalid = values.originalGravity.isNaN() || values.finalGravity.isNaN()
        val isDensityOneNaN = values.sampleDensityOne.isNaN()
        val isDensityTwoNaN = values.sampleDensityTwo.isNaN()

        if (isAbvInvalid || isDensityOneNaN || isDensityTwoNaN) {
            scope.emit(Resource.error(InvalidValuesException()))
            return
        }

        // A new random id is drawn on every call, so saving twice inserts two records rather than
        // replacing one.
        val newAbvRecordId = UUID.randomUUID()
        val originalGravity = viewModel.originalGravity
        val finalGravity = viewModel.finalGravity
        val sampleDensityOne = viewModel.sampleDensityOne
        val sampleDensityTwo = viewModel.sampleDensityTwo
        // The method is read from dataStoreRepository at save time, so the record stores the
        // setting that is current when saving.
        val abvCalculationMethod = AbvMethodSelector.currentAbvMethod(
            viewModel.dataStoreRepository
        )
        val clockMillis = CaptureUtils.currentTimeMillis()

        val newAbvRecord = ABVRecording(
            newAbvRecordId,
            projectId,
            originalGravity,
            finalGravity,
            sampleDensityOne,
            sampleDensityTwo,
            abvCalculationMethod,
            clockMillis
        )
        // The project is read back only after insert returns, so the read happens after the new
        // record has been written.
        viewModel.abvRecordingRepository.insert(newAbvRecord)

        val dao = viewModel.projectRepository as ProjectRepositoryImpl
        val savedProjectLiveData = dao.projectDao.get(projectId)

        // When no project matches projectId, nothing is emitted: neither success nor error reaches
        // scope.
        if(savedProjectLiveData != null) {
            scope.emit(Resource.success(savedProjectLiveData))
        }
    }
}
