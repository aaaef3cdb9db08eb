/*
 * Shows a full-height bottom sheet for finishing a batch, where the user sets a star rating and
 * notes and saves them. The compose tree observes the view model's projectState. Once a project
 * arrives, the drafts are seeded from its stored notes and rating. When the project's measure type
 * supports fermentation and both gravities exist, a two-column grid of reading cards is added.
 * onContentReady wires the toolbar's close and done actions, then posts the navigation argument's
 * project id to projectIdSource.
 */
package com.jalrezo.masterapp.projects.detail

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.batch.BatchCompletedFragmentArgs
import app.batch.HiltBatchCompletedFragment
import app.batch.ProjectStateViewModel
import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.UnitEnum
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.components2.AppText
import components.CardTitle
import app.extract.Content
import components.NotesInputScreen
import app.ui.components2.StarRating
import app.ui.binding.ComposeHeaderBinding as BottomSheetComposeBinding
import app.theme.CardCornerRadius
import app.brewing.CalculationMode
import util.firstBlocking as readBlocking
import kotlinx.coroutines.launch
import app.data.model.ProjectData
import app.data.model.ProjectWithData
import app.extract.AbvItem
import app.extract.AttenuationItem
import app.extract.EnergyKcalItem
import app.extract.EnergyKjItem
import app.extract.FinalGravityItem
import app.extract.OriginalGravityItem
import app.extract.ReadingBase
import sheet.SheetHandle
import app.ui.components2.TextStyleProvider as AppTextStyle
import app.theme.TextType as TypographyToken
import java.util.Locale

class BatchCompletedFragment : HiltBatchCompletedFragment<ProjectStateViewModel>() {

    /**
     * viewModels() scopes this view model to the fragment, so the drafts held in it outlive
     * recompositions and configuration changes.
     */
    override val viewModel: ProjectStateViewModel by viewModels()

    private val navArgs: BatchCompletedFragmentArgs by navArgs()

