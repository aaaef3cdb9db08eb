/*
 * Loads sensor measurements for the current project's instrument and syncs them into its project
 * data. The instrument is chosen by matching the final gravity record's timestamp against the
 * project's instrument associations, then refreshed. A duration is fetched from the gravity data
 * ids, and the loaded feed is synced under the instrument's device type. If any lookup yields
 * null, the call ends before anything is synced.
 */
package com.jalrezo.masterapp.projects.recordings

import app.brewing.AggregateType
import app.sync.viewmodel.ProjectDataFinder
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the measurements of the current project's instrument and saves them to the project data
 */
class RecordingSyncCoroutine(
    private val viewModel: RecordingsViewModel,
    private val sensorConfig: AggregateType,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val originalGravityDataId =
            viewModel.currentProject.value?.project?.originalGravityDataId
        val finalGravityDataId =
            viewModel.currentProject.value?.project?.finalGravityDataId
        val finalGravityProjectData =
            viewModel.currentProject.value?.getFinalGravity()
        val finalGravityProjectDataTimestamp =
            finalGravityProjectData?.createdAt
        val relevantInstrumentAssociation =
            ProjectDataFinder.find(
                viewModel.currentProject.value?.instrumentAssociations,
                finalGravityProjectDataTimestamp,
            ) ?: return
        val instrumentId = relevantInstrumentAssociation.instrumentId ?: return
        val instrument =
            viewModel.instrumentRepository.refreshInstrumentById(instrumentId) ?: return
        val projectId = viewModel.projectId.value ?: return
        // The duration uses the aggregate stored on the refreshed instrument, while the load below
        // uses sensorConfig.
        val duration =
            viewModel.instrumentMeasurementsRepository.fetchDuration(
                originalGravityDataId,
                finalGravityDataId,
                projectId,
                instrument.aggregate,
            ) ?: return
        // This timestamp comes from the stored data looked up by finalGravityDataId and stays null
        // when the project has no final gravity id.
        val finalGravityDataTimestamp =
            finalGravityDataId?.let { viewModel.projectDataRepository.getDataById(it) }?.createdAt
        val feed =
            viewModel.instrumentMeasurementsRepository.loadMeasurements(
                sensorConfig,
                instrumentId,
                duration,
                finalGravityDataTimestamp,
            ) ?: return
        // Both gravity ids are passed on as they are and may be null here.
        viewModel.projectDataRepository.syncProjectDevices(
            feed,
            projectId,
            instrument.instrumentType.deviceType.type,
            originalGravityDataId,
            finalGravityDataId,
        )
    }
}
