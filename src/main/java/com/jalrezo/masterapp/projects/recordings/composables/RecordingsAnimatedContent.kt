/*
 * Chooses which state of the recordings screen to draw, as an extension on AnimatedContentScope so
 * it can be called from inside animated content. Checks run in order: while showContent is false
 * only a loading indicator shows. Next, a null or empty measurements list shows a "no
 * measurements" message. Otherwise the rows come from recordingsState rather than from
 * measurements. Then either the same message or MeasurementsList with CorrectionInfoFooter below
 * it is drawn. Each branch returns early, so exactly one state is composed.
 */
package com.jalrezo.masterapp.projects.recordings.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.TiltColor
import com.jalrezo.masterapp.enums.UnitEnum
import app.ui.components2.LoadingIndicator
import app.ui.components2.AppText
import analytics.SettingsRepository
import projectselection.CheckedProjectDataList
import measurement3.MeasureUnitFactory
import fermentation.FermentationMethodsFactory
import app.data.model.ProjectWithData
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

@Composable
fun AnimatedContentScope.RecordingsAnimatedContent(
    showContent: Boolean,
    measurements: List<Measurement>?,
    measurementsLayout: MeasureUnitFactory,
    correctionHandler: SettingsRepository,
    measurementsSource: FermentationMethodsFactory,
    footerState: ProjectWithData,
    lazyListState: State<Boolean>,
    onSelect: (Measurement) -> Unit,
    isLoading: Boolean,
    tiltColor: TiltColor,
    unitEnum: UnitEnum,
    modifierState: CheckedProjectDataList,
    recordingsState: MutableState<List<Measurement>>
) {
    // All three states share this background and full size, so the screen keeps its size and
    // colour when switching between them.
    val baseModifier = Modifier
        .background(colorResource(R.color.backgroundScreen))
        .fillMaxSize()

    // Loading indicator until the animated content is ready
    if (!showContent) {
        Box(
            modifier = baseModifier,
            contentAlignment = Alignment.Center
        ) {
            LoadingIndicator()
        }
        return
    }
    // Both null and an empty list count as empty. Beyond this check measurements is not used for
    // display.
    val isEmpty = measurements == null || measurements.isEmpty()
    if (isEmpty) {
        Column(
            modifier = baseModifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppText(stringResource(R.string.no_measurements_available))
        }
        return
    }

    // Main column for list and footer
    Column(modifier = baseModifier) {
        // The shown rows can differ from measurements. For example, measurements with 5 items but
        // recordingsState holding [] still shows the empty message, inside the main column.
        if (recordingsState.value.isNullOrEmpty()) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AppText(stringResource(R.string.no_measurements_available))
            }
        } else {
            val localMeasurementsList = recordingsState.value
            // weight(1f, fill = false) lets the list take at most the remaining height without
            // being forced to fill it, so the footer sits directly below the list and stays on
            // screen when the list is long.
            MeasurementsList(
                measurementsLayout = measurementsLayout,
                correctionHandler = correctionHandler,
                measurementsSource = measurementsSource,
                measurementsList = localMeasurementsList,
                footerState = footerState,
                listState = lazyListState,
                onMeasurementClick = onSelect,
                isLoading = isLoading,
                tiltColor = tiltColor,
                unitEnum = unitEnum,
                modifierState = modifierState,
                modifier = Modifier
                    .weight(1f, fill = false),
            )
            // The footer appears only when there are rows. It takes footerState as its source and
            // measurementsLayout as its units.
            CorrectionInfoFooter(
                measurementsSource = footerState,
                units = measurementsLayout,
            )
        }
    }
}
