package app.abv

import android.content.DialogInterface
import androidx.lifecycle.liveData
import app.data.model.ABVRecordingWithProject
import com.jalrezo.masterapp.projects.lanralia.detail.ABVRecordingFragment

/**
 * The confirm button of the delete dialog: deletes the loaded recording, then the screen navigates
 * up (DialogClickListener case 0 for the stored ABV measurement screen alone).
 */
class DeleteRecordingClickListener(private val b: ABVRecordingFragment) : DialogInterface.OnClickListener {
    override fun onClick(v: DialogInterface?, p1: Int) {
        // If no recording is loaded, the block returns without emitting, so the screen stays open.
        val result = liveData(b.viewModel.io) {
            val it = b.viewModel.recordings.value as ABVRecordingWithProject? ?: return@liveData
            b.viewModel.abvRecordingRepository.delete(it.abvRecording)
            emit(true)
        }
        result.observe(b.viewLifecycleOwner, RecordingResultsConsumer(b))
    }
}
