package webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.base.PageFinishedWebViewClient
import app.ui.base.WebViewFactory
import app.ui.components2.LoadingIndicator
import com.jalrezo.masterapp.R

/**
 * Shows the page at [url] in a WebView, with the loading indicator over it until the page has
 * finished loading. Only YouTube pages run JavaScript.
 */
@Composable
fun showLinkContent(url: String) {
    // Remembered, so the loading flag survives recomposition.
    var loading by remember { mutableStateOf(true) }
    val client = remember { PageFinishedWebViewClient { _, _ -> loading = false } }
    val factory = remember(url, client) { WebViewFactory(url.contains("youtube"), R.color.backgroundScreen, client) }
    AndroidView(factory = factory, update = { it.loadUrl(url) })
    if (loading) {
        LoadingIndicator()
    }
}
