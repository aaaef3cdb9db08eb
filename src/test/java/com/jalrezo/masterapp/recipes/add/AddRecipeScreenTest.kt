/*
 * Drives the recipes tab's add flow in the real activity under Robolectric and checks navigation
 * destinations, the form's view-model state and the stored row. Each test starts from
 * pressRecipesAdd with the application's component, an account address and a count, which is 1 in
 * the form tests and 10 in the limit test. The host dialog fragment and its child form fragment
 * are found by walking the fragment managers. The style picker runs on the host's own nav
 * controller, so its screens are checked there, while app-level dialogs are checked on the
 * activity's controller.
 */
package com.jalrezo.masterapp.recipes.add

import android.os.Looper
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.iap.views.PremiumProFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.all
import testutil.awaitTexts
import testutil.idleUntil
import testutil.pressRecipesAdd
import testutil.BackendRule
import testutil.tapRow

/** A18: the recipes tab's add button opens the recipe form for a signed-in user; ten recipes are the limit without premium. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class AddRecipeScreenTest {
    /**
     * Resolved from the Robolectric application; its databaseProvider is how the first test reads
     * the saved recipe back.
     */
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent

    companion object {
        /**
         * As a class rule the backend is set up once for all tests in the class; JvmField exposes
         * it as the static field JUnit requires of a ClassRule.
         */
        @ClassRule @JvmField val backend = BackendRule()
    }

    @Test
    fun aNewRecipeWithAPickedStyleIsSavedFromTheFormAndListed() {
        // With a count of 1 the add button opens the recipe form; the limit test passes 10 and
        // gets the purchase dialog instead.
        val activity = pressRecipesAdd(component, "add@mail.example", 1)
        assertEquals(R.id.addRecipeDialog, activity.navController.currentDestination!!.id)
        // single() fails the test if the host fragment is missing or was added twice.
        val host = all(activity.supportFragmentManager).filterIsInstance<AddRecipeRootFragment>().single()
        val form = all(host.childFragmentManager).filterIsInstance<AddRecipeFragment>().single()
        form.viewModel.name.value = "Porch Ale"

        // The style row opens the style groups; a group's style goes back to the form.
        tapRow(host.requireView(), activity.getString(R.string.pick_beer_style))
        assertEquals(R.id.styleGroupFragment, host.navController.currentDestination!!.id)
        tapRow(host.requireView(), "Pale Ale")
        assertEquals(R.id.stylesFragment, host.navController.currentDestination!!.id)
        tapRow(host.requireView(), "American Pale Ale")
        // The picked style reaches the form only after queued navigation runs, so the looper is
        // idled until the form is current again.
        idleUntil("the form shows again") { host.navController.currentDestination!!.id == R.id.addRecipeFragment }
        assertEquals(R.id.addRecipeFragment, host.navController.currentDestination!!.id)
        assertEquals("American Pale Ale", form.viewModel.style.value?.name)

        form.viewModel.fermentationDaysText.value = "10"
        // The toolbar's enabled state is read only after the looper has processed the typed days.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.toolbar.menu.findItem(R.id.create).isEnabled)
        host.toolbar.menu.performIdentifierAction(R.id.create, 0)

        // Waits for both the new name and the return to the recipes root, because the list can
        // redraw before navigation settles.
        val texts = awaitTexts(activity.window.decorView) { "Porch Ale" in it && activity.navController.currentDestination!!.id == R.id.recipesRootFragment }
        assertEquals(R.id.recipesRootFragment, activity.navController.currentDestination!!.id)
        // Passing the whole text list as the message shows what was on screen if the check fails.
        assertTrue(texts.toString(), texts.containsAll(listOf("Porch Ale", "Recipe 0")))
        val db = component.databaseProvider.get() as AppDatabase
        // getAll is suspending, hence runBlocking; single fails if the name was saved twice.
        val saved = runBlocking { db.getRecipeDao().getAll() }.single { it.name == "Porch Ale" }
        assertEquals("American Pale Ale", saved.styleName)
        // The sliders start in the middle of the style's original gravity range.
        assertTrue(saved.originalGravitySG.toString(), saved.originalGravitySG in 1.045..1.060)
    }

    @Test
    fun backFromAGroupsStylesStaysOnTheGroupsWithAStylePicked() {
        val activity = pressRecipesAdd(component, "back@mail.example", 1)
        val host = all(activity.supportFragmentManager).filterIsInstance<AddRecipeRootFragment>().single()
        tapRow(host.requireView(), activity.getString(R.string.pick_beer_style))
        tapRow(host.requireView(), "Pale Ale")
        tapRow(host.requireView(), "American Pale Ale")
        idleUntil("the form shows again") { host.navController.currentDestination!!.id == R.id.addRecipeFragment }

        // The picked style's row opens the groups again; a group left with Back returns to them.
        tapRow(host.requireView(), "American Pale Ale")
        tapRow(host.requireView(), "Pale Ale")
        assertEquals(R.id.stylesFragment, host.navController.currentDestination!!.id)
        // Back goes to the host dialog, whose nav controller pops one step from the styles to the
        // groups instead of closing the dialog.
        host.requireDialog().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.styleGroupFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun theEleventhRecipeNeedsPremium() {
        val activity = pressRecipesAdd(component, "limit@mail.example", 10)
        assertEquals(R.id.purchaseDialog, activity.navController.currentDestination!!.id)
        // Any fragment in the tree counts, since the paywall fragment may be nested inside the
        // purchase dialog.
        assertTrue(all(activity.supportFragmentManager).any { it is PremiumProFragment })
    }
}
