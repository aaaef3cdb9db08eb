/*
 * Holds the chosen project id as LiveData. The project follows that id through switchMap, and the
 * formula follows the project as a Flow. Selecting a formula calls the same handler class, built
 * with 0 instead of 1.
 */
package app.projects.alcohol

import analytics.SettingsRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.switchMap
import app.data.model.Project
import app.data.repository2.ProjectRepositoryImpl
import app.mvi.BaseViewModel
import com.jalrezo.masterapp.enums.FermentationEnum
import fermentation.FermentationMethodsFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import measurement3.MeasureUnitFactory
import java.util.UUID

/**
 * The alcohol correction (fermentation formula) of one project: the project's own formula, or
 * the stored default while it has none, and picking another one for the project.
 */
class AlcoholViewModel(
    val dataStoreRepository: SettingsRepository,
    val measureUnitsFactory: MeasureUnitFactory,
    val fermentationMethodsFactory: FermentationMethodsFactory,
    val localDao: ProjectRepositoryImpl,
) : BaseViewModel() {

    /**
     * Only load sets this value.
     */
    val projectId = MutableLiveData<UUID>()

    /**
     * When the id changes, switchMap drops the previous project source and observes the one the
     * handler returns for the new id.
     */
    @Suppress("UNCHECKED_CAST")
    val project: LiveData<Project?> =
        projectId.switchMap(FermentationActionHandler(this, 1) as (UUID) -> LiveData<Project?>)

    /**
     * A null project gives a null formula.
     */
    val selectedFormula: Flow<FermentationEnum?> =
        project.asFlow().map { it?.resolveFermentationMethod(dataStoreRepository) }

    fun load(id: UUID?) {
        // A null id is ignored, so the last project stays loaded. LiveData's value setter must be
        // called on the main thread.
        id?.let { projectId.value = it }
    }

    fun selectFormula(formula: FermentationEnum) {
        // A new handler is built on each call and invoked with the formula.
        FermentationActionHandler(this, 0)(formula)
    }
}
