/*
 * Shows a web page inside the app. Callers set url, title and closeVisible before the view is
 * created, because onCreateView reads them once. It enables JavaScript and installs a client that
 * hides the loading indicator when a page finishes. It then loads the URL, runs show() to set up
 * the action bar, and wires the optional close button to navigate back.
 */
package com.jalrezo.homebrew.base.views

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView

import com.jalrezo.homebrew.R

class BaseWebViewFragment : BaseFragment() {

    var url: String? = null
    var title: String? = null
    var closeVisible: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_base_web_view, container, false)
        view.findViewById<WebView>(R.id.fragment_base_web_view_wv)?.settings?.javaScriptEnabled = true
        view.findViewById<WebView>(R.id.fragment_base_web_view_wv)?.webViewClient =
                object : WebViewClient() {
                    override fun onPageFinished(webView: WebView?, url: String?) {
                        super.onPageFinished(webView, url)
                        // A page with an empty title did not load properly, so try again
                        if (webView?.title?.equals("") == true) {
                            webView.reload()
                        } else {
                            // This branch also runs when the title is null, because the null-safe
                            // check above is then not true.
                            view.findViewById<ProgressBar>(R.id.fragment_base_web_view_loading_indicator)?.visibility = View.GONE
                        }
                    }
                }
        // With a null url nothing is loaded and the loading indicator stays visible.
        url?.let { url ->
            // PDFs are shown through the Google Docs viewer
            if (url.contains(".pdf")) {
                // The check matches ".pdf" anywhere in the URL, so "a.pdf?x=1" counts as a PDF
                // too. Uri.encode escapes characters such as "/", "?" and "&", so the whole target
                // travels as the single url query value.
                view.findViewById<WebView>(R.id.fragment_base_web_view_wv)?.loadUrl("https://docs.google.com/gview?embedded=true&url=${Uri.encode(url)}")
            } else {
                view.findViewById<WebView>(R.id.fragment_base_web_view_wv)?.loadUrl(url)
            }
        }
        show()

        if (closeVisible) {
            view.findViewById<TextView>(R.id.fragment_base_web_view_close_iv).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.fragment_base_web_view_close_iv)
                    .setOnClickListener{
                        activity().navigateBack()
                    }
        } else {
            view.findViewById<TextView>(R.id.fragment_base_web_view_close_iv).visibility = View.GONE
        }

        return view
    }

    override fun show() {
        super.show()
        // Without a title, the action bar stays as BaseFragment.show left it.
        title?.let {
            activity().showActionBar()
            activity().title(it)
        }
    }
}
