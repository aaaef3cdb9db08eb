/*
 * Renders AppText inside the light AppTheme in a plain activity, finds the drawn text through the
 * Compose semantics tree, and reads the style it was laid out with. It then compares that size,
 * weight and colour with the app's resources. The application is replaced by the plain Application
 * class, so the app's own startup does not run. A separate test formats string resources with
 * sample arguments and compares the English results, checking that each string's placeholders
 * match what its callers pass.
 */
package app.ui.components2

import android.app.Application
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
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.TextColor
import app.theme.TextSize
import app.theme.TextType
import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppTextTest {

    /**
     * Idles the main looper after setContent so that composition and layout finish before the
     * semantics tree is searched.
     */
    private fun render(content: @androidx.compose.runtime.Composable () -> Unit): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme(darkTheme = false) { content() } }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Depth-first search of the view tree for the Compose root that exposes the semantics owner;
     * it returns the first one found, or null if there is none.
     */
    private fun root(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun layoutOf(activity: ComponentActivity, text: String): TextLayoutResult {
        // The !! turns a screen without any Compose root into a NullPointerException rather than a
        // missing-text error.
        val owner = root(activity.window.decorView)!!.semanticsOwner
        fun find(node: SemanticsNode): SemanticsNode? {
            val texts = node.config.getOrNull(SemanticsProperties.Text)
            if (texts != null && texts.any { it.text == text }) return node
            // The node itself is checked before its children, and the children in order, so the
            // first match in that depth-first order wins.
            return node.children.firstNotNullOfOrNull { find(it) }
        }
        // The unmerged tree is searched so that the text node is found on its own rather than
        // merged into a parent.
        val node = find(owner.unmergedRootSemanticsNode) ?: throw AssertionError("no text '$text' on screen")
        val results = mutableListOf<TextLayoutResult>()
        // The GetTextLayoutResult action appends the node's layout result to the list; single()
        // fails if it added none or more than one.
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(results)
        return results.single()
    }

    @Test
    fun headlineTextTakesItsSizeAndWeightFromTheTokens() {
        val activity = render { AppText("Original gravity", style = TextStyleProvider(TextType.headline)) }
        val style = layoutOf(activity, "Original gravity").layoutInput.style
        // Dividing the pixel dimension by scaledDensity gives sp; for example, 48 px at a scaled
        // density of 2 is 24 sp.
        val headline = activity.resources.getDimension(R.dimen.heading_headline) / activity.resources.displayMetrics.scaledDensity
        assertEquals(headline.sp, style.fontSize)
        assertEquals(FontWeight.SemiBold, style.fontWeight)
    }

    @Test
    fun labelTakesTheColourAndSizeItIsGiven() {
        val activity = render { AppText("1.048", style = TextStyleProvider(size = TextSize.tiny, color = TextColor.error)) }
        val style = layoutOf(activity, "1.048").layoutInput.style
        // The Compose colour is turned back into an ARGB int so that it compares with the resource
        // colour int.
        assertEquals(activity.getColor(R.color.error), style.color.value.let { androidx.compose.ui.graphics.Color(it).toArgbInt() })
        val tiny = activity.resources.getDimension(R.dimen.body_tiny) / activity.resources.displayMetrics.scaledDensity
        assertEquals(tiny.sp, style.fontSize)
    }

    /** Strings that the code formats hold the placeholders for the values their callers pass. */
    @Test
    fun formattedStringsTakeTheValuesOfTheirCallers() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val projects = context.getString(R.string.project_plural_inline)
        assertEquals("All projects", ProjectState.all.title(context))
        // This string is filled by replacing %s rather than by getString arguments, so the
        // comparison checks the literal placeholder.
        assertEquals("Unlimited projects", context.getString(R.string.unlimited_batches).replace("%s", projects))
        assertEquals("No projects", context.getString(R.string.no_projects, projects))
        assertEquals("for Strong beer", context.getString(R.string.for_beer_style_format, ABVCalculationMethod.strongBeer.localizedTitle(context)))
        // The float arguments 125f and 136f come out as whole numbers, so these placeholders
        // format without decimals.
        assertEquals("Enter a value from 125 to 136.", context.getString(R.string.custom_parameter_description, 125f, 136f))
        assertEquals("Sign in as brewer@mail.example", context.getString(R.string.sign_in_with_email_format, "brewer@mail.example"))
    }

    /**
     * Each channel is scaled to 0..255 and truncated, not rounded; a channel of 0.5 gives 127.
     */
    private fun androidx.compose.ui.graphics.Color.toArgbInt() = android.graphics.Color.argb(
        (alpha * 255).toInt(), (red * 255).toInt(), (green * 255).toInt(), (blue * 255).toInt()
    )
}
