/*
 * Robolectric tests of the project form, an AddBatchRootFragment that holds AddBatchFragment and
 * its pickers under its own nav controller. The tests cover three flows: creating a project with a
 * picked icon and device group, editing a stored project, and creating one with a picked recipe
 * and a scanned barcode. Form fields are set through the form's view model. Pickers are opened and
 * confirmed through their views and must return to the form destination with the value set.
 * Results are checked through the repository with stored(), polled by waitFor because saves are
 * asynchronous.
 */
package com.jalrezo.masterapp.projects.add

import android.Manifest
import androidx.test.core.app.ApplicationProvider
import app.addbatch.AddBatchFragmentAction
import app.data.model.Project
import app.data.model.RecipeEntity
import app.data.repository2.ProjectRepositoryImpl
import app.di.AppComponent
import app.di.BaseApplication
import app.ui.binding.ListHostBinding
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.styles.ChooseStyleIconFragment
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
import testutil.click
import testutil.openProjectsTab
import testutil.scanSheet
import testutil.showToCamera
import testutil.signIn
import testutil.BackendRule
import testutil.tapRow
import testutil.waitFor
import storage.BaseDao

/** A11: the projects tab's add button and the project detail's edit entry open the project form; create and save store the project with its recipe and barcode. */
@RunWith(RobolectricTestRunner::class)
class AddBatchScreenTest {
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent
    /**
     * The cast gives access to insert and findProjectsByInstrument; a provider of another type
     * fails when the test class is constructed.
     */
    private val projects = component.deviceRepositoryProvider.get() as ProjectRepositoryImpl

    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    /**
     * Waits until the form has a view, then checks the dialog destination. The form is searched
     * only under the host's child manager, since it lives in the host's own navigation. single
     * throws unless exactly one host and one form exist.
     */
    private fun form(activity: MainActivity): Pair<AddBatchRootFragment, AddBatchFragment> {
        waitFor { all(activity.supportFragmentManager).any { it is AddBatchFragment && it.view != null } }
        assertEquals(R.id.addBatchDialog, activity.navController.currentDestination!!.id)
        val host = all(activity.supportFragmentManager).filterIsInstance<AddBatchRootFragment>().single()
        return host to all(host.childFragmentManager).filterIsInstance<AddBatchFragment>().single()
    }

    /**
     * Queries the repository again on each call, so waitFor can poll it, and keeps only the
     * Project part of each result.
     */
    private fun stored(): List<Project> = runBlocking { projects.findProjectsByInstrument(null) }.map { it.project }

