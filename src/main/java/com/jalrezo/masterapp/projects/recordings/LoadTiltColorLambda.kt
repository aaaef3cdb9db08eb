/*
 * Runs as a LiveData builder block: it finds the instrument association in effect at the original
 * gravity's time, loads that instrument and maps it to a tilt color.
 */
package com.jalrezo.masterapp.projects.recordings

import androidx.lifecycle.LiveDataScope
import com.jalrezo.masterapp.enums.TiltColor
import app.data.model.ProjectWithData
import app.sync.viewmodel.ProjectDataFinder
import app.tilt.TiltColorMapper

/** Emits the tilt color of the instrument associated with the project's original gravity. */
class LoadTiltColorLambda(
    private val selectedRecording: ProjectWithData?,
    private val viewModel: PelviRexViewModel,
) : suspend (LiveDataScope<TiltColor?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<TiltColor?>) {
        // When no association is found the block returns without emitting, so observers get no new
        // value.
        val association = ProjectDataFinder.find(
            selectedRecording?.instrumentAssociations,
            selectedRecording?.getOriginalGravity()?.createdAt,
        ) ?: return
        val instrumentIdentifier = association.instrumentId
        val instrument = viewModel.recordingRepository.instrumentDao.findById(instrumentIdentifier)
        // An instrument id with no stored instrument emits null.
        scope.emit(instrument?.let { TiltColorMapper.toTiltColor(it) })
    }
}
