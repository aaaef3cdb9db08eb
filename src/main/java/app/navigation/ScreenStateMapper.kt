package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween

/**
 * Slides the content into the container (kind 0) or out of it (any other kind)
 * towards [top], using a 300 ms tween.
 */
class ScreenStateMapper(
    private val top: AnimatedContentTransitionScope.SlideDirection,
    private val item: Int
) : (AnimatedContentTransitionScope<*>) -> Any {
    /**
     * Only kind 0 slides in; every other value of item slides out, with the same 300 ms tween.
     */
    override fun invoke(screen: AnimatedContentTransitionScope<*>): Any {
        return when (item) {
            0 -> screen.slideIntoContainer(top, tween(300))
            else -> screen.slideOutOfContainer(top, tween(300))
        }
    }
}