    @Test
    fun aNewProjectWithAPickedIconIsCreatedAndListed() {
        val activity = openProjectsTab(component)
        shadowOf(activity).clickMenuItem(R.id.add)
        val (host, form) = form(activity)
        // The sheet is titled and its create button reads its word.
        val shown = awaitTexts(host.requireDialog().window!!.decorView) { activity.getString(R.string.create) in it }
        assertTrue(shown.toString(), activity.getString(R.string.project_singular) in shown)

        // Create stays off until the name is valid.
        assertTrue(!host.toolbar.menu.findItem(R.id.create).isEnabled)
        // Setting the input directly stands in for typing; the create item is then enabled
        // asynchronously.
        form.viewModel.nameInput.value = "Garage Stout"
        waitFor { host.toolbar.menu.findItem(R.id.create).isEnabled }
        assertTrue(host.toolbar.menu.findItem(R.id.create).isEnabled)

        // The image opens the icon picker; the icon picked there comes back to the form.
        AddBatchFragmentAction(form, 1).invoke()
        waitFor { all(host.childFragmentManager).any { it is ChooseStyleIconFragment && it.view != null } }
        assertEquals(R.id.chooseStyleIconDialog, host.navController.currentDestination!!.id)
        val picker = all(host.childFragmentManager).filterIsInstance<ChooseStyleIconFragment>().single()
        val list = (picker.binding as ListHostBinding).list
        val icon = "icv_project_style_stout"
        // The adapter's list holds icon names, so the row position is the index of the name.
        val position = picker.adapter!!.currentList.indexOf(icon)
        // RecyclerView only keeps view holders for laid-out rows, so the row is scrolled into
        // place and the test waits for its holder before clicking.
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        (picker.binding as ListHostBinding).toolbar.toolbar.menu.performIdentifierAction(R.id.done, 0)
        waitFor { host.navController.currentDestination!!.id == R.id.addBatchFragment }
        assertEquals(icon, form.viewModel.iconName.value)

        // The instrument family picked for the new project sets its measure type.
        click(host.requireView(), DeviceGroup.smartref.title(activity))
        host.toolbar.menu.performIdentifierAction(R.id.create, 0)
        // Both conditions are waited for: the row being stored and the dialog closing back to the
        // projects list.
        waitFor { stored().any { it.projectName == "Garage Stout" } && activity.navController.currentDestination!!.id == R.id.projectsFragment }
        assertEquals(R.id.projectsFragment, activity.navController.currentDestination!!.id)
        val saved = stored().single { it.projectName == "Garage Stout" }
        assertEquals(icon, saved.styleIconName)
        assertEquals(MeasureType.refractometer, saved.measureType)
        // Tapping the new row in the list must open the project's detail.
        click(activity.window.decorView, "Garage Stout")
        assertEquals(R.id.batchDetailRootFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun editFromTheDetailRenamesTheProject() {
        // The same instance is used later to match the saved row by id.
        val project = Project(name = "Porter", measureType = MeasureType.densitymeter, notes = "dry hopped")
        runBlocking { projects.insert(project) }
        val activity = openProjectsTab(component)
        click(activity.window.decorView, "Porter")
        // The detail's edit item opens the same form, filled from the stored project.
        shadowOf(activity).clickMenuItem(R.id.edit)
        val (host, form) = form(activity)

        // The form is filled from the stored project and offers save.
        waitFor { form.viewModel.nameInput.value == "Porter" }
        assertEquals("Porter", form.viewModel.nameInput.value)
        assertEquals("dry hopped", form.viewModel.notes.value)
        form.viewModel.nameInput.value = "Baltic Porter"
        // findItem may return null until the save item exists, hence the safe call.
        waitFor { host.toolbar.menu.findItem(R.id.save)?.isEnabled == true }
        host.toolbar.menu.performIdentifierAction(R.id.save, 0)

        waitFor { stored().any { it.projectName == "Baltic Porter" } }
        // Matching by the original id shows the rename updated the existing project rather than
        // adding a new one.
        val saved = stored().single { it.id == project.id }
        assertEquals("Baltic Porter", saved.projectName)
        assertEquals("dry hopped", saved.notes)
        assertEquals(MeasureType.densitymeter, saved.measureType)
    }

    @Test
    fun aPickedRecipeAndAScannedBarcodeAreStoredWithTheNewProject() {
        val recipe = RecipeEntity(name = "Irish Stout")
        runBlocking {
            // Sign-in and the recipe insert both happen before the activity opens, so the recipe
            // is there when the recipe list is shown.
            signIn(component, "stout@mail.example")
            @Suppress("UNCHECKED_CAST")
            ((component.databaseProvider.get() as AppDatabase).getRecipeDao() as BaseDao<RecipeEntity>).insert(listOf(recipe))
        }
        // Camera permission is granted ahead of time, so the scan sheet can open the camera
        // without a permission prompt.
        shadowOf(ApplicationProvider.getApplicationContext<BaseApplication>()).grantPermissions(Manifest.permission.CAMERA)
        val activity = openProjectsTab(component)
        shadowOf(activity).clickMenuItem(R.id.add)
        val (host, form) = form(activity)
        form.viewModel.nameInput.value = "Dublin Stout"

        // The recipe row lists the recipes; the one tapped there comes back to the form.
        tapRow(host.requireView(), activity.getString(R.string.pick_recipe_optional))
        assertEquals(R.id.recipeFragment, host.navController.currentDestination!!.id)
        tapRow(host.requireView(), "Irish Stout")
        waitFor { host.navController.currentDestination!!.id == R.id.addBatchFragment }
        assertEquals(recipe.id, form.viewModel.recipe.value?.id)

        // Assign via scan: an unused code held up to the camera fills the barcode field.
        click(host.requireView(), activity.getString(R.string.barcode_assign_via_scan_button_title))
        showToCamera(scanSheet(activity), "4006381333931")
        // The scan must both fill the barcode and return the host to the form before the test
        // continues.
        waitFor { form.viewModel.barcode.value == "4006381333931" && host.navController.currentDestination!!.id == R.id.addBatchFragment }
        assertEquals("4006381333931", form.viewModel.barcode.value)

        // Create is enabled asynchronously after the name and other fields have changed.
        waitFor { host.toolbar.menu.findItem(R.id.create).isEnabled }
        host.toolbar.menu.performIdentifierAction(R.id.create, 0)
        waitFor { stored().any { it.projectName == "Dublin Stout" } }
        val saved = stored().single { it.projectName == "Dublin Stout" }
        assertEquals(recipe.id, saved.recipeId)
        assertEquals("4006381333931", saved.barcode)
    }
}
