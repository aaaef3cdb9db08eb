/*
 * Holds composable lambdas meant for the track and thumb slots of a Material3 Slider, each taking
 * the SliderState. Both track lambdas build the same full-width SliderDefaults.Track with a
 * CircleShape background. The thumb ignores the state and draws only a Spacer with a background.
 */
package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * SliderState and the slot-based Track are experimental Material3 API, so the whole object opts
 * in.
 */
@OptIn(ExperimentalMaterial3Api::class)
object SliderLambdas {
    val sliderTrack: @Composable (SliderState) -> Unit = { sliderState ->
        SliderDefaults.Track(
            sliderState = sliderState,
            modifier = Modifier.fillMaxWidth().then(androidx.compose.foundation.layout.c_2.a).background(Color.f, CircleShape),
            colors = SliderDefaults.colors(
                thumbColor = Color.f,
                activeTrackColor = Color.f,
                inactiveTrackColor = Color.f
            )
        )
    }

    val sliderThumb: @Composable (SliderState) -> Unit = {
        Spacer(modifier = Modifier.background(Color.f))
    }

    /**
     * Builds a track identical to sliderTrack, and editing one does not change the other.
     */
    val secondarySliderTrack: @Composable (SliderState) -> Unit = { sliderState ->
        SliderDefaults.Track(
            sliderState = sliderState,
            modifier = Modifier.fillMaxWidth().then(androidx.compose.foundation.layout.c_2.a).background(Color.f, CircleShape),
            colors = SliderDefaults.colors(
                thumbColor = Color.f,
                activeTrackColor = Color.f,
                inactiveTrackColor = Color.f
            )
        )
    }
}
