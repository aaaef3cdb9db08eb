/*
 * Tests the sheet shown on the first start of MainActivity. firstStart builds the activity with no
 * prior setup, drains the main looper, and finds the WelcomeFragment under its host fragment. The
 * sheet's text and semantics are read from its dialog window. One test checks which items are
 * listed. The other invokes the Get started button and expects the bottom navigation to show and
 * the sign-up destination to open.
 */
package com.jalrezo.masterapp.onboarding

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeSheetTest {

    /**
     * Nothing is written to settings first, so the welcome dialog opens from the app's default
     * first-start state; single requires exactly one WelcomeFragment.
     */
    private fun firstStart(): Pair<MainActivity, WelcomeFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.any { f -> f is WelcomeFragment } }
        return activity to host.childFragmentManager.fragments.filterIsInstance<WelcomeFragment>().single()
    }

    /**
     * Returns the first ViewRootForTest in a depth-first walk of child views, or null if there is
     * none.
     */
    private fun semanticsRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) semanticsRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun firstStartOpensWelcomeSheetWithTheBrewingAppsItems() {
        val (activity, sheet) = firstStart()

        assertEquals(R.id.welcomeDialog, activity.navController.currentDestination!!.id)
        // The sheet has its own dialog window, so its text is read from that window's decor view
        // rather than the activity's.
        val texts = StartApp.screenText(sheet.dialog!!.window!!.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Welcome to", "the brewing app", "Measure", "Projects", "Get started")))
        // The brewing app pairs with cloud hydrometers, so constant monitoring is offered; the
        // fourth item belongs to the coffee and pet-care apps only.
        assertTrue("Constant monitoring" in texts)
        // The check is for the absence of "Tools", which must not show for this app.
        assertFalse("Tools" in texts)
    }

    @Test
    fun getStartedClosesTheSheetAndOpensSignUp() {
        val (activity, sheet) = firstStart()
        val owner = semanticsRoot(sheet.dialog!!.window!!.decorView)!!.semanticsOwner
        // A node matches when it is clickable and one of its direct children has the text "Get
        // started"; the node's own text and deeper descendants are not checked. The search is
        // preorder, so the first such node wins.
        fun button(node: SemanticsNode): SemanticsNode? {
            val texts = node.children.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
            if (node.config.getOrNull(SemanticsActions.OnClick) != null && texts.any { it.text == "Get started" }) return node
            return node.children.firstNotNullOfOrNull { button(it) }
        }

        button(owner.unmergedRootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        // Closing the sheet must bring back the bottom navigation as well as move to sign-up.
        assertEquals(View.VISIBLE, activity.binding.bottomNav.visibility)
        assertEquals(R.id.signUpFlowHostFragment, activity.navController.currentDestination!!.id)
    }
}
