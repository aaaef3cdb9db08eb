/*
 * Creates a WebView for a given context that fills its parent, with JavaScript on or off as
 * configured. It sets the background from a color resource and attaches the supplied
 * WebViewClient.
 */
package app.ui.base

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat

/** Builds and configures the embedded [WebView]. */
class WebViewFactory(
    private val javaScriptEnabled: Boolean,
    private val backgroundColor: Int,
    private val webViewClient: WebViewClient,
) : Function1<Context, WebView> {

    override fun invoke(context: Context): WebView = WebView(context).apply {
        settings.javaScriptEnabled = javaScriptEnabled
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        // backgroundColor is a resource id, resolved against the context passed to invoke.
        setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
        this.webViewClient = this@WebViewFactory.webViewClient
    }
}
