package app.util

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** Full alpha when visible, none otherwise, animated whenever [visible] changes. */
@Composable
fun animateVisibilityAlpha(visible: Boolean): State<Float> =
    animateFloatAsState(if (visible) 1f else 0f, label = "Visibility Alpha")
