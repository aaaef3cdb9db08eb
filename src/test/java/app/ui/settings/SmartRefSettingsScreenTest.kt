package app.ui.settings

import alcoholcorrectionscreen.AlcoholCorrectionViewModel
import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.enums.FermentationEnum
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A15: the SmartRef calculation settings show the stored alcohol correction and open its screen. */
@RunWith(RobolectricTestRunner::class)
class SmartRefSettingsScreenTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun compose(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) return (0 until view.childCount).firstNotNullOfOrNull { compose(view.getChildAt(it)) }
        return null
    }

    private fun click(view: View, text: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
                ?: node.children.firstNotNullOfOrNull { find(it) }
        var node = find(compose(view)!!.semanticsOwner.unmergedRootSemanticsNode) ?: throw AssertionError("no '$text' on screen")
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun alcoholCorrectionRowShowsTheStoredFormulaAndOpensItsScreen() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val settings = (app.generatedComponent() as AppComponent).dataStoreRepositoryProvider.get() as SettingsRepository
        runBlocking { settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false } }
        AlcoholCorrectionViewModel(settings).selectCorrectionMethod(FermentationEnum.refractometerSeanTerrill)
        repeat(250) {
            idle()
            if (runBlocking { settings.refractometerFermentationMethod.first() } == FermentationEnum.refractometerSeanTerrill) return@repeat
        }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(R.id.settings)
        idle()
        activity.navController.navigate(R.id.smartrefCalculationSettingsFragment)
        idle()
        val texts = StartApp.screenText(activity.window.decorView)
        assertTrue(texts.toString(), activity.getString(R.string.wort_correction_factor) in texts)
        assertTrue(texts.toString(), activity.getString(FermentationEnum.refractometerSeanTerrill.title) in texts)

        click(activity.window.decorView, activity.getString(R.string.alcohol_correction))
        assertEquals(R.id.alcoholCorrectionFragment, activity.navController.currentDestination!!.id)
    }
}
