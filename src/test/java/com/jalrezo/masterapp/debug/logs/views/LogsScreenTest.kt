/*
 * Drives the debug menu's logs screen in a Robolectric MainActivity. openLogs writes one log
 * through the app's LogRepository, opens the settings tab and navigates to the logs fragment,
 * returning the activity and that fragment. Each test waits until the fragment's list adapter
 * shows the message and then works a menu item. Delete must empty the message from the list,
 * export must start a share chooser for a CSV file in the external cache, and an export whose file
 * cannot be written must show the error dialog and start nothing.
 */
package com.jalrezo.masterapp.debug.logs.views

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.model.LogListItem
import app.di.AppComponent
import app.di.BaseApplication
import app.feed.LogRepository
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.enums.LogLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testutil.idleUntil
import testutil.openSettingsTab
import testutil.shownPage
import java.time.Duration

/** A24: the logs screen of the debug menu lists the app's logs and its menu deletes them. */
@RunWith(RobolectricTestRunner::class)
class LogsScreenTest {

    /** Logs [message], then opens the debug menu's logs screen. */
    private fun openLogs(message: String): Pair<MainActivity, LogsFragment> {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        // The app-wide component is reached through the application; the log is written before the
        // screen opens, so the list must load it from storage rather than from a live update.
        val component = app.generatedComponent() as AppComponent
        (component.logRepositoryProvider.get() as LogRepository).log(message, LogLevel.info, "LogsScreenTest")

        val activity = openSettingsTab(component)
        // Navigation is queued on the main looper, so the idle after it runs the transaction
        // before the destination check.
        activity.navController.navigate(R.id.logsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.logsFragment, activity.navController.currentDestination!!.id)
        // shownPage is cast to LogsFragment, which fails loudly if navigation landed on another
        // page.
        return activity to activity.shownPage() as LogsFragment
    }

    @Test
    fun logsScreenListsTheLogsAndDeletesThem() {
        val (activity, fragment) = openLogs("Scale calibrated")
        /** The messages the list shows, once [until] holds for them. */
        fun listed(until: (List<String>) -> Boolean): List<String> {
            // Holds the last list seen, so the value returned is the list at the moment the
            // condition held.
            var messages = emptyList<String>()
            idleUntil("the list shows the awaited logs", Duration.ofMillis(200)) {
                // Each adapter item is cast to LogListItem; an item of another type fails the
                // test.
                messages = fragment.recyclerViewAdapter.currentList.map { (it as LogListItem).message }
                until(messages)
            }
            return messages
        }
        // Waits until some entry contains the logged text; other logs of the app may be listed
        // too, so containment is checked rather than equality.
        var messages = listed { it.any { message -> "Scale calibrated" in message } }
        assertTrue(messages.toString(), messages.any { "Scale calibrated" in it })
        // The first listed message must also appear in the rendered window text, proving the
        // adapter's content is actually drawn.
        assertTrue(StartApp.screenText(activity.window.decorView).toString(), messages.first() in StartApp.screenText(activity.window.decorView))

        // clickMenuItem returns true only when the activity handled the delete item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.delete))
        // The wait flips to the absence of the message, since the list updates asynchronously
        // after the delete.
        messages = listed { it.none { message -> "Scale calibrated" in message } }
        assertFalse(messages.toString(), messages.any { "Scale calibrated" in it })
    }

    /** Export writes the listed logs to a CSV file and offers it to share. */
    @Test
    fun exportSharesTheListedLogsAsCsv() {
        val (activity, fragment) = openLogs("Pump started, speed 3")
        idleUntil("the list shows the log", Duration.ofMillis(200)) {
            fragment.recyclerViewAdapter.currentList.any { "Pump started" in (it as LogListItem).message }
        }

        // Export is only tapped once the list holds the log, so the file is written from listed
        // content.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.export))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra without a class argument is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        val uri = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!).getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared Uri must come from the app's file provider, whose authority is the package
        // name plus ".provider".
        assertEquals("${activity.packageName}.provider", uri.authority)
        // The provider Uri's last segment is the file name inside externalCacheDir, so the file
        // can be read straight from disk.
        val lines = java.io.File(activity.externalCacheDir, uri.lastPathSegment!!).readLines()
        assertEquals("Timestamp, Message", lines.first())
        // Each data line must have exactly one comma, the one after the timestamp: the message
        // "Pump started, speed 3" must appear as " Pump started. speed 3", its own comma turned
        // into a period.
        assertTrue(lines.toString(), lines.any { it.endsWith(" Pump started. speed 3") && it.count { c -> c == ',' } == 1 })
    }

    /** An export that cannot write its file says so instead of doing nothing. */
    @Test
    fun failedExportShowsAnError() {
        val (activity, fragment) = openLogs("Pump stopped")
        idleUntil("the list shows the log", Duration.ofMillis(200)) {
            fragment.recyclerViewAdapter.currentList.any { "Pump stopped" in (it as LogListItem).message }
        }
        val cacheDir = activity.externalCacheDir!!
        // Replacing the cache directory with an empty file of the same path makes any attempt to
        // write the CSV inside it fail.
        cacheDir.deleteRecursively()
        cacheDir.writeText("")

        assertTrue(shadowOf(activity).clickMenuItem(R.id.export))
        shadowOf(Looper.getMainLooper()).idle()
        // A failed export must start no chooser at all.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The latest dialog must be an AlertDialog showing the generic error_message text.
        assertEquals(activity.getString(R.string.error_message), shadowOf(dialog).message.toString())
    }
}
