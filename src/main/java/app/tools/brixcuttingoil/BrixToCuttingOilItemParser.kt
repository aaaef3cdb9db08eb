/*
 * A tool view model that finds a tool item by matching a title against the input-item constants by
 * name.
 */
package app.tools.brixcuttingoil

import analytics.SettingsRepository as DataStoreRepository
import app.data.repository2.ProjectDataRepositoryImpl
import app.tool.ui.ToolItem
import app.tools.result.ToolViewModel
import com.jalrezo.masterapp.tools.items.brix_to_cutting_oil.ToolBrixToCuttingOilInputItem
import measurement3.MeasureUnitFactory

class BrixToCuttingOilItemParser(
    repository: ProjectDataRepositoryImpl,
    dataStore: DataStoreRepository,
    measureUnitFactory: MeasureUnitFactory
) : ToolViewModel(repository, dataStore, measureUnitFactory) {

    override fun findToolByIdentifier(
        title: String
    ): ToolItem? {
        return try {
            // valueOf needs an exact, case-sensitive constant name, so an unknown or differently
            // cased title throws and ends up as null in the catch below.
            ToolBrixToCuttingOilInputItem.valueOf(title)
        } catch (e: Throwable) {
            null
        }
    }
}
