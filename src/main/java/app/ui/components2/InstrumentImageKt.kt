/*
 * Draws a round instrument icon: a filled circle behind the image, the image itself, and, when a
 * tilt color is given, two overlay images stacked on top. The size argument decides the container
 * size, the default padding and which background color resource the circle uses. Every image layer
 * gets the same alpha, so fading dims the icon and badge together but leaves the circle opaque.
 */
@file:JvmName("InstrumentImageKt")

package app.ui.components2

import app.ui.components2.tiltOverlay
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.TiltColor

@Composable
fun RoundInstrumentImage(
    imageId: Int,
    showOriginalColors: Boolean,
    tiltBadgeTiltColor: TiltColor?,
    modifier: Modifier = Modifier,
    fadeImage: Boolean = false,
    size: InstrumentImageSize,
) {
    // Only the inline size uses the image background color; every other size uses the card
    // background color.
    val color = colorResource(
        id = if (size == InstrumentImageSize.inline) {
            R.color.backgroundZenvoNixImage
        } else {
            R.color.backgroundCustomCardView
        }
    )
    val imageAlpha = if (fadeImage) 0.6f else 1f

    Box(modifier = modifier
        .size(size = size.containerSize)
        .drawBehind {
            // drawCircle with no radius or center uses half the shorter side and the box center,
            // so the circle exactly fills the square container.
            drawCircle(color = color)
        }) {
        // When the flag is set, the image is tinted with the body font color and padded by a
        // quarter of the container, so a container of 40 leaves 10 on each side and a 20-wide
        // image.
        val colorFilter = if (showOriginalColors) ColorFilter.tint(colorResource(id = R.color.fontBody)) else null
        Image(
            painter = painterResource(id = imageId),
            contentDescription = "",
            modifier = Modifier
                .alpha(imageAlpha)
                .size(size.containerSize)
                .padding(if (showOriginalColors) size.containerSize / 4 else size.imagePadding)
                .align(Alignment.Center),
            colorFilter = colorFilter
        )
        // The overlays are drawn only for a non-null tilt color, in order: first the tinted color
        // layer, then the untinted gradient over it.
        tiltBadgeTiltColor?.let { tiltColor ->
            val tiltColorOverlay = tiltColor.getColor()
            Image(
                painter = painterResource(id = R.drawable.icv_tilt_color_overlay),
                contentDescription = "",
                modifier = Modifier
                    .alpha(imageAlpha)
                    .size(size.containerSize)
                    .padding(size.imagePadding)
                    .align(Alignment.Center)
                    .tiltOverlay(),
                colorFilter = ColorFilter.tint(tiltColorOverlay)
            )
            Image(
                painter = painterResource(id = R.drawable.icv_tilt_gradient_overlay),
                contentDescription = "",
                modifier = Modifier
                    .alpha(imageAlpha)
                    .size(size.containerSize)
                    .padding(size.imagePadding)
                    .align(Alignment.Center)
                    .tiltOverlay()
            )
        }
    }
}
