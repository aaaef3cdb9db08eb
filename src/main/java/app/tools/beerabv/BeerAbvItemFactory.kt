/*
 * The beer ABV tool's view model resolves tool items by identifier and keeps the chosen input
 * method as Compose state, so the screen recomposes when the method changes.
 */
package app.tools.beerabv

import analytics.SettingsRepository as DataStoreRepository
import app.data.repository2.ProjectDataRepositoryImpl
import androidx.compose.runtime.mutableStateOf
import app.tool.ui.InputScreenState
import app.tool.ui.ToolItem
import app.tools.result.ToolViewModel
import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvItem
import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvMethod
import measurement3.MeasureUnitFactory

class BeerAbvItemFactory(
    projectRepository: ProjectDataRepositoryImpl,
    dataStoreRepository: DataStoreRepository,
    unitFactory: MeasureUnitFactory
) : ToolViewModel(projectRepository, dataStoreRepository, unitFactory) {

    /**
     * The identifier is passed straight to ToolBeerAbvItem.valueOf with no fallback, so it must be
     * a name that lookup accepts or the call fails.
     */
    override fun findToolByIdentifier(identifier: String): ToolItem = ToolBeerAbvItem.valueOf(identifier)

    /** The selected method, Plato first; it survives the screen's recreation. */
    val selectedMethod = mutableStateOf<InputScreenState>(ToolBeerAbvMethod.plato)

}
