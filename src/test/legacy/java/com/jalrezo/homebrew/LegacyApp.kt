package com.jalrezo.homebrew

import android.os.Looper
import java.time.Duration
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.jalrezo.homebrew.batches.views.BatchesFragment
import com.jalrezo.homebrew.database.databases.AppDatabase
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the legacy app from its launcher and drives it the way a user does. */
object LegacyApp {

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper, moving its clock on in small steps for the app's delayed posts, until
     * the condition holds (within a minute, for a loaded machine); the app's database work runs on other threads.
     */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Room refuses the main thread, so the test reads and writes a database file on its own thread. */
    fun <T> offMain(file: String, block: (AppDatabase) -> T): T {
        var result: Result<T>? = null
        val worker = Thread {
            val db = AppDatabase(RuntimeEnvironment.getApplication(), file)
            result = runCatching { block(db) }
            db.close()
        }
        worker.start()
        worker.join()
        return result!!.getOrThrow()
    }

    fun start(): MainActivity {
        // A new app process starts without FileProvider's cached roots; the sandbox keeps the
        // class, and with it the roots of the previous test's data folder.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        waitFor("the default batch") { offMain("project") { it.projectDao().numberOfProjects() } == 1L }
        return activity
    }

    fun openBatchesTab(activity: MainActivity, expected: Int): BatchesFragment {
        activity.findViewById<View>(R.id.activity_main_bottom_nav_batches).performClick()
        idle()
        val fragment = activity.currentShownFragment as BatchesFragment
        waitFor("$expected batches in the list") { fragment.recyclerViewAdapter.itemCount == expected }
        return fragment
    }

    /** Lays the list out and returns the row showing the given batch name. */
    fun batchRow(fragment: BatchesFragment, name: String): View {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.fragment_batches_recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.item_view_batch_name_tv).text == name }
    }
}
