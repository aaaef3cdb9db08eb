/*
 * Feeds chart data to a WebView page: when the page finishes loading, it calls
 * drawChartDateIncludingTemp with both point lists and both unit labels.
 */
package com.jalrezo.homebrew.batches.viewmodels

import android.webkit.WebView
import android.webkit.WebViewClient
import kotlin.jvm.internal.Ref

/**
 * The points and the temperature unit are read from their Ref boxes only in onPageFinished, so
 * values set after construction are the ones used.
 */
class ChartWebViewClient(
    private val datapointsForJavascriptDate: Ref.ObjectRef<String>,
    private val temperaturePointsForJavascriptDate: Ref.ObjectRef<String>,
    private val measurementUnit: String,
    private val temperatureUnit: Ref.ObjectRef<String>
) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        view.loadUrl(
            "javascript:drawChartDateIncludingTemp(" +
                    datapointsForJavascriptDate.element +
                    ", " + temperaturePointsForJavascriptDate.element +
                    ", \"" + measurementUnit +
                    "\", \"" + temperatureUnit.element + "\")"
        )
    }
}
