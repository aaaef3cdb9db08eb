/*
 * Produces navigation destination content that shows the feed Screen with no view models passed
 * in.
 */
package app.feed2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * A forced-feed click pushes the FeedDetail route for its id, and back calls onBack.
 */
fun feedComposable(
    onBack: () -> Unit,
    navController: NavController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    Screen(
        feedViewModel = null,
        audioPlayerViewModel = null,
        onBack = { onBack() },
        onForcedFeedClick = { feedId ->
            navController.navigate(FeedDetail(feedId))
        },
    )
}
