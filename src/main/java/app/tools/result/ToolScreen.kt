package app.tools.result

import android.view.View
import app.tool.ui.ToolItem
import app.ui.base.BaseComposeFragment
import app.ui.widgets.HiltUtils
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

    /**
     * The project chooser is filtered by the measure type of the item's importable unit, or
     * MeasureType.none when it has none.
     */
    fun navigateToMeasure(inputItem: ToolInput) {
        val navController = HiltUtils.navController(this)
        val unit: UnitEnum? = inputItem.importableUnit
        val measureType: MeasureType = unit?.measureType ?: MeasureType.none
        navController.navigate(
            ActionGlobalChooseProjectDialog(
                measureType,
                true,
                inputItem.name,
            ),
        )
    }

    /**
     * Mode 0 turns a chosen project into the recording chooser; mode 1 loads the chosen recording.
     * Both listen on the tool's navigation.
     */
    override fun setupUI(view: View) {
        observeNavigationResult(
            this,
            getTool().navigation,
            "projectBundle",
            BundleHandler(this, 0),
        )
        observeNavigationResult(
            this,
            getTool().navigation,
            "recordingId",
            BundleHandler(this, 1),
        )
    }

    abstract fun getTool(): Tool
}
