package com.jalrezo.masterapp.settings.views

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.analytics.PrivacyUrls
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.openSettingsTab
import testutil.shownPage
import java.time.Duration

/** A23: the terms and privacy row of the settings tab opens its page in the app's web screen, under its title. */
@RunWith(RobolectricTestRunner::class)
class WebPageScreenTest {

    private fun webViewIn(view: View): WebView? {
        if (view is WebView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) webViewIn(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun termsRowOpensThePageInTheWebScreen() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val activity = openSettingsTab(app.generatedComponent() as AppComponent)
        (activity.shownPage() as SettingsFragment).binding.firstExtraField.performClick()
        // The page is shown at once: its loading indicator spins until the WebView reports the page
        // finished, which Robolectric's WebView does not do by itself.
        activity.shownPage().parentFragmentManager.executePendingTransactions()

        assertEquals(R.id.webFragment, activity.navController.currentDestination!!.id)
        val webView = webViewIn(activity.window.decorView)!!
        assertEquals(PrivacyUrls.url, shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).webViewClient.onPageFinished(webView, PrivacyUrls.url)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(activity.getString(R.string.settings_terms_and_privacy), activity.binding.topBar.toolbar.title.toString())
    }
}
