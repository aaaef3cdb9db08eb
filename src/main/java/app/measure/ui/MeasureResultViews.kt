/*
 * Shows the current measurement result: the displayed value formatted in a measurer's unit, with
 * optional correction markers and an out-of-range warning beneath it. showMeasureResult picks the
 * measurer, then chooses which of the small marker composables to show. It renders nothing until
 * selectedProject holds a project. The warning row is always composed and only its alpha changes,
 * so the column keeps its rows as density validity changes.
 */
package app.measure.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import app.ui.components2.ValueUnit
import app.theme.TextColor
import app.theme.TextSize
import app.util.parseDecimal
import formatting.NumberFormatter
import app.brewing.AppStateAccessor
import app.ui.widgets.AppUtils

/**
 * The caller's modifier goes on the row, which is how showMeasureResult dims each marker.
 */
@Composable
fun showWortAndAlcoholCorrected(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        DropUpArrowIcon(0f)
        AppText(
            stringResource(R.string.wort_and_alcohol_corrected),
            style = TextAppearance(size = TextSize.tiny, color = TextColor.secondary)
        )
    }
}

@Composable
fun showOutOfRangeWarning(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        AppText(
            stringResource(R.string.home_values_out_of_range),
            style = TextAppearance(size = TextSize.tiny, color = TextColor.error)
        )
    }
}

@Composable
fun showWortCorrected(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        WortInfoIcon(0f)
        AppText(
            stringResource(R.string.wort_corrected),
            style = TextAppearance(size = TextSize.tiny, color = TextColor.secondary)
        )
    }
}

@Composable
fun HasViewModel.showMeasureResult() {
    val model = getViewModel()

    // observeAsState makes this recompose when the project changes; while it is null the early
    // return leaves nothing on screen.
    val project = model.selectedProject.observeAsState().value
        ?: return

    val measureType = project.project.measureType

    val currentMeasurement = model
        .selectedMeasurement
        .value

    val projectData = currentMeasurement?.projectData

    // A selected measurement with project data takes precedence; otherwise the measurer is built
    // from the project's measure type alone.
    val measurer = if (projectData != null) {
        model.measureUnitsFactory.createFromProject(projectData, null)
    } else {
        model.measureUnitsFactory.createForMeasureType(measureType)
    }

    val context = MasterApp.appContext

    val label = measurer.readableForMeasurementView(AppUtils.getAppContext())

    // Gate for the whole marker box: only a refractometer project whose measurer supports alcohol
    // correction gets one.
    val correctedPrimary =
        measureType == MeasureType.refractometer &&
                measurer.supportsAlcoholCorrection

    // The wort-only marker needs all three: the brew-master flag, a refractometer and a measurer
    // with supportsZalraNex.
    val showWortRow =
        AppStateAccessor.getIsBrewMeister() &&
                measureType == MeasureType.refractometer &&
                measurer.supportsZalraNex

    val value: String? = model.displayedValue.value

    // Falls back to the placeholder when displayedValue is null or parseDecimal yields null, so
    // the text always has something to show.
    val main =
        value
            ?.parseDecimal()
            ?.let {
                NumberFormatter.format(
                    it,
                    measurer.unit
                )
            }

            ?: UnitEnum.NO_VALID_VALUE_PLACEHOLDER

    // Starts as false until the LiveData first delivers a value.
    val isDensityValid = model.isDensityValid.observeAsState(false)

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A formatted number with isDensityValid false or unset gives alpha 1; the placeholder, or
        // isDensityValid true, gives 0.5. This reads the LiveData's value directly, not the
        // observed state above.
        MeasuredValueText(
            main,
            ValueUnit(label.first, label.second, null, null),
            ValueFieldStyle.input,
            Modifier
                .padding(horizontal = 16.dp)
                .alpha(
                    if (main != UnitEnum.NO_VALID_VALUE_PLACEHOLDER && model.isDensityValid.value != true) 1f else 0.5f
                )
        )

        if (correctedPrimary) {
            // The box and its marker are shown or dimmed by whether the raw displayedValue is a
            // decimal and not the placeholder.
            Box(
                Modifier.alpha(
                    visibilityAlpha(
                        model.displayedValue.value != UnitEnum.NO_VALID_VALUE_PLACEHOLDER &&
                                model.displayedValue.value.isDecimal()
                    )
                )
            ) {
                // With no latest data the first two conditions fail, so only the
                // alcohol-correction flag can pick the combined marker. That marker wins over the
                // wort-only one, and when neither applies the box stays empty.
                val latestData = project.latestData()
                // Combined marker when the selected data is newer than the project's latest and not part of it,
                // when only project data exists, or when alcohol correction applies
                if ((projectData != null && latestData != null && !projectData.belongsTo(project) &&
                            latestData.timestamp < projectData.timestamp) ||
                    (latestData != null && projectData == null) ||
                    model.isAlcoholCorrectionApplied.value == true
                ) {
                    showWortAndAlcoholCorrected()
                } else if (showWortRow) {
                    showWortCorrected()
                }
            }
        }

        // Uses the observed isDensityValid, so the warning's visibility updates whenever the
        // LiveData emits.
        showOutOfRangeWarning(Modifier.alpha(visibilityAlpha(isDensityValid.value)))
    }
}
