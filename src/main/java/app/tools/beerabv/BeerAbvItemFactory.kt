package app.tools.beerabv

import analytics.DataStoreRepository
import app.data.repository2.ProjectDataRepositoryImpl
import app.tool.ui.ToolItem
import app.tools.result.ToolViewModel
import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvItem
import measurement3.MeasureUnitFactory

class BeerAbvItemFactory(
    projectRepository: ProjectDataRepositoryImpl,
    dataStoreRepository: DataStoreRepository,
    unitFactory: MeasureUnitFactory
) : ToolViewModel(projectRepository, dataStoreRepository, unitFactory) {

    /**
     * valueOf matches the exact, case-sensitive constant name and throws IllegalArgumentException
     * when none matches.
     */
    override fun findToolByIdentifier(identifier: String): ToolItem = ToolBeerAbvItem.valueOf(identifier)

}
