/*
 * Draws three horizontal sliders, each with a row of min and max labels underneath. Two of them
 * paint a rounded gradient made from the hex strings in
 * ToolBeerColorConverterInputItem.colorsFromSrm, sliced by the raw bounds of a MinMax, and set
 * their value range through ColorUnit.toSrm. One of those is fixed at 0 and ignores drags, while
 * the other writes drags into a caller's MutableFloatState. The third draws its own filled track
 * from a MutableState<Float>. The two movable sliders use FilledSliderThumb with a remembered
 * interaction source.
 */
package app.ui.components2

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterInputItem
import app.extract.MinMax
import app.theme.FontSize
import app.theme.TextColor
import kotlin.math.max
import kotlin.math.roundToInt
import app.theme.TextSize

/**
 * Read-only slider over the beer color gradient of the range [minMax], shown in [unit].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColorRangeSlider(
    minMax: MinMax,
    unit: ColorUnit
) {
    // Both bounds go through ColorUnit.toSrm with the same unit, and the slider's valueRange is
    // built from the two results in this order.
    val minSrm = ColorUnit.toSrm(minMax.minimum.toFloat(), unit)
    val maxSrm = ColorUnit.toSrm(minMax.maximum.toFloat(), unit)

    // Nothing writes this state after it is created, and onValueChange below is empty, so the
    // thumb stays at 0 on every recomposition and the slider only displays the range.
    val sliderState = remember { mutableFloatStateOf(0f) }

    // The label row at the bottom caps the maximum at colorsFromSrm.lastIndex before converting
    // it, while the slider range uses the uncapped maxSrm. With 41 colors and a maximum of 70, the
    // right label shows toSrm(40) rounded.
    Column(modifier = Modifier.fillMaxWidth()) {
        // Colors of the range, or all colors if the range can't be taken from the list
        val colors = try {
            // Slice indices are the rounded raw bounds of minMax, not the SRM values, with the
            // upper one capped at lastIndex. Example: 2.6 to 70 over 41 colors gives indices
            // 3..40. A negative lower bound throws, and a range of fewer than two colors, such
            // as a lower bound past the list end, falls back below.
            ToolBeerColorConverterInputItem.colorsFromSrm.slice(
                IntRange(
                    minMax.minimum.toFloat().roundToInt(),
                    minMax.maximum.toFloat().roundToInt()
                        .coerceAtMost(ToolBeerColorConverterInputItem.colorsFromSrm.lastIndex)
                )
            ).takeIf { it.size > 1 }
        } catch (e: Throwable) {
            null
        } ?: ToolBeerColorConverterInputItem.colorsFromSrm

        // Color gradient background
        Box(
            modifier = Modifier
                .height(36.dp)
                .background(
                    Brush.horizontalGradient(colors.map { Color(AndroidColor.parseColor(it)) }),
                    CircleShape
                )
                .padding(2.dp),
            contentAlignment = Alignment.Center
        ) {
            // The empty track lambda leaves only the thumb over the gradient. The 2dp padding on
            // each side leaves 36 - 2 - 2 = 32dp, which fits the 32dp thumb exactly inside the
            // box.
            Slider(
                value = sliderState.floatValue,
                onValueChange = {},
                thumb = {
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .background(colorResource(R.color.sliderThumb), CircleShape)
                    )
                },
                track = {},
                valueRange = minSrm..maxSrm
            )
        }

        // Value labels
        ValueLabels(
            MinMax(
                minSrm.roundToInt(),
                ColorUnit.toSrm(
                    minMax.maximum.toFloat()
                        .coerceAtMost(ToolBeerColorConverterInputItem.colorsFromSrm.lastIndex.toFloat()),
                    unit
                ).roundToInt(),
                null
            )
        )
    }
}

/**
 * Single-value slider over the beer color gradient of the range [minMax], shown in [currentColorUnit].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColorSliderWithState(
    floatState: MutableFloatState,
    minMax: MinMax,
    currentColorUnit: ColorUnit
) {
    // These are recomputed on every composition from the current minMax and unit, so changing
    // either one reshapes the range while the value stored in floatState is left as it is.
    val minSrm = ColorUnit.toSrm(minMax.minimum.toFloat(), currentColorUnit)
    val maxSrm = ColorUnit.toSrm(minMax.maximum.toFloat(), currentColorUnit)

    // The source is wrapped in a remembered MutableState so that FilledSliderThumb receives the
    // same instance across recompositions for its ripple and hover handling.
    val interactionSource = remember { mutableStateOf(MutableInteractionSource()) }
    // remember keeps the first floatState passed in, and because MutableFloatState is also a
    // MutableState<Float>, it can be read through value.
    val sliderState: MutableState<Float> = remember { floatState }

    Column(modifier = Modifier.fillMaxWidth()) {
        // Colors of the range, or all colors if the range can't be taken from the list
        val colors = try {
            // Uses the same slicing and fallback rules as ColorRangeSlider.
            ToolBeerColorConverterInputItem.colorsFromSrm.slice(
                IntRange(
                    minMax.minimum.toFloat().roundToInt(),
                    minMax.maximum.toFloat().roundToInt()
                        .coerceAtMost(ToolBeerColorConverterInputItem.colorsFromSrm.lastIndex)
                )
            ).takeIf { it.size > 1 }
        } catch (e: Throwable) {
            null
        } ?: ToolBeerColorConverterInputItem.colorsFromSrm

        Box(
            modifier = Modifier
                .height(36.dp)
                .background(
                    Brush.horizontalGradient(colors.map { Color(AndroidColor.parseColor(it)) }),
                    CircleShape
                )
                .padding(2.dp),
            contentAlignment = Alignment.Center
        ) {
            // Each drag writes the new value to both the remembered state and
            // floatState.floatValue, so the caller sees the update and the thumb is redrawn at the
            // new position.
            Slider(
                value = sliderState.value,
                onValueChange = { newValue ->
                    sliderState.value = newValue
                    floatState.floatValue = newValue
                },
                thumb = {
                    FilledSliderThumb(interactionSource)
                },
                track = {},
                valueRange = minSrm..maxSrm
            )
        }

        // Unlike ColorRangeSlider, these labels use the uncapped converted bounds, matching this
        // slider's valueRange.
        ValueLabels(MinMax(minSrm.roundToInt(), maxSrm.roundToInt(), null))
    }
}

/**
 * Slider over a thin track that is filled up to the current value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ValueSlider(
    floatState: MutableState<Float>,
    minMax: MinMax
) {
    // The bounds are used as they are, with no unit conversion.
    val minimum = minMax.minimum.toFloat()
    val maximum = minMax.maximum.toFloat()

    val interactionSource = remember { mutableStateOf(MutableInteractionSource()) }
    // As in ColorSliderWithState, remember holds the first state object passed in.
    val sliderState = remember { floatState }

    Column(modifier = Modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier.height(36.dp),
            contentAlignment = Alignment.Center
        ) {
            // Filled and remaining part of the track, each at least a tenth wide
            Row(modifier = Modifier.fillMaxWidth().height(4.dp)) {
                // The filled box weighs (value - minimum) / range and the remaining box weighs 1
                // minus that, each raised to at least 0.1 because Row weights must be positive.
                // With a range of 0..10 and a value of 3, the weights are 0.3 and 0.7. A value of
                // 0 gives 0.1 and 1.0, so a sliver of fill always shows.
                val range = maximum - minimum
                Box(
                    modifier = Modifier
                        .weight(max((sliderState.value - minimum) / range, 0.1f))
                        .height(36.dp)
                        .background(colorResource(R.color.attention100), CircleShape)
                )
                Box(
                    modifier = Modifier
                        .weight(max(1.0f - (sliderState.value - minimum) / range, 0.1f))
                        .height(36.dp)
                        .background(colorResource(R.color.gray10).copy(alpha = 0.5f), CircleShape)
                )
            }

            // The Slider's own thumb and track colors are transparent, so the Row above serves as
            // the visible track and FilledSliderThumb as the visible thumb. The Slider still
            // handles the drag and maps it onto minimum..maximum.
            Slider(
                value = sliderState.value,
                onValueChange = { newValue ->
                    sliderState.value = newValue
                    floatState.value = newValue
                },
                colors = SliderDefaults.colors(
                    thumbColor = Color.Transparent,
                    activeTrackColor = Color.Transparent,
                    inactiveTrackColor = Color.Transparent
                ),
                thumb = {
                    FilledSliderThumb(interactionSource)
                },
                valueRange = minimum..maximum
            )
        }

        // The labels show minMax unchanged, matching the raw range used by the slider.
        ValueLabels(minMax)
    }
}

/**
 * Minimum and maximum of [minMax] at both ends of a row.
 */
@Composable
fun ValueLabels(minMax: MinMax) {
    // SpaceBetween pushes the two labels to the left and right edges of the full-width row.
    Row(
        modifier = Modifier.padding(top = 2.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        AppText(
            text = minMax.formatMinimum(),
            style = TextStyleProvider(size = TextSize.tiny, color = TextColor.secondary)
        )
        AppText(
            text = minMax.formatMaximum(),
            style = TextStyleProvider(size = TextSize.tiny, color = TextColor.secondary)
        )
    }
}
