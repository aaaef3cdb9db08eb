/*
 * Click handler for a ToolsResultFragment. In mode 0 it sends a true "resetScreen" result back and
 * pops the back stack, and ToolScreen clears its value strings when it receives that result. Any
 * other mode prefers the recording id in the fragment's arguments and opens the project chooser
 * only when that id is null.
 */
package app.tools.result

import android.view.View
import app.util.navigateSafe
import app.util.setNavigationResult
import androidx.navigation.fragment.findNavController
import com.jalrezo.masterapp.ActionGlobalChooseProjectDialog
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.views.ToolsResultFragment

// Mode 0 resets the screen and goes back; any other mode loads or chooses a recording.
class ToolResultClickListener(
    private val fragment: ToolsResultFragment,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.setNavigationResult("resetScreen", true)
                fragment.findNavController().popBackStack()
            }

            else -> {
                val recordingToLoad = fragment.resultArgs.recordingId
                if (recordingToLoad != null) {
                    fragment.loadRecording(recordingToLoad)
                } else {
                    // The dialog gets MeasureType.none, true and the fragment id as text, and
                    // navigateSafe gets null as its second argument.
                    fragment.navigateSafe(
                        ActionGlobalChooseProjectDialog(
                            MeasureType.none,
                            true,
                            fragment.id.toString(),
                        ),
                        null,
                    )
                }
            }
        }
    }
}
