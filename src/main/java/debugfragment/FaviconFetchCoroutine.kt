package debugfragment

import Mb.E_2
import com.jalrezo.masterapp.debug.views.DebugFragment

/**
 * Fetches a fixed favicon URL, and the result is not used here.
 */
class FaviconFetchCoroutine(val fragment: DebugFragment) : suspend (E_2) -> Unit {
    override suspend fun invoke(scope: E_2) {
        val viewModel = fragment.viewModel
        viewModel.userProvider.fetchFavicon("https://orf.at/favicon.ico")
    }
}
