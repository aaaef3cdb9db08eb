/*
 * Set-up shared by the screen tests that start the app on its projects tab: the local backend the
 * cloud calls go to, the fragments shown, and taps on Compose text that wait for the text to appear.
 */
package testutil

import analytics.PreferenceKeys
import analytics.SettingsRepository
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.AppComponent
import backend.LocalBackend
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.data.network.CloudEnvironment
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

private var backend: LocalBackend? = null

/** Starts the local backend and points the app's cloud calls at it, for a test class. */
fun startBackend() {
    backend = LocalBackend().also { System.setProperty(CloudEnvironment.BASE_URL_PROPERTY, it.baseUrl) }
}

fun stopBackend() {
    backend?.close()
    backend = null
    System.clearProperty(CloudEnvironment.BASE_URL_PROPERTY)
}

/** The fragments under [fm], nested ones included. */
fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

fun roots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
    else -> emptyList()
}

private fun find(node: SemanticsNode, text: String): SemanticsNode? {
    if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return node
    return node.children.firstNotNullOfOrNull { find(it, text) }
}

/** Runs the main looper until [check] holds, for at most about ten seconds. */
fun waitFor(check: () -> Boolean) {
    repeat(150) {
        if (check()) return
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}

/** Taps the element that shows [text], waiting for it to appear. */
@OptIn(ExperimentalComposeUiApi::class)
fun click(screen: View, text: String) {
    var node: SemanticsNode? = null
    waitFor {
        roots(screen).forEach { it.measureAndLayoutForTest() }
        node = roots(screen).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode, text) }
        node != null
    }
    var clickable = node ?: throw AssertionError("no '$text' in ${StartApp.screenText(screen)}")
    while (clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent!!
    clickable.config[SemanticsActions.OnClick].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Starts the main screen past the first start and opens the projects tab. */
fun openProjectsTab(component: AppComponent): MainActivity {
    runBlocking {
        (component.dataStoreRepositoryProvider.get() as SettingsRepository).dataStore.edit { it[PreferenceKeys.firstAppStart] = false }
    }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    activity.binding.bottomNav.selectedItemId = R.id.projects
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    return activity
}
