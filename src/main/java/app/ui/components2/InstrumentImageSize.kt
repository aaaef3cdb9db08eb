package app.ui.components2

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The sizes of the round instrument image: its circle and the inset of the image in it. */
enum class InstrumentImageSize(val containerSize: Dp, val imagePadding: Dp) {
    inlineSmall(24.dp, 2.dp),
    `inline`(32.dp, 4.dp),
    xlarge(96.dp, 12.dp)
}

/** Draws the tilt colour layers of an instrument image in a layer of their own. */
fun Modifier.tiltOverlay(): Modifier = graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
