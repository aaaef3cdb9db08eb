/*
 * Exposes the stored fermentation method and beer coefficient flows, along with factories for
 * fermentation methods and measure units.
 */
package app.viewmodel

import analytics.DataStoreRepository
import app.mvi.BaseViewModel
import fermentation.FermentationMethodsFactory
import measurement3.MeasureUnitFactory

class FermentationViewModel(
    dataStoreRepository: DataStoreRepository,
    val fermentationMethodsFactory: FermentationMethodsFactory,
    val measureUnitsFactory: MeasureUnitFactory,
) : BaseViewModel() {

    val settingsFlow = dataStoreRepository.fermentationMethod

    /**
     * This is the same coefficient source that SettingsSyncViewModel formats into its text field.
     */
    val densityFlow = dataStoreRepository.getBeerCoefficient()
}
