/*
 * Draws an image loaded from a path over a filled circle, with an optional pencil badge on top in
 * edit mode. Both images stack in one Box, so the badge sits at the Box's default top-start
 * corner. The badge is composed only while enableEditMode is true.
 */
package app.ui.components2

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.util.drawableOrFallback
import com.jalrezo.masterapp.R

@Composable
fun ImageWithEditIcon(
    context: Context,
    imagePath: String,
    size: Float,
    alpha: Float = 1f,
    enableEditMode: Boolean = false
) {
    Box {
        // Colors are read here because colorResource is composable and the drawBehind lambda is
        // not.
        val imageBackground = colorResource(R.color.backgroundProjectListItemImageView)
        // The circle spans the full size before the 8dp bottom padding shrinks the image. Alpha
        // comes later in the chain, so an alpha of 0.5 fades the image but not the circle.
        Image(
            painter = imagePath.drawableOrFallback(context),
            contentDescription = "",
            modifier = Modifier
                .size(size.dp)
                .drawBehind { drawCircle(color = imageBackground) }
                .padding(bottom = 8.dp)
                .alpha(alpha)
        )
        if (enableEditMode) {
            val iconBackground = colorResource(R.color.topNavigationBarButton)
            // The badge is fixed at 30dp, and its 4dp padding leaves a 22dp icon. The SrcIn tint
            // paints the icon's shape in the screen background color.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_baseline_edit),
                contentDescription = "",
                colorFilter = ColorFilter.tint(colorResource(R.color.backgroundScreen), BlendMode.SrcIn),
                modifier = Modifier
                    .size(size = 30.dp)
                    .drawBehind {
                        drawCircle(color = iconBackground)
                    }
                    .padding(4.dp)
            )
        }
    }
}
