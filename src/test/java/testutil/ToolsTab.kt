/*
 * Set-up shared by the screen tests of the tools tab: the main screen opened on the tools tab, and
 * the Compose content of its window, laid out after each looper step since Robolectric never draws.
 */
package testutil

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import app.di.AppComponent
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

private fun visibleRoots(view: View, out: MutableList<ViewRootForTest> = mutableListOf()): List<ViewRootForTest> {
    if (view.visibility != View.VISIBLE) return out
    if (view is ViewRootForTest) out.add(view)
    if (view is ViewGroup) for (i in 0 until view.childCount) visibleRoots(view.getChildAt(i), out)
    return out
}

/** Runs the main looper a second in steps, laying out the Compose content after each. */
@OptIn(ExperimentalComposeUiApi::class)
fun Activity.settle() {
    repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        visibleRoots(window.decorView).forEach { it.measureAndLayoutForTest() }
    }
}

/** Every semantics node of the window's visible Compose content. */
fun Activity.nodes(): List<SemanticsNode> {
    val out = mutableListOf<SemanticsNode>()
    fun walk(n: SemanticsNode) { out.add(n); n.children.forEach(::walk) }
    visibleRoots(window.decorView).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    return out
}

private fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

/** Clicks the innermost clickable node that shows [text], then settles. */
fun Activity.clickNode(text: String) {
    val node = nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.texts() }
    node.config[SemanticsActions.OnClick].action!!.invoke()
    settle()
}

/** The text fields shown, in screen order. */
fun Activity.fields() = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }

/** Starts the main screen past the first start and opens the tools tab. */
fun openToolsTab(component: AppComponent): MainActivity {
    val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
    runBlocking { settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false } }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    activity.binding.bottomNav.selectedItemId = R.id.tools
    activity.settle()
    return activity
}
