package com.jalrezo.masterapp.settings.views

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.enums.AppTheme
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A23: the settings tab of the main screen picks the theme from its menu, applies it and stores it. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun listIn(view: View): ListView? {
        if (view is ListView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) listIn(view.getChildAt(i))?.let { return it }
        return null
    }

    /** The list of the popup menu on screen: the popup is a window of its own. */
    private fun popupList(): ListView {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val names = global.getMethod("getViewRootNames").invoke(instance) as Array<*>
        return names.firstNotNullOf { listIn(global.getMethod("getRootView", String::class.java).invoke(instance, it) as View) }
    }

    @Test
    fun themeRowStoresAndAppliesThePickedTheme() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val settings = (app.generatedComponent() as AppComponent).dataStoreRepositoryProvider.get() as SettingsRepository
        runBlocking { settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false } }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.navController.navigate(R.id.settings)
        idle()
        assertEquals(R.id.settingsFragment, activity.navController.currentDestination!!.id)
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val fragment = host.childFragmentManager.primaryNavigationFragment as Fragment as SettingsFragment
        val texts = StartApp.screenText(activity.window.decorView)
        assertTrue(texts.toString(), activity.getString(R.string.theme) in texts)
        assertTrue(texts.toString(), activity.getString(R.string.auto) in texts)

        fragment.binding.fourthDetailRow.root.performClick()
        idle()
        val list = popupList()
        val titles = (0 until list.adapter.count).map { (list.adapter.getItem(it) as MenuItem).title.toString() }
        assertEquals(AppTheme.entries.map { it.title(activity) }, titles)
        val dark = titles.indexOf(activity.getString(R.string.dark))
        list.performItemClick(list.adapter.getView(dark, null, list), dark, list.adapter.getItemId(dark))
        idle()

        assertEquals(AppTheme.dark, runBlocking { settings.theme.first() })
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
