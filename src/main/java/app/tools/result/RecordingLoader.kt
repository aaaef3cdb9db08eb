/*
 * Loads a saved recording named in a Bundle into a ToolViewModel, formats its value in the tool's
 * unit and stores it under that tool. A missing key, an unknown recording or a failed tool lookup
 * ends the load without any change.
 */
package app.tools.result

import android.os.Bundle
import java.util.UUID

class RecordingLoader(
    private val bundle: Bundle,
    private val viewModel: ToolViewModel,
) {

    suspend fun load() {
        val recordingIdRaw = bundle.getString("recording") ?: return
        val recordingId = UUID.fromString(recordingIdRaw)
        val project = viewModel.recordingRepository.getDataById(recordingId) ?: return
        val identifier = bundle.getString("identifier") ?: return

        val tool = try {
            viewModel.findToolByIdentifier(identifier)
        } catch (_: Throwable) {
            null
        } ?: return

        val unit = viewModel.unitOf(tool)
        val result = viewModel.measureUnitsFactory
            .createFromProject(project, unit)
            .getValueStringified(1.0, false)
        viewModel.valueStrings[tool] = result

        viewModel.onRecordingLoaded(project, tool)
        // The field is set only after onRecordingLoaded returns, so the hook still sees the
        // earlier recording here.
        viewModel.recording = project
    }
}
