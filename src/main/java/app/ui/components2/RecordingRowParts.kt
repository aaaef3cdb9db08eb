package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.CornerShapes
import app.theme.TextColor
import app.theme.TextSize
import app.theme.TextWeight
import com.jalrezo.masterapp.R

/** The "**" mark of a value shown with alcohol correction; the recordings footer explains it. */
@Composable
fun AlcoholCorrectionIcon(padding: Dp) {
    Text(text = "**", modifier = Modifier.padding(padding))
}

/** The "*" mark of a value shown with the wort correction factor; the recordings footer explains it. */
@Composable
fun WortCorrectionIcon(padding: Dp) {
    Text(text = "*", modifier = Modifier.padding(padding))
}

/** The arrow at the end of a row that opens a detail screen. */
@Composable
fun ChevronIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_baseline_arrow_forward_ios),
        contentDescription = null,
        tint = TextColor.placeholder.color
    )
}

/** A small rounded tag with a label, such as a recording's label. */
@Composable
fun LabelTag(label: String) {
    AppText.Label(
        label,
        modifier = Modifier
            .clip(CornerShapes.roundedCornerShape)
            .background(colorResource(R.color.backgroundCustomCardView))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        style = TextStyleProvider(TextWeight.semiBold, TextSize.tiny, TextColor.secondary),
        maxLines = 1
    )
}

/**
 * A measured value, formatted by its unit, in one line of the given style. The flags tell whether
 * the higher resolution is on and whether the unit has one; [modifier] is the caller's, if any.
 */
@Composable
fun MeasurementValueText(
    value: String,
    higherResolutionEnabled: Boolean,
    supportsHigherResolution: Boolean,
    style: TextStyle,
    modifier: Modifier?,
    maxLines: Int?,
) {
    Text(text = value, modifier = modifier ?: Modifier, style = style, maxLines = maxLines ?: 1)
}
