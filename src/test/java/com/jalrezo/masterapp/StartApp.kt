package com.jalrezo.masterapp

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import java.io.File
import java.time.Duration

/**
 * Starts the app as a launcher would: the backend stand-in starts first and the app's cloud calls
 * go to it, then Robolectric creates the Application from the manifest, the
 * launcher activity is started, the main looper runs until the screen settles (following the
 * activities it starts), then the screen's text is printed and a PNG of it written to
 * target/screen.png. Run: see README.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val screen = launch()
        println("== ${screen.javaClass.name}")
        screenText(screen.window.decorView).forEach { println(it) }
        val view = screen.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${File("target/screen.png").absolutePath}")
    }

    companion object {
        /**
         * The backend stand-in for the app's start (the older app, which shares this class, has none);
         * a method, so tests that only call [launch] start none.
         */
        @ClassRule @JvmStatic fun backend(): TestRule = runCatching {
            Class.forName("testutil.BackendRule").getDeclaredConstructor().newInstance() as TestRule
        }.getOrDefault(TestRule { base, _ -> base })

        /** Launches the manifest's launcher activity and follows the activities it starts. */
        fun launch(): Activity {
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            var activity: Activity
            var hops = 0
            while (true) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(type, intent).setup().get()
                println("== started ${type.name}")
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
                val next = shadowOf(context).nextStartedActivity ?: break
                if (++hops > 3 || next.component == null) break
                if (runCatching { Class.forName(next.component!!.className) }.isFailure) {
                    println("== ${next.component!!.className} is not in the build yet")
                    break
                }
                intent = next
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            return activity
        }

        /** The text of the views and of the Compose semantics tree, in screen order. */
        fun screenText(view: View): List<String> {
            val out = mutableListOf<String>()
            fun node(n: SemanticsNode) {
                n.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
                n.config.getOrNull(SemanticsProperties.EditableText)?.let { out.add(it.text) }
                n.children.forEach { node(it) }
            }
            fun walk(v: View) {
                if (v.visibility != View.VISIBLE) return
                if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
                if (v is ViewRootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode)
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(view)
            return out
        }
    }
}
