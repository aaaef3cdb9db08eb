package app.tools.result

import android.view.View
import app.util.navigateSafe
import app.util.setNavigationResult
import app.ui.widgets.HiltUtils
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
                // The result is set before popping, while this fragment is still on the back
                // stack.
                setNavigationResult(fragment, "resetScreen", true)
                HiltUtils.navController(fragment).popBackStack()
            }

            else -> {
                // A recording id in the result args is loaded directly. Otherwise the project
                // chooser opens unfiltered, with the fragment's id as text.
                val recordingToLoad = fragment.getResultArgs().recordingId
                if (recordingToLoad != null) {
                    fragment.loadRecording(recordingToLoad)
                } else {
                    navigateSafe(
                        fragment,
                        ActionGlobalChooseProjectDialog(
                            MeasureType.none,
                            true,
                            fragment.getId().toString(),
                        ),
                        null,
                    )
                }
            }
        }
    }
}
