/*
 * Starts the app from its launcher intent. SplashActivity shows its splash drawable and layout
 * with the action bar hidden, then opens MainActivity after a delay and finishes. Idling 900 ms
 * and then 200 ms more pins that delay between 900 and 1100 ms.
 */
package com.jalrezo.masterapp

import android.content.Context
import android.os.Looper
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherShowsSplashThenOpensMainScreen() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // The application object Robolectric created is also what MasterApp exposes as instance
        // and appContext.
        assertSame(app, MasterApp.instance)
        assertSame(app, MasterApp.appContext)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()

        val content = splash.binding.root
        assertEquals(R.drawable.ic_splash, shadowOf(content.background).createdFromResId)
        assertTrue(content.findViewById<LinearLayout>(R.id.topNavigationBar) != null)
        assertTrue(content.findViewById<LinearLayout>(R.id.bannerContainer) != null)
        assertFalse(splash.supportActionBar!!.isShowing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)

        // 900 + 200 = 1100 ms have now passed; the started activity is checked by class name only.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals("com.jalrezo.masterapp.MainActivity", shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
