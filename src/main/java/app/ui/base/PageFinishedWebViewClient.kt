package app.ui.base

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The callback fires only for pages with a non-blank title.
 */
class PageFinishedWebViewClient(val onPageFinishedLoading: (WebView?, String?) -> Unit) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        val title = view?.title
        // A blank or missing title triggers a reload instead of the callback.
        if (title != null && !title.isBlank()) {
            onPageFinishedLoading(view, url)
        } else {
            // the page has no title yet, load it again
            view?.reload()
        }
    }
}
