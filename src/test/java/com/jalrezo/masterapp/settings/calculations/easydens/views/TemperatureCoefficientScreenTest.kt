package com.jalrezo.masterapp.settings.calculations.easydens.views

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.StartApp
import com.jalrezo.masterapp.enums.JalreZoApp
import com.android.billingclient.api.FakeBilling
import com.jalrezo.masterapp.settings.views.SettingsFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A23: settings → calculations → EasyDens → temperature coefficient; saving it is for premium members. */
@RunWith(RobolectricTestRunner::class)
class TemperatureCoefficientScreenTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun compose(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) return (0 until view.childCount).firstNotNullOfOrNull { compose(view.getChildAt(it)) }
        return null
    }

    private fun click(view: View, text: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
                ?: node.children.firstNotNullOfOrNull { find(it) }
        var node = find(compose(view)!!.semanticsOwner.unmergedRootSemanticsNode) ?: throw AssertionError("no '$text' on screen")
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @After
    fun forgetPurchases() = FakeBilling.clearForTest()

    private val settings: SettingsRepository by lazy {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        (app.generatedComponent() as AppComponent).dataStoreRepositoryProvider.get() as SettingsRepository
    }

    /** Opens the temperature coefficient screen the way a user does and types [value] into it. */
    private fun enterCoefficient(value: String, premium: Boolean): MainActivity {
        runBlocking {
            settings.dataStore.edit {
                it[PreferenceKeys.firstAppStart] = false
                it[PreferenceKeys.premiumMember] = false
                it.remove(PreferenceKeys.alphaCoefficient)
            }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        if (premium) {
            FakeBilling.grantForTest(JalreZoApp.currentApp.appConfig.yearlySubscriptionId)
            // The purchase reaches the settings store on a background thread
            repeat(250) { if (!runBlocking { settings.hasPremium.first() }) { Thread.sleep(10); idle() } }
            assertTrue(runBlocking { settings.hasPremium.first() })
        }
        activity.navController.navigate(R.id.settings)
        idle()
        (primary(activity) as SettingsFragment).binding.emailField.root.performClick()
        idle()
        assertEquals(R.id.calculationsFragment, activity.navController.currentDestination!!.id)
        click(activity.window.decorView, activity.getString(R.string.easydens))
        assertEquals(R.id.easydensCalculationSettingsFragment, activity.navController.currentDestination!!.id)
        val texts = StartApp.screenText(activity.window.decorView)
        assertTrue(texts.toString(), activity.getString(R.string.alcohol_calculation) in texts)
        assertTrue(texts.toString(), "0.000330" in texts)
        click(activity.window.decorView, activity.getString(R.string.temperature_coefficient))
        assertEquals(R.id.temperatureCoefficientFragment, activity.navController.currentDestination!!.id)
        val fragment = primary(activity) as TemperatureCoefficientFragment
        fragment.binding.valueInput.setText(value)
        fragment.binding.errorText.performClick()
        idle()
        return activity
    }

    private fun primary(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager.primaryNavigationFragment

    @Test
    fun premiumMemberStoresTheCoefficientAndSeesIt() {
        val activity = enterCoefficient("0,25", premium = true)
        repeat(250) {
            if (runBlocking { settings.getBeerCoefficient().first() } == 0.25f &&
                activity.navController.currentDestination!!.id == R.id.easydensCalculationSettingsFragment) return@repeat
            Thread.sleep(10)
            idle()
        }
        assertEquals(0.25f, runBlocking { settings.getBeerCoefficient().first() })
        assertEquals(R.id.easydensCalculationSettingsFragment, activity.navController.currentDestination!!.id)
        idle()
        assertTrue("0.250000" in StartApp.screenText(activity.window.decorView))
    }

    @Test
    fun withoutPremiumSavingOpensThePaywallAndKeepsTheDefault() {
        val activity = enterCoefficient("0.5", premium = false)
        assertEquals(R.id.purchaseDialog, activity.navController.currentDestination!!.id)
        assertEquals(0.00033f, runBlocking { settings.getBeerCoefficient().first() })
    }
}
