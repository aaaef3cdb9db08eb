/*
 * Turns a navigation result Bundle into an action for a ToolScreen. A project result becomes
 * navigation to ActionGlobalPelviRexDialog with the project UUID, a unit and the tool name. A
 * recording result is loaded by RecordingLoader in the view model's coroutine scope. A null bundle
 * is ignored.
 */
package app.tools.result

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.tool.ui.ToolItem
import androidx.navigation.fragment.findNavController
import com.jalrezo.masterapp.ActionGlobalPelviRexDialog
import com.jalrezo.masterapp.enums.MeasureType
import kotlinx.coroutines.launch
import java.util.UUID

// Mode 0 handles a chosen project, any other mode a chosen recording.
class BundleHandler(
    private val owner: ToolScreen<*, *>,
    private val mode: Int,
) : (Bundle?) -> Unit {

    override fun invoke(bundle: Bundle?) {
        bundle ?: return
        when (mode) {
            0 -> {
                val projectIdRaw = bundle.getString("projectId") ?: return
                val projectUuid = UUID.fromString(projectIdRaw)
                val identifier = bundle.getString("identifier")
                val tool = identifier?.let { owner.viewModel.findToolByIdentifier(it) as Enum<*> }
                // The unit falls back to the densitymeter unit from the data store when no
                // identifier is given, or when the tool's importableUnit is null.
                val unitToLoad = (tool as ToolItem?)?.importableUnit
                    ?: owner.viewModel.dataStoreRepository.getUnitFor(MeasureType.densitymeter)

                val navController = owner.findNavController()
                navController.navigate(
                    ActionGlobalPelviRexDialog(projectUuid, unitToLoad, tool?.name),
                )
            }

            else -> {
                val viewModel = owner.viewModel
                // The load suspends, so it runs in viewModelScope and is cancelled together with
                // the view model.
                viewModel.viewModelScope.launch {
                    RecordingLoader(bundle, viewModel).load()
                }
            }
        }
    }
}
