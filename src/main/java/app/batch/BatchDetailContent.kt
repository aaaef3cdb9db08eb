/*
 * Renders the body of a project detail screen as a content lambda. While the Boolean argument is
 * false it shows a loading indicator; otherwise it builds a vertically scrolling column node
 * directly through the Composer and fills it with sections. Which sections appear depends on the
 * project's measurements, state and instrument, on the recipe, and on feature flags read from
 * JalreZoApp.current(). The MutableState fields are shared with the fragment's section
 * composables, and the values read here during composition make changes to those states recompose
 * this body. Every startReplaceGroup is paired with an endReplaceGroup on each path, and endNode
 * closes the column before the outer group ends.
 */
package app.batch

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.data.model.InstrumentEntity
import app.data.model.ProjectWithData
import app.data.model.RecipeWithStyle
import app.fermentation.FermentationSection
import app.projects.EmptyStateHeader
import app.ui.components2.LoadingIndicator
import app.ui.scroll.rememberScroll
import app.ui.scroll.withVerticalScroll
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import kotlin.jvm.functions.Function4

/**
 * Implements Function4 so an instance can be passed where a content lambda taking a scope, a
 * Boolean, a Composer and change flags is expected.
 */
class BatchDetailContent(
    private val projectState: MutableState<ProjectWithData?>,
    private val fragment: BatchDetailFragment,
    private val sheetVisibleState: MutableState<Boolean>,
    private val dialogVisibleState: MutableState<Boolean>,
    private val detailState: MutableState<ProjectWithData?>,
    private val recipeState: MutableState<RecipeWithStyle?>,
    private val alertState: MutableState<InstrumentEntity?>
) : Function4<AnimatedContentScope, Boolean, Composer, Int, Unit> {
    override fun invoke(
        animatedContent: AnimatedContentScope,
        visible: Boolean,
        composer: Composer,
        flags: Int
    ) {
        // The loading path uses its own group and returns before any column node is created, so it
        // needs no endNode.
        if (!visible) {
            composer.startReplaceGroup(1922846896)
            LoadingIndicator(null, 0f, false, composer, 0, 7)
            composer.endReplaceGroup()
            return
        }
        composer.startReplaceGroup(-521136497)
        val columnModifier = withVerticalScroll(Modifier, rememberScroll(composer))
            .fillMaxSize()
            .padding(vertical = 16.dp)
        // The measure policy spaces children 24 dp apart and centres them horizontally.
        val measurePolicy = columnMeasurePolicy(Arrangement.spacedBy(24.dp), Alignment.CenterHorizontally, composer, 54)
        // Emit the scrollable column node that holds all sections
        val compositeKeyHash = composer.currentCompositeKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materializeModifier(columnModifier)
        // On the first composition, when the composer is inserting, a new node is created; on
        // later passes the existing node is reused, and each Updater.set pushes its value only
        // when inserting or when that value changed.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)

        // A null project and an empty measurement list both fall through to the empty-state
        // branch.
        val measurements = projectState.value?.measurements
        if (!measurements.isNullOrEmpty()) {
            composer.startReplaceGroup(475811959)
            composer.startReplaceGroup(-1924313842)
            // The completed-project section is shown only when the project's state equals
            // ProjectState.completed.
            if (projectState.value?.project?.state == ProjectState.completed) {
                fragment.CompletedProjectSection(projectState, composer, 0)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1924306467)
            if (JalreZoApp.current().supportsFermentation) {
                FermentationSection(
                    fragment.viewModel.fermentationRepository,
                    fragment.viewModel.unitSettings,
                    fragment.viewModel.preferences,
                    projectState,
                    sheetVisibleState,
                    dialogVisibleState,
                    composer,
                    221184
                )
            }
            composer.endReplaceGroup()
            fragment.ProjectSummary(projectState.value, composer, 0)
            composer.startReplaceGroup(-1924284308)
            // Both branches call showDetail when the project reports an instrument, so it appears
            // whether or not measurements exist.
            if (projectState.value?.project?.hasInstrument() == true) {
                showDetail(fragment, alertState, composer)
            }
            composer.endReplaceGroup()
            // MeasurementsSection gets the current alert value rather than the state, so a new
            // value reaches it only when this body recomposes.
            fragment.MeasurementsSection(projectState, detailState, alertState.value, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(475468789)
            EmptyStateHeader(composer, 0)
            fragment.EmptyMeasurementsSection(composer, 0)
            if (projectState.value?.project?.hasInstrument() == true) {
                showDetail(fragment, alertState, composer)
            }
            composer.endReplaceGroup()
        }
        // The recipe section needs a non-null recipe that is not marked deleted and an app that
        // supports recipes; the outer group wraps the null check and the inner group wraps the
        // other two checks.
        val recipe = recipeState.value
        composer.startReplaceGroup(-1924273592)
        if (recipe != null) {
            composer.startReplaceGroup(-1924271886)
            if (!recipe.getRecipe().isDeleted() && JalreZoApp.current().supportsRecipes) {
                fragment.RecipeSection(recipe, composer, 0)
            }
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1924263956)
        // The ABV section is shown only when the current app offers at least one ABV calculation
        // method.
        if (JalreZoApp.current().availableABVCalculationMethods.isNotEmpty()) {
            fragment.AbvSection(projectState, composer, 0)
        }
        composer.endReplaceGroup()
        // Info, actions and notes sections are emitted on every visible pass, with or without
        // measurements.
        fragment.ProjectInfoSection(projectState, composer, 0)
        fragment.ProjectActionsSection(composer, 0)
        fragment.ProjectNotesSection(projectState, composer, 0)
        composer.startReplaceGroup(-1924251051)
        // The bottom sheet and dialog are emitted only while their flags are true, so setting a
        // flag to false removes them from the column on the next recomposition.
        if (sheetVisibleState.value) {
            fragment.ProjectBottomSheet(sheetVisibleState, projectState, composer, 6)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1924246003)
        if (dialogVisibleState.value) {
            fragment.ProjectDialog(dialogVisibleState, projectState, composer, 6)
        }
        composer.endReplaceGroup()
        // Closes the column node opened by startReusableNode; it must come before the outer
        // group's endReplaceGroup.
        composer.endNode()
        composer.endReplaceGroup()
    }
}
