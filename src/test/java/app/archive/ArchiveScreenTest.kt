/*
 * Drives the archive sheet inside MainActivity through the app's Dagger component, against a local
 * backend shared by the class. openArchive signs in with a per-test email, inserts and archives
 * "Lager", opens the projects tab and taps "more". It then taps the archive row found by its text
 * in the popup, and waits until the sheet lists "Lager". The tests check the sheet's layout, that
 * recovering without a subscription opens the paywall, and that deleting a checked row removes it.
 * texts and clickable walk the view tree, because rows are found by what they show.
 */
package app.archive

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.data.model.Project
import app.data.repository2.ArchivedRecordingSync
import app.data.repository2.ProjectRepositoryImpl
import app.di.AppComponent
import app.di.BaseApplication
import app.subscription.ArchiveRestorePaywallReason
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.projects.archive.ArchivedProjectsFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.all
import testutil.idleUntil
import testutil.openProjectsTab
import testutil.waitFor
import testutil.signIn
import testutil.BackendRule

/**
 * A14: the archive sheet, opened from the projects tab's list popup, lists the archived projects;
 * recovering one is for subscribers: without a subscription the paywall opens and the project stays archived.
 */
@RunWith(RobolectricTestRunner::class)
class ArchiveScreenTest {
    /**
     * The app's own component, so this repository is the one the activity reads from.
     */
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent
    private val projects = component.deviceRepositoryProvider.get() as ProjectRepositoryImpl

    companion object {
        /**
         * One backend for the whole class; each test signs in with its own email, so their
         * archives stay apart.
         */
        @ClassRule @JvmField val backend = BackendRule()
    }

    /**
     * Depth-first, in child order. A row holding TextViews "Lager" and "Recover" gives ["Lager",
     * "Recover"]; views that are neither text nor groups add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row of [view] that reacts to taps and shows [text]. */
    private fun clickable(view: View, text: String): View? {
        // Children are searched first, so the deepest clickable view showing the text wins over
        // its clickable parents.
        if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it), text) }?.let { return it }
        // Null when neither this view nor any descendant both has a click listener and shows text.
        return view.takeIf { it.hasOnClickListeners() && text in texts(it) }
    }

    /** Signs in, archives "Lager" on the backend and opens the archive sheet from the projects tab. */
    private fun openArchive(email: String): Pair<MainActivity, ArchivedProjectsFragment> {
        runBlocking {
            signIn(component, email)
            val lager = Project(name = "Lager", measureType = MeasureType.densitymeter)
            projects.insert(lager)
            // Joins the insert's pending work so the uploads land before the archived state is
            // sent.
            projects.coroutineScope.coroutineContext[Job]!!.children.forEach { it.join() }
            ArchivedRecordingSync(projects, lager).run()
        }
        val activity = openProjectsTab(component)
        // The projects tab's "more" menu opens the list popup; its archive row opens the archive.
        shadowOf(activity).clickMenuItem(R.id.more)
        shadowOf(Looper.getMainLooper()).idle()
        // The list popup is taken as the latest PopupWindow the application has shown.
        val popup = shadowOf(activity.application).latestPopupWindow!!.contentView
        clickable(popup, activity.getString(R.string.archive_title))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if no archive fragment, or more than one, is attached.
        val fragment = all(activity.supportFragmentManager).filterIsInstance<ArchivedProjectsFragment>().single()
        // The list is filled from the backend, so the test idles until the row's text appears.
        idleUntil("the archive lists Lager") { "Lager" in texts(fragment.requireView()) }
        return activity to fragment
    }

    @Test
    fun listsTheArchivedProject() {
        val (activity, fragment) = openArchive("archive@mail.example")
        // The shown texts are the failure message, so a failed run prints what the sheet
        // displayed.
        assertTrue(texts(fragment.requireView()).toString(), "Lager" in texts(fragment.requireView()))
        // The edit button reads its word; the row's recover button ends inside the sheet.
        assertTrue(activity.getString(R.string.project_detail_edit) in texts(fragment.binding!!.toolbar.toolbar))
        val recover = fragment.binding!!.recyclerView.getChildAt(0)!!.findViewById<View>(R.id.recoverButton)!!
        val at = IntArray(2).also { recover.getLocationOnScreen(it) }
        // The button's right content edge (x + width − right padding) must fall within the
        // dialog's window. With x 900, width 200 and padding 40, that gives 1060, which must be
        // below the decor view's width.
        assertTrue(at[0] + recover.width - recover.paddingRight < fragment.requireDialog().window!!.decorView.width)
    }

    @Test
    fun recoveringWithoutSubscriptionOpensThePaywallAndKeepsTheProjectArchived() {
        val (activity, fragment) = openArchive("recover@mail.example")
        val row = fragment.binding!!.recyclerView.getChildAt(0)!!
        // The sign-in makes no purchase, so this tap runs the no-subscription path.
        row.findViewById<View>(R.id.recoverButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The paywall is opened with the archive-restore reason, and navigation lands on the
        // purchase dialog.
        assertTrue(activity.sharedViewModel.paywallReason is ArchiveRestorePaywallReason)
        assertEquals(R.id.purchaseDialog, activity.navController.currentDestination!!.id)
        // Read from the repository, not the screen: the project is still archived.
        assertEquals(listOf("Lager"), runBlocking { projects.getArchivedProjects() }.map { it.name })
    }

    @Test
    fun deletingTheCheckedProjectRemovesItFromTheArchive() {
        val (_, fragment) = openArchive("delete@mail.example")
        val toolbar = fragment.binding!!.toolbar.toolbar
        // The edit action switches the list into selection mode; only then does tapping the row
        // check it for delete.
        toolbar.menu.performIdentifierAction(R.id.edit, 0)
        shadowOf(Looper.getMainLooper()).idle()
        fragment.binding!!.recyclerView.getChildAt(0)!!.performClick()
        toolbar.menu.performIdentifierAction(R.id.delete, 0)

        // Deletion updates the list asynchronously, so the test waits until "Lager" is gone.
        waitFor { "Lager" !in texts(fragment.requireView()) }
        assertTrue(texts(fragment.requireView()).toString(), "Lager" !in texts(fragment.requireView()))
        // The repository's archive no longer holds "Lager", so the deletion went beyond the
        // screen.
        assertTrue(runBlocking { projects.getArchivedProjects() }.none { it.name == "Lager" })
    }
}
