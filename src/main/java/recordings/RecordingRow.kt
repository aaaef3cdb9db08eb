package recordings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import analytics.DateFormats
import app.data.model.ABVRecording
import app.ui.components2.AppText
import app.ui.components2.ForwardArrowIcon
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import formatting.toFormattedString
import java.util.Date

/**
 * One ABV reading of a project: the ABV its calculation method gives for the stored readings, and
 * the day it was taken; [showArrow] adds a forward arrow.
 */
@Composable
fun RecordingRow(recording: ABVRecording, modifier: Modifier = Modifier, showArrow: Boolean) {
    val abv = recording.abvCalculationMethod.abv(
        recording.refractiveIndex, recording.refractometerTemperature,
        recording.density, recording.densitymeterTemperature,
    )
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A NaN result shows the placeholder, as the ABV measurement does.
        val abvText = if (abv.isNaN()) UnitEnum.NO_VALID_VALUE_PLACEHOLDER else abv.toFormattedString(1)
        AppText.Label("$abvText ${stringResource(R.string.percentage_v_v)}")
        AppText.Label(DateFormats.dotDateTimeFormat.format(Date(recording.createdAt)))
        if (showArrow) ForwardArrowIcon()
    }
}
