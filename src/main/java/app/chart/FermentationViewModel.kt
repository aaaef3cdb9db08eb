/*
 * Keeps the fermentation graph state and the job that loads it, plus the factories and repository
 * that FermentationGraph passes to ChartLoader.load.
 */
package app.chart

import analytics.DataStoreRepository
import app.data.model.GraphData
import app.mvi.BaseViewModel
import fermentation.FermentationMethodsFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import measurement3.MeasureUnitFactory

class FermentationViewModel(
    val dataStoreRepository: DataStoreRepository,
    val fermentationMethodsFactory: FermentationMethodsFactory,
    val measureUnitsFactory: MeasureUnitFactory
) : BaseViewModel() {

    /**
     * Null while a load is running or before any load has started.
     */
    val graphState: MutableStateFlow<GraphData?> = MutableStateFlow(null)

    /**
     * Set by FermentationGraph and replaced on each reload.
     */
    var graphJob: Job? = null
}
