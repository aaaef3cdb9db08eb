/*
 * Loads one project recording by id and emits it into a LiveData builder after filling the label
 * view model's display fields from it. Settings flows are read once with first(), the sample
 * supplies the factor and name, and the unit calculator produces the Brix, display-unit and
 * summary texts.
 */
package app.measure.viewmodel

import androidx.lifecycle.LiveDataScope
import app.data.repository.SampleRepositoryImpl
import app.formatting.formatValue
import com.jalrezo.masterapp.data.db.dao.ProjectDaoImpl
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import com.jalrezo.masterapp.enums.UnitEnum
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.first

internal class RecordingStateUpdater(
    private val recordingId: UUID?,
    private val repository: LabelViewModel
) {

    suspend operator fun invoke(collector: LiveDataScope<ProjectDataWithProject?>) {
        val id = this.recordingId
        // A null id emits null and leaves every display field unchanged.
        if (id == null) {
            collector.emit(null)
            return
        } else {
            // The cast to ProjectDaoImpl throws if the repository holds another DAO type.
            val data = (repository.projectRepository.dao as ProjectDaoImpl).getDataById(id)
            val recording = data?.projectData
            val tempType = repository.settings.temperatureUnit.first()
            val isF = repository.settings.temperatureWithSymbol.first()

            repository.temperatureText.value =
                recording?.let { recording ->
                    tempType.temperatureStringified(
                        recording.temperature,
                        isF,
                        tempType
                    )
                }

            // Date reads createdAt as epoch milliseconds; without a recording the current time is
            // shown.
            repository.recordingDate.value = recording?.let { Date(it.createdAt) } ?: Date()

            // A missing row, or one without projectData, is still emitted, with only the
            // temperature and date fields reset.
            if (recording == null) {
                collector.emit(data)
                return
            }

            val sample = (repository.sampleRepository as SampleRepositoryImpl).dao.getBySampleId(recording.sampleId)
            val sg = repository.unitCalculator.calculationFor(recording, null)
            // data cannot be null here, since recording was read from it.
            val summary = recording.describe(
                sample?.displayName(),
                data!!.project,
                repository.unitCalculator,
                repository.settings,
                null
            )

            val manualUnit = repository.unitCalculator.withUnit(sg, UnitEnum.brixByND)
            val displayCalculation = repository.unitCalculator.withUnit(sg, repository.settings.displayUnit())

            // Factor of the sample, falling back to the configured default
            val factor = sample?.entity?.factor ?: repository.settings.defaultFactor.first()

            val correction = repository.settings.valueWithSymbol.first()
            // Manual recordings format with a factor of 1.0 instead of the sample's.
            val valueString = displayCalculation.getValueStringified(
                value = if (recording.ignoresFactor) 1.0 else factor,
                withSymbol = correction
            )

            val calculated = manualUnit.calculate(factor)
            // A manual unit other than brixByND is scaled by the factor again; for example,
            // calculated 2.0 with factor 1.5 gives 3.0.
            val manualUnitValue =
                if (manualUnit.manualUnit != null && manualUnit.manualUnit != UnitEnum.brixByND) {
                    calculated * factor
                } else {
                    calculated
                }

            repository.brixValue.value = formatValue(manualUnitValue, UnitEnum.brixByND)
            repository.valueText.value = valueString
            repository.summaryText.value = summary
            repository.manualMode.value = recording.ignoresFactor
            repository.note.value = recording.note

            // Plato applies only when the calculation supports it and the display unit is
            // platoByND; otherwise specific gravity, or Brix when unsupported.
            repository.correctionScale.value = if (sg.supportsZalraNex) {
                if (repository.settings.displayUnit() == UnitEnum.platoByND) CorrectionScale.plato else CorrectionScale.specificGravity
            } else {
                CorrectionScale.brix
            }

            // Emitted only after every display field above has been set.
            collector.emit(data)
            return
        }
    }
}
