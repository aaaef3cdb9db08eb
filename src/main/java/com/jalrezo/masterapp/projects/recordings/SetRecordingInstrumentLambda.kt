/*
 * Sets the view model's instrumentAggregate from the instrument tied to a recording's project at
 * the time its final gravity was taken. Each lookup (project, association, instrument id) returns
 * early on null and leaves the aggregate unchanged, while an unknown instrument gives
 * AggregateType.DEFAULT.
 */
package com.jalrezo.masterapp.projects.recordings

import app.brewing.AggregateType
import kotlinx.coroutines.flow.update
import app.sync.viewmodel.ProjectDataFinder
import java.util.UUID

class SetRecordingInstrumentLambda(
    private val viewModel: RecordingsViewModel,
    private val recordingId: UUID
) {

     suspend operator fun invoke() {
        val projectWithData =
            viewModel.projectRepository.projectDao.getWithData(recordingId)
                ?: return

        val finalGravityProjectData = projectWithData.getFinalGravity()

        // Without a final gravity the timestamp is null, and it is still passed to
        // ProjectDataFinder.find.
        val finalGravityTimestamp = finalGravityProjectData?.createdAt
        val instrumentAssociation = ProjectDataFinder.find(
            projectWithData.instrumentAssociations,
            finalGravityTimestamp
        ) ?: return

        val instrumentBleId = instrumentAssociation.instrumentId
            ?: return


        // Falls back to the default aggregate when the instrument is not stored
        viewModel.instrumentAggregate.update {
            viewModel.instrumentRepository.instrumentDao.getById(instrumentBleId)?.aggregate
                ?: AggregateType.DEFAULT
        }

    }
}
