/*
 * Lists measurements and lays out a single measurement row. MeasurementsList shows a
 * no-measurements message for an empty list. Otherwise it shows a padded lazy column whose items
 * go through MeasurementRowContent, which draws MeasurementRow. Each row puts the formatted
 * specific gravity and its unit on the left, and a relative timestamp with an optional selection
 * indicator on the right.
 */
package app.ui.components2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.data.model2.InstrumentMeasurement
import app.data.model2.InstrumentMeasurementsList
import app.util.format.formatValue
import app.util.time.formatTimeAgo
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import app.theme.TextSize
import app.theme.TextColor
import app.theme.Dimens

@Composable
fun MeasurementsList(
    modifier: Modifier,
    instrumentMeasurements: InstrumentMeasurementsList,
    enabled: Boolean,
    onSelectGravity: (InstrumentMeasurement) -> Unit
) {
    // An empty list never builds the LazyColumn, so the caller's modifier is not applied to the
    // message.
    if (instrumentMeasurements.measurements.isEmpty()) {
        Body(stringResource(R.string.no_measurements_available))
    } else {
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(Dimens.contentPadding)
        ) {
            val measurements = instrumentMeasurements.measurements
            // The whole list is passed with each index so every item can tell whether it is first,
            // last or in between.
            itemsIndexed(measurements) { index, measurement ->
                MeasurementRowContent(
                    index = index,
                    measurement = measurement,
                    rowItems = measurements,
                    enabled = enabled,
                    onSelectGravity = onSelectGravity
                )
            }
        }
    }
}

@Composable
fun MeasurementRow(
    measurement: InstrumentMeasurement,
    showHeader: Boolean,
    modifier: Modifier
) {
    val context = LocalContext.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = dimensionResource(R.dimen.form_element_height))
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the value group all the width left after the timestamp group, which
        // keeps the timestamp pinned to the right edge.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The value is formatted with UnitEnum.specificGravityBeerCoefficient, and
                // maxLines 1 keeps the row from growing taller.
                Body(
                    formatValue(measurement.specificGravity, UnitEnum.specificGravityBeerCoefficient),
                    maxLines = 1
                )
                Body(stringResource(R.string.measurement_units_sg_2020_short_name), maxLines = 1)
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // measuredAt is shown relative to now, in the tiny placeholder style, using the
            // current Context.
            Body(
                formatTimeAgo(context, measurement.measuredAt),
                style = TextStyleProvider(size = TextSize.tiny, color = TextColor.placeholder),
                maxLines = 1,
                textAlign = TextAlign.Center
            )
            // The indicator shows only when showHeader is true. MeasurementRowContent passes
            // false, so its rows never show it.
            if (showHeader) {
                SelectionIndicator()
            }
        }
    }
}
