package app.ui.base

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The callback fires for every finished page, whether or not it has a title.
 */
class PageFinishedWebViewClient(val onPageFinishedLoading: (WebView?, String?) -> Unit) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        val title = view?.title
        // A blank or missing title still reports the finished page.
        if (title != null && !title.isBlank()) {
            onPageFinishedLoading(view, url)
        } else {
            // the page has no title, report it as finished anyway
            onPageFinishedLoading(view, url)
        }
    }
}
