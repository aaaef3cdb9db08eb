/*
 * Finds the instrument linked to a project's recording and emits its tilt colour. It matches the
 * instrument associations against the final gravity's creation time, loads the matched instrument
 * by id and maps it to a colour.
 */
package app.pelvirex.nav

import androidx.lifecycle.LiveDataScope

import app.data.model.ProjectWithData

import app.sync.viewmodel.ProjectDataFinder

import app.tilt.TiltColorMapper

import com.jalrezo.masterapp.enums.TiltColor

class FindRecordingCoroutine(
    private val request: ProjectWithData?,
    private val viewModelRef: PelviRexViewModel,
) : suspend (LiveDataScope<TiltColor?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<TiltColor?>) {
        val list = request?.instrumentAssociations
        val startedAt = request?.finalGravity?.createdAt
        // If the finder gives null, or the match has no instrument id, nothing is emitted, so
        // observers get no value rather than null.
        val find = ProjectDataFinder.find(list, startedAt)
            ?: return
        val instrumentId = find.instrumentId ?: return
        val instrument =
            viewModelRef.tiltRepository.instrumentDao.findById(instrumentId)
        val tiltColor = if (instrument != null) TiltColorMapper.toTiltColor(instrument) else null
        scope.emit(tiltColor)
    }
}
