/*
 * Base fragment for a tool's input screen, typed by an enum of ToolItem inputs and a
 * ToolViewModel. navigateToMeasure opens the project chooser for one input. setupUI listens on the
 * tool's navigation for the answers that come back: a chosen project and a chosen recording, each
 * sent to a BundleHandler, and a reset flag. Subclasses must provide tool and viewModel before
 * setupUI runs.
 */
package app.tools.result

import android.view.View
import app.tool.ui.ToolItem
import app.ui.base.BaseComposeFragment
import androidx.navigation.fragment.findNavController
import app.util.observeNavigationResult
import com.jalrezo.masterapp.ActionGlobalChooseProjectDialog
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.tools.definitions.Tool

abstract class ToolScreen<ToolInput, VM>
    : BaseComposeFragment<VM>()
        where ToolInput : Enum<ToolInput>,
              ToolInput : ToolItem,
              VM : ToolViewModel {

    fun navigateToMeasure(inputItem: ToolInput) {
        val navController = findNavController()
        val unit: UnitEnum? = inputItem.importableUnit
        // An input without an importable unit is sent with MeasureType.none; its enum name goes as
        // the third argument.
        val measureType: MeasureType = unit?.measureType ?: MeasureType.none
        navController.navigate(
            ActionGlobalChooseProjectDialog(
                measureType,
                true,
                inputItem.name,
            ),
        )
    }

    override fun setupUI(view: View) {
        observeNavigationResult(
            tool.navigation,
            "projectBundle",
            BundleHandler(this, 0),
        )
        observeNavigationResult(
            tool.navigation,
            "recordingId",
            BundleHandler(this, 1),
        )
        // The result screen's reset button hands back "resetScreen"; the inputs are cleared then.
        observeNavigationResult(tool.navigation, "resetScreen") { reset: Boolean? ->
            if (reset == true) viewModel.valueStrings.clear()
        }
    }

    abstract val tool: Tool<*, *>

    abstract override val viewModel: VM
}
