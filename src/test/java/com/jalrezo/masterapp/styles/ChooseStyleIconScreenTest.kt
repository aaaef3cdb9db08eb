/*
 * Checks that the icon picked from the recipe form's image reaches both the form and the saved
 * recipe. The test opens the add-recipe flow with pressRecipesAdd, finds the host and form
 * fragments by walking the fragment managers, sets the name and picks a style through its rows. It
 * then opens the icon grid, taps one icon, confirms with done, and reads the form's view model.
 * Finally it fills the fermentation days, creates the recipe and polls the database until the
 * recipe appears.
 */
package com.jalrezo.masterapp.styles

import android.os.Looper
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import app.recipe.edit.NavigateAction
import app.ui.binding.ListHostBinding
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.recipes.add.AddRecipeFragment
import com.jalrezo.masterapp.recipes.add.AddRecipeRootFragment
import com.jalrezo.masterapp.recipes.add.fermentationDaysText
import com.jalrezo.masterapp.recipes.add.imagePath
import com.jalrezo.masterapp.recipes.add.name
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.all
import testutil.pressRecipesAdd
import testutil.BackendRule
import testutil.tapRow
import testutil.waitFor

/** A11: the recipe form's image opens the style icon picker; the icon picked there is shown by the form and saved with the recipe. */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class ChooseStyleIconScreenTest {
    /**
     * Resolved when the test instance is built, before any test method runs.
     */
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent

    companion object {
        /**
         * A class rule, so one BackendRule wraps every test of this class rather than each test on
         * its own.
         */
        @ClassRule @JvmField val backend = BackendRule()
    }

    @Test
    fun theIconPickedFromTheRecipeFormIsShownAndSaved() {
        val db = component.databaseProvider.get() as AppDatabase
        val activity = pressRecipesAdd(component, "icon@mail.example")
        val host = all(activity.supportFragmentManager).filterIsInstance<AddRecipeRootFragment>().single()
        val form = all(host.childFragmentManager).filterIsInstance<AddRecipeFragment>().single()
        // The name is set on the view model directly, bypassing the form's text field.
        form.viewModel.name.value = "Icon Ale"
        // Picking a group and then a style, and waiting below until the nav host is back on the
        // form, gives the form a style before the icon step.
        tapRow(host.requireView(), activity.getString(R.string.pick_beer_style))
        tapRow(host.requireView(), "Pale Ale")
        tapRow(host.requireView(), "American Pale Ale")
        waitFor { host.navController.currentDestination!!.id == R.id.addRecipeFragment }

        // The form's image opens the icon grid; a tapped icon and done bring it back to the form.
        NavigateAction(form, 1).invoke()
        // The picker is used only once its view exists, since its binding and list are read below.
        waitFor { all(host.childFragmentManager).any { it is ChooseStyleIconFragment && it.view != null } }
        assertEquals(R.id.chooseStyleIconDialog, host.navController.currentDestination!!.id)
        val picker = all(host.childFragmentManager).filterIsInstance<ChooseStyleIconFragment>().single()
        val list = (picker.binding as ListHostBinding).list
        val icon = "icv_project_style_stout"
        // The adapter's current list holds the icon names; indexOf gives -1 if the name is
        // missing, which the next assert rejects.
        val position = picker.adapter!!.currentList.indexOf(icon)
        assertTrue(position >= 0)
        // The RecyclerView only binds holders for rows on screen, so the row is scrolled into view
        // and awaited before it is clicked.
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        (picker.binding as ListHostBinding).toolbar.toolbar.menu.performIdentifierAction(R.id.done, 0)
        waitFor { host.navController.currentDestination!!.id == R.id.addRecipeFragment }
        assertEquals(R.id.addRecipeFragment, host.navController.currentDestination!!.id)
        // The form holds the picked icon's name as its image path.
        assertEquals(icon, form.viewModel.imagePath.value)

        // Fermentation days are filled and the looper idled before create, so that the value has
        // reached the form before saving.
        form.viewModel.fermentationDaysText.value = "10"
        shadowOf(Looper.getMainLooper()).idle()
        host.toolbar.menu.performIdentifierAction(R.id.create, 0)
        // The save runs asynchronously, so the DAO is polled until a recipe with this name exists.
        waitFor { runBlocking { db.getRecipeDao().getAll() }.any { it.name == "Icon Ale" } }
        val saved = runBlocking { db.getRecipeDao().getAll() }.single { it.name == "Icon Ale" }
        assertEquals(icon, saved.styleIcon)
    }
}
