/*
 * Checks that a setting chosen on the Compose measurement-mode screen, or through the
 * alcohol-correction view model, is what the preferences store later emits. Each test builds its
 * own store in a fresh temporary folder, so no saved value carries over between tests. View models
 * write asynchronously, so every assertion goes through awaitValue, which drives the main looper
 * until the store's flow gives the expected value. For the screen test, click searches the
 * semantics tree of the activity's Compose host for a node with the given text and fires the
 * nearest clickable ancestor.
 */
package app.settings

import alcoholcorrectionscreen.AlcoholCorrectionViewModel
import analytics.DataStoreRepository
import android.app.Application
import android.content.Context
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
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.appsettings.AppSettingsViewModel
import app.data.repository.SyncService
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MasterApp
import app.settings.measurementmode.MeasurementModeScreen
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasurementMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.idleUntil
import java.io.File

/** A setting picked on its settings screen or view model is what the settings store then gives back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreensTest {
    /**
     * JUnit creates this folder before each test and deletes it afterwards; the store's file lives
     * inside it.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Under the class-level config this is a plain Application; the screen test overrides the
     * config so the app's own application class is used instead.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Built lazily so the rule's folder already exists when the store is first created;
     * TemporaryFolder.root throws if it is read before JUnit has set the folder up, as a plain
     * initializer would.
     */
    private val settings by lazy {
        DataStoreRepository(context, Json, PreferenceDataStoreFactory.create { File(folder.root, "settings.preferences_pb") })
    }

    /** The view models write on the main looper; runs it until the store gives [expected]. */
    private fun <T> Flow<T>.awaitValue(expected: T): T {
        // A read that meets the store's file replacement half-way fails; the next one succeeds.
        idleUntil("the store gives $expected") { runCatching { runBlocking { first() } }.getOrNull() == expected }
        // Reads once more after the wait, so the returned value comes from a read that completed
        // rather than from one that was caught.
        return runBlocking { first() }
    }

    /**
     * Depth-first search of the view hierarchy for the Compose host that exposes the semantics
     * tree; returns the first one found, or null when none is attached.
     */
    private fun root(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Clicks the first element whose text matches exactly, then drains the main looper so the
     * click's effects run before the caller checks them.
     */
    private fun click(activity: ComponentActivity, text: String) {
        // Pre-order search over unmerged nodes, so a text nested inside a clickable row is found
        // as its own node.
        fun find(node: SemanticsNode): SemanticsNode? {
            val texts = node.config.getOrNull(SemanticsProperties.Text)
            if (texts != null && texts.any { it.text == text }) return node
            return node.children.firstNotNullOfOrNull { find(it) }
        }
        // Fails when the window holds no Compose host (the !!) or when no node shows the text.
        var node: SemanticsNode? = find(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            ?: throw AssertionError("no '$text' on screen")
        // A text node is usually not clickable itself, so the loop climbs to the row or button
        // that owns OnClick; if no ancestor has it, node becomes null and the !! throws.
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @Config(application = MasterApp::class)
    fun measurementModePickedOnTheScreenIsStored() {
        // The sync service comes from the application's generated component, which exists only
        // because this test runs under the app's application class.
        val sync = ((context as BaseApplication).generatedComponent() as AppComponent).syncProvider.get() as SyncService
        val viewModel = AppSettingsViewModel(settings, sync)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The view model writes into the test's store, so a pick on the screen lands in settings.
        activity.setContent { MeasurementModeScreen(null, viewModel) }
        // Lets the first composition and layout run before click looks for the text.
        shadowOf(Looper.getMainLooper()).idle()

        // The label comes from the same title lookup the screen uses, so it matches whatever the
        // current locale shows.
        click(activity, MeasurementMode.quick.title(activity))

        assertEquals(MeasurementMode.quick, settings.measurementMode.awaitValue(MeasurementMode.quick))
    }

    @Test
    fun smartRefAlcoholCorrectionIsReadBackAsTheSameFormula() {
        // Nothing idles the looper here; the wait happens inside awaitValue.
        AlcoholCorrectionViewModel(settings).selectCorrectionMethod(FermentationEnum.refractometerSeanTerrill)

        assertEquals(
            FermentationEnum.refractometerSeanTerrill,
            settings.refractometerFermentationMethod.awaitValue(FermentationEnum.refractometerSeanTerrill),
        )
    }
}
