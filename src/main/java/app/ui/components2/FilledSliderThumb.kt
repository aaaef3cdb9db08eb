/*
 * Draws a 32dp circular slider thumb with a shadow, which shows a ripple and takes hover input
 * through an interaction source shared with its caller.
 */
package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R

/**
 * Round slider thumb with a ripple and a shadow.
 */
@Composable
fun FilledSliderThumb(interactionSourceState: MutableState<MutableInteractionSource>) {
    // The ripple indication comes before the clipping shadow in the modifier chain, so its
    // unbounded 20dp radius can spread past the 16dp half-width of the circle. Hover events go
    // into the same source the ripple reads.
    Spacer(
        modifier = Modifier
            .size(32.dp)
            .indication(interactionSourceState.value, ripple(bounded = false, radius = 20.dp))
            .shadow(elevation = 4.dp, shape = CircleShape, clip = true)
            .hoverable(interactionSourceState.value)
            .background(
                color = colorResource(R.color.sliderThumb),
                shape = CircleShape
            )
    )
}
