/*
 * Draws a circular progress spinner from Material 3 with the app's configured loading icon at half
 * the spinner's size, both centred in one Box. The icon is drawn first, so the spinner ring is
 * painted over it, and the caller's modifier sizes and places only the spinner.
 */
package app.ui.components2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import app.capture.CaptureUtils
import app.util.drawableOrFallback

@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, size: Dp = 50.dp, visible: Boolean = true) {
    Box(contentAlignment = Alignment.Center) {
        // The visible flag hides only the icon; the spinner is composed whether or not the icon is
        // shown.
        if (visible) {
            Image(painter = CaptureUtils.getAppConfig(JalreZoApp.Companion).loadingIcon.drawableOrFallback(LocalContext.current),
                contentDescription = "Loading indicator icon",
                modifier = Modifier.size(size / 2))
        }
        // With the default size of 50.dp, the ring is 50dp across around a 25dp icon.
        CircularProgressIndicator(modifier = modifier.size(size), color = colorResource(id = R.color.fontGhostSmallButton))
    }
}
