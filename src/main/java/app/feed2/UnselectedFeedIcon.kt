/*
 * Defines the placeholder icon drawn inside an AnimatedVisibility: a fixed 24 dp image tinted with
 * a colour resource.
 */
package app.feed2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R

/**
 * SrcIn blending keeps the drawable's shape and alpha but paints it entirely in the tint colour,
 * whatever its own colours.
 */
val UnselectedFeedIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
    val painter = painterResource(R.drawable.icv_feed_unselected)
    val tint = colorResource(R.color.gray90_50)

    Image(
        painter = painter,
        contentDescription = "",
        modifier = Modifier.size(24.dp),
        colorFilter = BlendModeColorFilter(tint, BlendMode.SrcIn),
    )
}
