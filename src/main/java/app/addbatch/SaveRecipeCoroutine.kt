/*
 * Saves the project set up in ProjectSetupViewModel together with its recipe, and reports the
 * result through the LiveData scope. The name is revalidated first. After that, the loaded project
 * is reused or a new one is built, filled from the view model's fields and marked modified. The
 * recipe is upserted before the project. The instrument link is refreshed or synced when the
 * selected instrument differs from the one the project records.
 */
package app.addbatch

import androidx.lifecycle.LiveDataScope
import app.capture.CaptureUtils
import app.data.model.Project
import app.project.markModified
import app.sync.SyncRepository
import com.jalrezo.masterapp.enums.JalreZoApp

/**
 * Revalidates the entered name and, if it is valid, saves the project and its recipe,
 * syncs the instrument link and emits the saved [Project]; emits `null` otherwise.
 */
suspend fun LiveDataScope<Project?>.saveRecipe(viewModel: ProjectSetupViewModel) {
    viewModel.updateNameValidity()
    // A null validity counts as valid here; only an explicit false, or a null name, leads to
    // emit(null).
    if (viewModel.nameValidity.value != false && viewModel.nameInput.value != null) {
        (viewModel.nameInput.value as String?)?.let { recipeName ->
            val oldMatrixId = viewModel.instrument.value?.identifier
            val sdId =
                viewModel.projectData.value?.project?.projectId
            if (sdId != null) {
                val oldSessionId =
                    viewModel.projectData.value?.buildInstrumentSummary()?.instrumentId
                // Only an existing project whose recorded instrument differs from the current
                // selection gets that old instrument's state refreshed.
                if (viewModel.instrument.value?.identifier != oldSessionId && oldSessionId != null) {
                    viewModel.projectSyncManager.refreshProjectState(
                        oldSessionId,
                        sdId
                    )
                }
            }
            val sharedData = viewModel.projectData.value?.project
                ?: Project(measureType = viewModel.deviceGroup.value.getMeasureType())
            sharedData.apply {
                this.projectName = recipeName
                this.recipeId = viewModel.recipe.value?.id
                this.measureType = viewModel.projectData.value?.project?.measureType
                    ?: viewModel.deviceGroup.value.getMeasureType()
                this.styleIconName = viewModel.iconName.value
                    ?: CaptureUtils.getAppConfig(JalreZoApp).defaultProjectTitle
                this.notes =
                    viewModel.notes.value
                this.barcode = viewModel.barcode.value
            }
            sharedData.markModified()
            viewModel.recipe.value?.let { existingRecipe ->
                if (viewModel.projectData.value?.getRecipe()?.id != existingRecipe.id) {
                    existingRecipe.projectCount =
                        (
                            existingRecipe.projectCount
                                ?: 0
                            ) + 1
                    existingRecipe.markModified()
                }
                viewModel.recipeRepository.upsertAndSync(
                    existingRecipe,
                    sync = true
                )
            }
            if (oldMatrixId != null &&
                oldMatrixId !=
                viewModel.projectData.value?.buildInstrumentSummary()?.instrumentId
            ) {
                // For a new project sdId is null, so the id of the Project built above is used.
                val effectiveProjectId = sdId
                    ?: sharedData.projectId
                viewModel.projectSyncManager.syncEntry(
                    oldMatrixId,
                    effectiveProjectId
                )
            }
            (
                viewModel.projectRepository as SyncRepository<*, Project>
                ).upsertAndSync(
                    sharedData,
                    sync = true
                )
            emit(sharedData)
            return
        } ?: return
    }
    emit(null)
}
