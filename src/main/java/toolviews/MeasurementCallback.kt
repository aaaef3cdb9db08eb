package toolviews

import com.jalrezo.masterapp.tools.views.ToolsResultFragment

/** Run when the result screen's line has finished turning: the result shows and the line goes. */
class MeasurementCallback(private val fragment: ToolsResultFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.isSaved.set(true)
    }
}
