/*
 * Shows the image for the given id on a coloured background, with a placeholder icon underneath
 * that animates out once the image loads. The loader's state callback writes the shared visibility
 * flag that the icon reads.
 */
package app.feed2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import com.jalrezo.masterapp.R

@Composable
fun FeedDetailContent(id: String, modifier: Modifier) {
    // Starts true so the icon shows before loading; any later non-Success state, such as an error,
    // shows it again.
    val isVisible = remember { mutableStateOf(true) }
    Box(
        modifier = modifier.background(colorResource(R.color.backgroundProjectListItemImageView)),
        contentAlignment = Alignment.Center,
    ) {
        AnimatedVisibility(
            visible = isVisible.value,
            content = UnselectedFeedIcon,
        )

        // The id string is passed directly as the image model.
        AsyncImage(
            model = id,
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            onState = remember(id) {
                { state: AsyncImagePainter.State -> isVisible.value = state !is AsyncImagePainter.State.Success }
            },
            contentScale = ContentScale.Crop,
        )
    }
}
