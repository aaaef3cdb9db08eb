/*
 * Draws a row that shows a date range and lets the user step its end date a week at a time. Both
 * arrows report only a new end date through onUpdateToDate, so the caller must work out the new
 * start date and pass both dates back in. The right arrow is a plain forward chevron, and the left
 * arrow is the same image rotated 180 degrees.
 */
@file:JvmName("DateRangeKt")

package app.ui.components2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.jalrezo.masterapp.R
import analytics.DateFormats
import app.ui.compose.Ui
import java.util.Date
import app.theme.TextType

@Composable
fun DateRangeRow(modifier: Modifier, fromDate: Date, toDate: Date, onUpdateToDate: (Date) -> Unit) {
    Box(modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = dimensionResource(R.dimen.padding_standard))) {
        // Passes back the end date shifted by -7 days; fromDate is not changed here.
        IconButton(onClick = { onUpdateToDate(Ui.shiftDays(toDate, -7)) }, modifier = Modifier.align(Alignment.CenterStart)) {
            RangeArrowIcon(Modifier.rotate(180f))
        }
        // Only the end date carries the year, for example "3 Mar - 10 Mar 2024" style output.
        val range = DateFormats.shortDayMonthFormat.format(fromDate) + " - " + DateFormats.shortDayMonthYearFormat.format(toDate)
        AppText(range, Modifier.align(Alignment.Center), style = TextStyleProvider(TextType.headline))
        // Moving forward is only offered while the range ends more than a week ago
        if(toDate.time < Ui.shiftDays(Date(), -7).time) {
            // Because this arrow appears only when toDate is more than seven days before now,
            // adding seven days still leaves the end date before the current time.
            IconButton(onClick = { onUpdateToDate(Ui.shiftDays(toDate, 7)) }, modifier = Modifier.align(Alignment.CenterEnd)) {
                RangeArrowIcon()
            }
        }
    }
}

/**
 * The image has an empty content description, and the arrow is tinted with the same resource color
 * as the small ghost button text.
 */
@Composable
private fun RangeArrowIcon(modifier: Modifier = Modifier) {
    val color = colorResource(R.color.fontGhostSmallButton)
    Image(
        painterResource(R.drawable.ic_baseline_arrow_forward_ios),
        contentDescription = "",
        modifier = modifier.size(dimensionResource(R.dimen.image_size_form_large)),
        colorFilter = ColorFilter.tint(color))
}