    @Composable
    override fun ComposeView() {
        // observeAsState yields null until the first emission, so every use below has to handle a
        // missing project.
        val projectWithData by viewModel.projectState.observeAsState()

        // This runs only when the stored notes or rating change, so the drafts are reset from the
        // stored project then. Until the project loads, the notes are empty and the rating is null.
        LaunchedEffect(projectWithData?.project?.notes, projectWithData?.project?.rating) {
            viewModel.draftNotes.value = projectWithData?.project?.notes.orEmpty()
            // The rating draft lives in draftVersion, the same state showRatingSection hands to
            // the star control.
            viewModel.draftVersion.value = projectWithData?.project?.rating
        }

        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SheetHandle()
            AppText(
                stringResource(R.string.batch_completed_header_title),
                style = AppTextStyle(TypographyToken.largeTitle),
            )

            // The grid is shown only when measureType is non-null and the units created for it
            // report supportsFermentation; otherwise only the rating and notes appear.
            projectWithData?.project?.measureType?.let { measureType ->
                if (viewModel.measureUnitsFactory.createForMeasureType(measureType).supportsFermentation) {
                    showFermentation(projectWithData)
                }
            }
            // Both sections receive the view model's own MutableStates, so edits are written
            // straight into the view model rather than into composition-local state.
            showRatingSection(viewModel.draftVersion)
            showNotes(viewModel.draftNotes)
        }
    }

    override fun onSheetViewAttached(view: View) {
        // Stretching the attached view to MATCH_PARENT works with the peekHeight set in
        // configureBehavior so the sheet opens at full height.
        view.layoutParams = view.layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun configureBehavior(behavior: BottomSheetBehavior<*>) {
        // The base configuration runs first so that the two settings below take precedence over
        // it.
        super.configureBehavior(behavior)
        // A peek height equal to the whole display height, together with dragging turned off,
        // keeps the sheet fully expanded; the toolbar buttons are the way to close it.
        behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        behavior.isDraggable = false
    }

    override fun onContentReady() {
        (binding!! as BottomSheetComposeBinding).headerView.toolbar.apply {
            setNavigationIcon(R.drawable.ic_baseline_close)
            setNavigationOnClickListener { dismiss() }
            inflateMenu(R.menu.done)
            setOnMenuItemClickListener {
                // dismiss runs only after save() returns, while the listener returns true at once
                // to mark the click as handled.
                lifecycleScope.launch {
                    viewModel.save()
                    dismiss()
                }
                true
            }
        }
        // postValue hands the id over on the main thread later, after the toolbar is already
        // configured.
        viewModel.projectIdSource.postValue(navArgs.projectId)
    }

    @Composable
    fun showFermentation(projectWithData: ProjectWithData?) {
        // Nothing is drawn unless the project and both gravity readings are present.
        projectWithData ?: return

        val project = projectWithData.project

        val startGravity = projectWithData.originalGravity ?: return
        val endGravity = projectWithData.finalGravity ?: return

        // ABV is formatted from the final reading measured against the original one, using the
        // device's default locale.
        val abv = endGravity.formatWithLocale(
            project,
            startGravity,
            viewModel.measureUnitsFactory,
            viewModel.fermentationMethodsFactory,
            viewModel.dataStoreRepository,
            Locale.getDefault(),
        )
        val attenuation = ProjectData.formatApparentGravity(
            startGravity,
            endGravity,
            project,
            viewModel.measureUnitsFactory,
            viewModel.fermentationMethodsFactory,
            viewModel.dataStoreRepository,
        )

        // The unit chosen for the project's measure type is given only to the two gravity cards.
        val unitEnum: UnitEnum = viewModel.dataStoreRepository.getUnitFor(project.measureType)

        // The original gravity is formatted with no reference reading, while the final gravity
        // below uses startGravity as its reference.
        val originalGravity = startGravity.formatStringified(
            null,
            project,
            viewModel.measureUnitsFactory,
            viewModel.dataStoreRepository,
            null,
        )

        val finalGravity = endGravity.formatStringified(
            startGravity,
            project,
            viewModel.measureUnitsFactory,
            viewModel.dataStoreRepository,
            null,
        )

        // Cards are added in the order OG, FG, attenuation, ABV, then optionally kcal and kJ. With
        // two fixed columns they pair into rows: OG|FG, attenuation|ABV, kcal|kJ.
        val items = buildList<ReadingBase> {
            add(
                OriginalGravityItem(
                    MasterApp.appContext,
                    originalGravity,
                    viewModel.measureUnitsFactory,
                    unitEnum,
                )
            )

            add(
                FinalGravityItem(
                    MasterApp.appContext,
                    finalGravity,
                    viewModel.measureUnitsFactory,
                    unitEnum,
                )
            )

            add(
                AttenuationItem(
                    MasterApp.appContext,
                    attenuation,
                )
            )

            add(
                AbvItem(
                    MasterApp.appContext,
                    abv,
                )
            )

            // The calculation mode is read here on each composition of this function. It feeds
            // both the kcal formatting and the choice of kJ function below.
            val calculationMode = readBlocking(viewModel.dataStoreRepository.calculationMode)

            // Without the density meter the grid holds only the four cards above.
            if (project.isDensityMeterEnabled()) {
                val calculatedCalories = endGravity.formatEnergy(
                    startGravity,
                    calculationMode,
                )

                // Only some apps show the energy in kJ
                val function = when (JalreZoApp.currentApp) {
                    // For these two apps, OXFORD maps to beerKjOxford and MEBAK to beerKjMebak.
                    // The inner when has no else branch, so any new CalculationMode value needs a
                    // branch here.
                    JalreZoApp.masterApp,
                    JalreZoApp.brewMeister -> when (calculationMode) {
                        CalculationMode.OXFORD -> MethodsWrapper.Density.Alcohol.Energy::beerKjOxford
                        CalculationMode.MEBAK -> MethodsWrapper.Density.Alcohol.Energy::beerKjMebak
                    }

                    else -> null
                }

                // For other apps function is null, yet the kJ card is still added with whatever
                // formatEnergyValue returns.
                val calculatedKJ = endGravity.formatEnergyValue(
                    startGravity,
                    function,
                )

                add(
                    EnergyKcalItem(
                        MasterApp.appContext,
                        calculatedCalories,
                    )
                )

                add(
                    EnergyKjItem(
                        MasterApp.appContext,
                        calculatedKJ,
                    )
                )
            }
        }

        // Bounded height and no own scrolling, as the grid sits inside a scrolling column
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.heightIn(max = 500.dp),
            contentPadding = PaddingValues(horizontal = 2.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
            userScrollEnabled = false,
        ) {
            // Each ReadingBase draws itself through its own Content().
            items(items) { item ->
                item.Content()
            }
        }
    }

    @Composable
    fun showNotes(notes: MutableState<String?>) {
        CardTitle(
            title = stringResource(R.string.notes),
            content = {
                NotesInputScreen(notes)
            },
            0,
        )
    }

    @Composable
    fun showRatingSection(rating: MutableState<Int?>) {
        // Inside the rounded card, SpaceBetween puts the label at the left edge and the stars at
        // the right.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(CardCornerRadius))
                    .background(colorResource(R.color.backgroundCustomCardView)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp,
                            vertical = 8.dp,
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AppText(
                        stringResource(R.string.rate_it),
                    )

                    // enabled = true lets taps write the chosen star count into rating.
                    StarRating(
                        rating = rating,
                        enabled = true,
                    )
                }
            }
        }
    }
}
