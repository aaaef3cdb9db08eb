/*
 * Draws the measurement chart for a date range on the graph background. A date-range row sits on
 * top, and either the fermentation graph or an empty-period message sits below it. The caller owns
 * both dates: this section only reports a new end date through onUpdateToDate and redraws when the
 * caller passes new dates and measurements. Whether data exists is judged only by the measurement
 * list being empty.
 */
package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import app.data.model2.InstrumentMeasurementsList
import measurement3.Measurement2
import java.util.Date

@Composable
fun MeasurementsGraphSection(
    measurement: Measurement2,
    modifier: Modifier,
    instrumentMeasurements: InstrumentMeasurementsList,
    fromDate: Date,
    toDate: Date,
    onUpdateToDate: (Date) -> Unit,
) {
    // Both the placeholder box and the graph use this one height, so the section keeps the same
    // size when data appears or disappears for the chosen range.
    val graphHeight = 400.dp
    Column(modifier = modifier.background(colorResource(R.color.graphBackground))) {
        // Only the end date can be changed from here. fromDate is shown but has no update
        // callback.
        DateRangeRow(
            Modifier.padding(
                top = dimensionResource(R.dimen.padding_small),
                bottom = dimensionResource(R.dimen.padding_standard),
            ),
            fromDate,
            toDate,
            onUpdateToDate,
        )
        Column(modifier = Modifier.padding(bottom = 20.dp)) {
            // An empty list for the period shows a centred message in a full-width box of graph
            // height instead of drawing an empty graph.
            if (instrumentMeasurements.measurements.isEmpty()) {
                Box(modifier = Modifier.fillMaxWidth().height(graphHeight)) {
                    AppText(
                        stringResource(R.string.no_measurements_for_period),
                        Modifier.align(Alignment.Center),
                        style = TextStyleProvider(textAlign = TextAlign.Center),
                    )
                }
            } else {
                FermentationGraph(
                    instrumentMeasurements,
                    measurement,
                    false,
                    graphHeight,
                )
            }
        }
    }
}
