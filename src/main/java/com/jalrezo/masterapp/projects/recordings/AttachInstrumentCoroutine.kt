/*
 * Sets sensorConfig as the aggregate of the instrument linked to the current project. The final
 * gravity record's creation time picks an instrument association through ProjectDataFinder. The
 * instrument is then refreshed by its id, changed and saved back. If any lookup yields null, the
 * call ends quietly and nothing is written.
 */
package com.jalrezo.masterapp.projects.recordings

import app.brewing.AggregateType
import app.sync.viewmodel.ProjectDataFinder
import kotlinx.coroutines.CoroutineScope

/**
 * Applies the sensor configuration to the current project's instrument
 */
class AttachInstrumentCoroutine(
    private val viewModel: RecordingsViewModel,
    private val sensorConfig: AggregateType,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val finalGravityProjectDataTimestamp =
            viewModel.currentProject.value?.getFinalGravity()?.createdAt
        val relevantInstrumentAssociation =
            ProjectDataFinder.find(
                viewModel.currentProject.value?.instrumentAssociations,
                finalGravityProjectDataTimestamp,
            ) ?: return
        val instrumentId = relevantInstrumentAssociation.instrumentId ?: return
        val instrument =
            viewModel.instrumentRepository.refreshInstrumentById(instrumentId) ?: return
        instrument.aggregate = sensorConfig
        viewModel.instrumentRepository.update(instrument)
    }
}
