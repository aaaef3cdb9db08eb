package debugfragment

import kotlinx.coroutines.CoroutineScope
import com.jalrezo.masterapp.debug.views.DebugFragment

/**
 * Fetches a fixed favicon URL, and the result is not used here.
 */
class FaviconFetchCoroutine(val fragment: DebugFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        viewModel.userProvider.fetchFavicon("https://orf.at/favicon.ico")
    }
}
