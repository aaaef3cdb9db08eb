/*
 * Renders the app-promotion section for another app in a bare ComponentActivity and clicks its
 * buttons through Compose semantics. render() sets the content and idles the looper; root() finds
 * the Compose view in the view tree; click() searches its semantics tree for a clickable node with
 * the given text and runs its click action. Robolectric's shadows record started activities, fake
 * the installed launcher entry and, in the second test, reject intents that no activity resolves.
 */
package app.promotion

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.theme.AppTheme
import com.jalrezo.masterapp.enums.JalreZoApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A2: the promotion card of another app opens it when installed, else its store page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppsPromotionTest {
    /**
     * The first listed app other than the running one; first throws if there is no other app.
     */
    private val app = JalreZoApp.availableApps.first { it != JalreZoApp.currentApp }

    private fun render(): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme(darkTheme = false) { AppsPromotionSection(app) } }
        // Idling the main looper lets Compose compose the content before any node is searched.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Depth-first search of the view tree for the view that exposes the Compose semantics owner;
     * returns null if none is found.
     */
    private fun root(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
        return null
    }

    /** Clicks the node whose merged text is [text]. */
    private fun click(activity: ComponentActivity, text: String) {
        // Depth-first search for the first node that carries both a matching text and a click
        // action; a text-only node is passed over.
        fun find(node: SemanticsNode): SemanticsNode? {
            val texts = node.config.getOrNull(SemanticsProperties.Text)
            if (texts != null && texts.any { it.text == text } && node.config.getOrNull(SemanticsActions.OnClick) != null) return node
            return node.children.firstNotNullOfOrNull { find(it) }
        }
        val node = find(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
            ?: throw AssertionError("no button '$text' on screen")
        // Runs the node's click action directly, then idles so that the started activity is
        // recorded.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun downloadsThenOpensTheOtherApp() {
        val notInstalled = render()
        click(notInstalled, "Download")
        val store = shadowOf(notInstalled).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${app.bundleId}", store.dataString)

        // Registering a launcher entry for the package makes the app look installed, so a fresh
        // render shows Open instead of Download.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.bundleId)
        shadowOf(notInstalled.packageManager).addResolveInfoForIntent(launcher, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = app.bundleId; name = "${app.bundleId}.Main" }
        })
        val installed = render()
        click(installed, "Open")
        assertEquals(ComponentName(app.bundleId, "${app.bundleId}.Main"), shadowOf(installed).nextStartedActivity.component)
    }

    /** On a phone without a store app, Download opens nothing and the app keeps running. */
    @Test
    fun downloadWithoutAStoreAppOpensNothing() {
        // With activity checking on, starting an intent that no activity resolves throws; the test
        // expects the click to finish and nothing to be started.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).checkActivities(true)
        val activity = render()
        click(activity, "Download")
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
