/*
 * Exercises the rows of the settings tab under Robolectric. Each test takes the app's component
 * from the application context, opens the tab (mostly through openSettingsTab), and clicks a row
 * through the SettingsFragment binding. After the main looper is idled, it checks the navigation
 * destination, the value stored in the settings repository, the intents the activity started, or
 * the observer count of a LiveData. The popup-menu test reaches the menu through every window
 * root, because the popup does not live under the activity's decor view.
 */
package com.jalrezo.masterapp.settings.views

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.content.Intent
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.enums.AppTheme
import com.jalrezo.masterapp.enums.TemperatureUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.awaitNode
import testutil.click
import testutil.hasText
import testutil.openSettingsTab
import testutil.shownPage
import testutil.waitFor
import java.time.Duration

/** A23: the settings tab of the main screen picks the theme from its menu, applies it and stores it. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    /**
     * Runs the main looper tasks that fall due within one simulated second, so that clicks,
     * navigation and popups take effect.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Depth-first search that returns the first ListView found, checking a view before its
     * children and the children in index order; it returns null if the tree has none.
     */
    private fun listIn(view: View): ListView? {
        if (view is ListView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) listIn(view.getChildAt(i))?.let { return it }
        return null
    }

    /** The list of the popup menu on screen: the popup is a window of its own. */
    private fun popupList(): ListView {
        // WindowManagerGlobal is not public API, so reflection lists the names of all window roots
        // and fetches each root view by name.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val names = global.getMethod("getViewRootNames").invoke(instance) as Array<*>
        // Returns the ListView of the first root that has one; firstNotNullOf throws if no window
        // holds a list.
        return names.firstNotNullOf { listIn(global.getMethod("getRootView", String::class.java).invoke(instance, it) as View) }
    }

    @Test
    fun themeRowStoresAndAppliesThePickedTheme() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val component = app.generatedComponent() as AppComponent
        // The settings repository is read back directly to check what the picks stored.
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository

        val activity = openSettingsTab(component)
        assertEquals(R.id.settingsFragment, activity.navController.currentDestination!!.id)
        val fragment = activity.shownPage() as SettingsFragment
        // The collected texts double as the failure message of the asserts below.
        val texts = StartApp.screenText(activity.window.decorView)
        assertTrue(texts.toString(), activity.getString(R.string.theme) in texts)
        assertTrue(texts.toString(), activity.getString(R.string.auto) in texts)

        // The row bound to fourthDetailRow opens the theme popup menu.
        fragment.binding.fourthDetailRow.root.performClick()
        idle()
        val list = popupList()
        // The popup adapter's items are MenuItems; their titles give the menu's shown order.
        val titles = (0 until list.adapter.count).map { (list.adapter.getItem(it) as MenuItem).title.toString() }
        // The menu must list every AppTheme entry, in enum order.
        assertEquals(AppTheme.entries.map { it.title(activity) }, titles)
        val dark = titles.indexOf(activity.getString(R.string.dark))
        // performItemClick needs a view for the item, so one is made by the adapter; position and
        // id come from the same index.
        list.performItemClick(list.adapter.getView(dark, null, list), dark, list.adapter.getItemId(dark))
        idle()

        // The first value of the flow is the stored one. The picked theme must be both stored and
        // applied as the app-wide night mode.
        assertEquals(AppTheme.dark, runBlocking { settings.theme.first() })
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    /** The display-units row opens the unit choices; the temperature unit picked there is stored. */
    @Test
    fun displayUnitsRowStoresThePickedTemperatureUnit() {
        val component = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        // The lambda passed to openSettingsTab removes the stored temperature unit, so this test
        // starts with no stored unit.
        val activity = openSettingsTab(component) { it.remove(PreferenceKeys.temperatureUnit) }
        (activity.shownPage() as SettingsFragment).binding.phoneField.root.performClick()
        idle()
        assertEquals(R.id.displayUnitsFragment, activity.navController.currentDestination!!.id)

        click(activity.window.decorView, activity.getString(R.string.general_grad_fahrenheit))
        // The unit is written asynchronously, so the test polls the stored value until it reads
        // Fahrenheit.
        waitFor { runBlocking { settings.temperatureUnit.first() } == TemperatureUnit.fahrenheit }
        assertEquals(TemperatureUnit.fahrenheit, runBlocking { settings.temperatureUnit.first() })
    }

    /** Tapping the cloud account row's title opens sign-up for a signed-out user. */
    @Test
    fun cloudAccountRowOpensSignUp() {
        val component = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent
        val activity = openSettingsTab(component)
        val title = (activity.shownPage() as SettingsFragment).binding.infoText
        assertEquals(activity.getString(R.string.meister_cloud_account_title), title.text.toString())
        // The title text itself has no click listener; the walk climbs its parents to the first
        // view that has one, which is the row.
        val row = generateSequence(title as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
        row!!.performClick()
        idle()
        // Only leaving the settings destination is checked, not which screen opened.
        assertTrue(activity.navController.currentDestination!!.id != R.id.settingsFragment)
    }

    /** The about row opens the about screen; its acknowledgements list opens a library's licence. */
    @Test
    fun aboutOpensTheAcknowledgementsAndALicence() {
        val component = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent
        val activity = openSettingsTab(component)
        (activity.shownPage() as SettingsFragment).binding.headerField.performClick()
        idle()
        assertEquals(R.id.aboutFragment, activity.navController.currentDestination!!.id)
        awaitNode({ activity.window.decorView }, hasText(activity.getString(R.string.app_name)))

        click(activity.window.decorView, activity.getString(R.string.acknowledgments))
        idle()
        assertEquals(R.id.acknowledgeListFragment, activity.navController.currentDestination!!.id)
        click(activity.window.decorView, "Coil")
        idle()
        assertEquals(R.id.acknowledgeDetailFragment, activity.navController.currentDestination!!.id)
        // The licence page is found by the start of its text, so it may still be loading when this
        // waits.
        awaitNode({ activity.window.decorView }) { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.startsWith("Apache License, Version 2.0") } == true }
    }

    /** The link rows show their labels; the help-centre row opens its page in the browser, the share row a chooser. */
    @Test
    fun linkRowsOpenTheirPagesThroughIntents() {
        val component = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent
        val activity = openSettingsTab(component)
        val texts = StartApp.screenText(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf(R.string.settings_faqs, R.string.settings_share_app).map { activity.getString(it) }))

        val fragment = activity.shownPage() as SettingsFragment
        // The row bound to countryField starts a browser view intent for the help-centre address.
        fragment.binding.countryField.performClick()
        idle()
        // nextStartedActivity removes the intent it returns, so the next call below gets the share
        // chooser rather than this intent again.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://helpdesk.example/hc/en-us", opened.dataString)

        fragment.binding.secondExtraField.performClick()
        idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The suppression is for getParcelableExtra(String), which is deprecated on newer Android
        // versions.
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(activity.getString(R.string.settings_share_app_message), shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** Back from the upgrade, add-device or contact-support sheet on the settings tab closes the sheet and stays on the tab. */
    @Test
    fun backFromASheetStaysOnTheSettingsTab() {
        val component = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent
        // With firstAppStart set to false the launch skips the first-start flow and lands on the
        // main tabs.
        runBlocking { (component.dataStoreRepositoryProvider.get() as SettingsRepository).dataStore.edit { it[PreferenceKeys.firstAppStart] = false } }
        val activity = StartApp.launch() as MainActivity
        activity.binding.bottomNav.selectedItemId = R.id.settings
        idle()
        // The three rows open the upgrade, add-device and contact-support sheets, each read from a
        // fresh fragment.
        val rows = listOf<(SettingsFragment) -> View>({ it.binding.footerRow.root }, { it.binding.nameField }, { it.binding.addressField })
        // Each sheet is closed twice: once with the activity's Back and once with Back sent to the
        // dialog itself, so six rounds in all.
        for (row in rows) for (fromDialog in listOf(false, true)) {
            row(activity.shownPage() as SettingsFragment).performClick()
            idle()
            // The sheet just opened is the last fragment of the nav host's child manager.
            val sheet = activity.binding.navHost.getFragment<NavHostFragment>().childFragmentManager.fragments.last() as DialogFragment
            if (fromDialog) sheet.requireDialog().onBackPressed() else activity.onBackPressedDispatcher.onBackPressed()
            idle()
            assertEquals(R.id.settingsFragment, activity.navController.currentDestination!!.id)
            assertEquals(R.id.settings, activity.binding.bottomNav.selectedItemId)
            // This passes when the dialog is gone (null) or no longer showing.
            assertTrue(sheet.dialog?.isShowing != true)
        }
    }

    /** Showing the tab again after the app was in the background keeps one observer of the server change. */
    @Test
    fun showingTheTabAgainKeepsOneServerObserver() {
        val component = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent
        runBlocking { (component.dataStoreRepositoryProvider.get() as SettingsRepository).dataStore.edit { it[PreferenceKeys.firstAppStart] = false } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().navController.navigate(R.id.settings)
        idle()
        // Two pause and resume cycles: an observer added again on each resume would leave more
        // than one.
        repeat(2) { controller.pause().resume(); idle() }
        val live: LiveData<Boolean> = (controller.get().shownPage() as SettingsFragment).accountViewModel.serverDiffersLive
        // mObservers is LiveData's private map of observers; reflection reads its size.
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(live)
        assertEquals(1, observers.javaClass.getMethod("size").invoke(observers))
    }
}
