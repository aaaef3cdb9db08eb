/*
 * Draws a 32dp round slider thumb as a 2dp coloured ring. The thumb shows an unbounded ripple and
 * tracks hover using the interaction source held in the shared state.
 */
package app.ui.components2

import androidx.compose.foundation.border
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape
import com.jalrezo.masterapp.R

@OptIn(ExperimentalMaterial3Api::class)
class SliderThumb(val interactionSource: MutableState<MutableInteractionSource>) {

    /**
     * As an operator invoke, an instance can be passed wherever a composable taking a SliderState
     * is expected.
     */
    @Composable
    operator fun invoke(sliderState: SliderState) {
        val color = colorResource(id = R.color.sliderThumbColorSlider)
        // The source is read from the state's value on each composition, so replacing that value
        // switches which interactions drive the ripple and hover. The unbounded 20dp ripple
        // reaches 4dp past the 16dp radius of the box.
        Box(
            modifier = Modifier
                .size(32.dp)
                .indication(
                    interactionSource = interactionSource.value,
                    indication = ripple(bounded = false, radius = 20.dp)
                )
                .hoverable(interactionSource = interactionSource.value)
                .border(width = 2.dp, brush = SolidColor(color), shape = CircleShape)
        )
    }
}
