/*
 * Reads every active recording of one project when created and charts their densities in a
 * WebView, showing at most numberOfDataToShow points at a time. getProject loads and reverses the
 * list on a background coroutine, caches it in loadedProjectDatas, and then draws the newest
 * window on the UI thread. nextClicked and previousClicked shift the start-inclusive,
 * end-exclusive window by one page, clamp it to the list and redraw. setUpWebView builds
 * JavaScript array literals and, once the asset page has loaded, calls its drawChart with x/y
 * points.
 */
package com.jalrezo.homebrew.batches.viewmodels

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalrezo.homebrew.MainActivity
import com.jalrezo.homebrew.R
import com.jalrezo.homebrew.base.viewmodels.BaseViewModel
import com.jalrezo.homebrew.database.databases.AppDatabase
import com.jalrezo.homebrew.database.models.ProjectData
import com.jalrezo.homebrew.utils.DateUtil
import com.jalrezo.homebrew.utils.MeasurementUnitUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale

class BatchChartViewModel(activity: MainActivity, view: View, var projectId: Int) : BaseViewModel(activity, view) {

    /**
     * Null until getProject's coroutine finishes; setUpWebView draws nothing for a null list.
     */
    var loadedProjectDatas: List<ProjectData>? = null

    var numberOfDataToShow = 20
    var currentShownProjectDatasStartIndex: Int = 0
    var currentShownProjectDatasEndIndex: Int = 0

    /**
     * True only when the list holds more entries than one page.
     */
    var navigationPossible: Boolean = false

    init {

        getProject()

    }

    fun getProject() {

        GlobalScope.launch {

            val db = AppDatabase(activity, "projectData")
            val projectDataDao = db.projectDataDao()

            // Reverses the order the DAO returns.
            val projectDatas = projectDataDao.getAllActiveOfProject(projectId).reversed()
            db.close()

            loadedProjectDatas = projectDatas

            activity.runOnUiThread {

                // Show only the latest page when there is more data than fits
                if (projectDatas.size > numberOfDataToShow) {

                    navigationPossible = true

                    // For example, 45 entries give the window 25 until 45.
                    currentShownProjectDatasStartIndex = projectDatas.size - numberOfDataToShow
                    currentShownProjectDatasEndIndex = projectDatas.size

                    setUpWebView(view, projectDatas.subList(currentShownProjectDatasStartIndex, currentShownProjectDatasEndIndex))

                } else {

                    navigationPossible = false

                    setUpWebView(view, projectDatas)
                }



            }



        }

    }

    fun nextClicked() {

        // The window already ends at the last entry.
        if (currentShownProjectDatasEndIndex == loadedProjectDatas?.size) {
            return
        }

        currentShownProjectDatasStartIndex += numberOfDataToShow
        currentShownProjectDatasEndIndex += numberOfDataToShow


        // For example, with 45 entries the window 20..40 becomes 40..60 and is clamped to 25..45,
        // so the last page overlaps the one before it.
        if (currentShownProjectDatasEndIndex > (loadedProjectDatas?.size ?: 0)) {

            currentShownProjectDatasEndIndex = loadedProjectDatas?.size ?: 0
            currentShownProjectDatasStartIndex = (loadedProjectDatas?.size ?: 0) - numberOfDataToShow

            // If there are fewer entries than a page, the window starts at 0.
            if (currentShownProjectDatasStartIndex < 0) {

                currentShownProjectDatasStartIndex = 0

            }


        }

        setUpWebView(view, loadedProjectDatas?.subList(currentShownProjectDatasStartIndex, currentShownProjectDatasEndIndex))
    }

    fun previousClicked() {

        // The window is already at the oldest entry.
        if (currentShownProjectDatasStartIndex == 0) {
            return
        }

        currentShownProjectDatasStartIndex -= numberOfDataToShow
        currentShownProjectDatasEndIndex -= numberOfDataToShow


        // For example, 5..25 becomes -15..5 and is reset to 0..20.
        if (currentShownProjectDatasStartIndex < 0) {

            currentShownProjectDatasStartIndex = 0
            currentShownProjectDatasEndIndex = numberOfDataToShow

        }

        setUpWebView(view, loadedProjectDatas?.subList(currentShownProjectDatasStartIndex, currentShownProjectDatasEndIndex))
    }

    fun setUpWebView(rootView: View, projectDatas: List<ProjectData>?) {

        // A null list, such as before loading finishes, leaves the WebView untouched.
        val projectDatas = projectDatas ?: return

        val webView = rootView.findViewById<View>(R.id.fragment_batch_cart_webview) as WebView

        val webSettings: WebSettings = webView.settings
        // Needed for the page's script and for the javascript: URL that calls drawChart.
        webSettings.javaScriptEnabled = true

        var completeAdjustedDataPointsJS = "["
        var completeAdjustedPointsJS = "["
        var completeLinePlotJS = "["

        // Build JavaScript array literals of the data points
        for (projectData in projectDatas) {

            projectData.date
            // Converts the date into the form used as the x value in the JavaScript point.
            val dateBaseDataPointJS = DateUtil.getFullDateForJavaScript(projectData.date)

            // Locale.ENGLISH keeps a dot as the decimal separator, so the value is a valid
            // JavaScript number literal.
            val adjustedDensity = MeasurementUnitUtil.getReadableMeasurementValue(activity, projectData.density.toDouble(), projectData.temperature.toDouble(), Locale.ENGLISH)

            // The final entry gets no trailing ", " separator, so the array literal closes
            // cleanly.
            if (projectData == projectDatas.last()) {

                completeAdjustedDataPointsJS += "{y: " + adjustedDensity + "}"
                completeAdjustedPointsJS += "{x: " + dateBaseDataPointJS + ", y: " + adjustedDensity + "}"
                completeLinePlotJS += ("{" + "label: \"" + DateUtil.getLongDateAndTime(projectData.date) + "\" , "
                        + "y: " + adjustedDensity + "}")

            } else {

                completeAdjustedDataPointsJS += "{y: " + adjustedDensity + "}, "
                completeAdjustedPointsJS += "{x: " + dateBaseDataPointJS + ", y: " + adjustedDensity + "}, "
                completeLinePlotJS += ("{" + "label: \"" + DateUtil.getLongDateAndTime(projectData.date) + "\", "
                        + "y: " + adjustedDensity + "}, ")

            }

        }


        completeAdjustedDataPointsJS += "]"
        completeAdjustedPointsJS += "]"
        completeLinePlotJS += "]"

        // drawChart is called in onPageFinished because the function exists only after graph.html
        // has loaded.
        webView.webViewClient = object: WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {

                // The array of x/y points built above is the one passed to drawChart.
                val dataPoints = completeAdjustedPointsJS

                var datapointJavascript = "javascript:(function() { " +
                        "var datapoints = " + completeAdjustedDataPointsJS + ";" +
                        "drawChart([{y: 1}, {y: 2}, {y: 3}]);" +
                        "})()"

                // The chart is drawn with the recordings' dates and values
                webView.loadUrl("javascript:drawChart(" + dataPoints + ")")

            }
        }

        webView.webChromeClient = WebChromeClient()
        // Loading the page triggers onPageFinished above. Each redraw reloads the page and
        // installs a fresh client.
        webView.loadUrl("file:///android_asset/graph.html")


    }



}
