/*
 * Robolectric tests of the onboarding app chooser, run on a 400dp by 1400dp screen. Each test
 * builds MainActivity, navigates to the onboarding dialog and finds the OnboardingFragment inside
 * its host fragment. The Compose semantics tree is reached through the first ViewRootForTest in
 * the fragment's view tree. A node's texts are its own text followed by those of its subtree,
 * depth first. tap invokes the first clickable node in preorder whose texts contain the label,
 * then drains the main looper.
 */
package com.jalrezo.masterapp.onboarding

import android.content.Intent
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
import com.jalrezo.masterapp.enums.JalreZoApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class OnboardingScreenTest {

    /**
     * Both idles are needed: the first lets the start destination settle, the second attaches the
     * dialog's fragments. first throws if no host holds an OnboardingFragment, and single throws
     * unless there is exactly one.
     */
    private fun openOnboarding(): Pair<MainActivity, OnboardingFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.navController.navigate(R.id.action_global_onboardingDialog)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.any { f -> f is OnboardingFragment } }
        return activity to host.childFragmentManager.fragments.filterIsInstance<OnboardingFragment>().single()
    }

    /**
     * Depth-first search through child views that returns the first ViewRootForTest found, or null
     * if the tree has none.
     */
    private fun semanticsRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) semanticsRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Text is collected in preorder, so a parent's own text comes before that of its descendants.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** The outermost clickable node whose content shows the text. */
    private fun tap(fragment: OnboardingFragment, text: String) {
        // The node is checked before its children, so an ancestor that is clickable and contains
        // the text wins over any clickable inside it; if no node matches, the !! below throws.
        fun find(node: SemanticsNode): SemanticsNode? {
            if (node.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(node)) return node
            return node.children.firstNotNullOfOrNull { find(it) }
        }
        val owner = semanticsRoot(fragment.requireView())!!.semanticsOwner
        find(owner.unmergedRootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun listsTheOtherAppsFirstAndThisAppLast() {
        val (_, fragment) = openOnboarding()

        val texts = StartApp.screenText(fragment.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Choose your app", "Continue")))
        // The filter keeps the known titles in screen order, and distinct drops repeats so a title
        // shown twice counts once; the equality check then fixes both the set and its order, with
        // this app last.
        val titles = texts.filter { it in setOf("Other projects", "Wine making", "Distilling spirits", "Fish keeping", "Coffee brewing", "Petcare", "Beer brewing") }.distinct()
        assertEquals(listOf("Other projects", "Wine making", "Distilling spirits", "Fish keeping", "Coffee brewing", "Petcare", "Beer brewing"), titles)
    }

    @Test
    fun continueWithThisAppOpensSignUp() {
        val (activity, fragment) = openOnboarding()

        // No app is tapped first, so Continue acts on the default selection, which is expected to
        // lead to sign-up.
        tap(fragment, "Continue")

        assertEquals(R.id.signUpFlowHostFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun continueWithAnAppNotInstalledOpensItsStorePage() {
        val (activity, fragment) = openOnboarding()

        tap(fragment, "Wine making")
        // Tapping a title selects that app; Continue is expected to leave the app through an
        // intent rather than navigation.
        tap(fragment, "Continue")

        // The next intent the activity started; it is null if none was started, which fails the
        // following line.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The store URI is built from the picked app's bundleId.
        assertEquals("market://details?id=${JalreZoApp.wineMeister.bundleId}", intent.dataString)
        assertEquals(R.id.onboardingDialog, activity.navController.currentDestination!!.id)
    }

    @Test
    fun infoIconOfAnAppOpensItsPromotionCard() {
        val (activity, fragment) = openOnboarding()
        // The info icon: the clickable without text inside the innermost part of the list showing the app's title.
        fun iconIn(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.OnClick) != null && texts(node).isEmpty()) node else node.children.firstNotNullOfOrNull { iconIn(it) }
        // Children are searched before the node itself, so the deepest node that holds both the
        // title and a textless clickable is returned.
        fun rowOf(node: SemanticsNode): SemanticsNode? =
            node.children.firstNotNullOfOrNull { rowOf(it) } ?: node.takeIf { "Wine making" in texts(it) && iconIn(it) != null }
        val owner = semanticsRoot(fragment.requireView())!!.semanticsOwner
        iconIn(rowOf(owner.unmergedRootSemanticsNode)!!)!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.appCardDialog, activity.navController.currentDestination!!.id)
        // The whole activity window is read for the card's description string, not just the
        // onboarding fragment's view.
        val texts = StartApp.screenText(activity.window.decorView)
        assertTrue(texts.toString(), activity.getString(R.string.apps_promotion_wine_meister_description) in texts)
    }
}
