/*
 * Holds the refractometer settings state for the settings screen, exposing the stored fermentation
 * method and unit as flows.
 */
package app.ui.settings

import app.mvi.BaseViewModel
import analytics.DataStoreRepository
import fermentation.FermentationMethodsFactory
import measurement3.MeasureUnitFactory

class SmartRefSettingsViewModel (
    dataStoreRepository: DataStoreRepository,
    val fermentationMethodsFactory: FermentationMethodsFactory,
    val measureUnitsFactory: MeasureUnitFactory
) : BaseViewModel() {
    /**
     * The repository flows are exposed as they are, so each collector sees the stored value and
     * its later changes.
     */
    val fermentationFlow = dataStoreRepository.refractometerFermentationMethod
    val measureUnitFlow = dataStoreRepository.refractometerUnit
}
