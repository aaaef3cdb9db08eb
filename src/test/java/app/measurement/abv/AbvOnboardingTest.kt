/*
 * Checks the ABV onboarding dialog opened from the ABV page's start card under Robolectric, with
 * and without both instruments connected. abvPage stores preferences that skip the first start and
 * navigates to the ABV page. It connects a simulated EasyDens 2 and SmartRef when asked, and keeps
 * the activity in a field for the tests. The onboarding is a dialog host with its own nav
 * controller, so helpers find the host, the fragment it shows and that fragment's binding. With
 * both instruments the steps run two of two and finish on the ABV page. Without them the intro
 * leads to a three-step path starting at connecting.
 */
package app.measurement.abv

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ble.gatt.BluetoothRepository
import app.di.AppComponent
import app.di.BaseApplication
import app.ui.base.BaseViewModelFragment2
import app.ui.base.NavigableDialogHostFragment
import app.ui.binding.ExtraView
import app.ui.binding.OnboardingABVBinding
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.measurement.abv.views.MeasureAbvFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ble.BleInstrument
import stubs.ble.BleInstrument.Kind
import java.time.Duration
import testutil.awaitLink
import testutil.enableBluetooth

/** A6: the ABV page's start card opens the ABV onboarding, whose steps lead back to the page. */
@RunWith(RobolectricTestRunner::class)
class AbvOnboardingTest {

    /**
     * Four rounds each move the main looper one second ahead and sleep 100 ms, so posted work and
     * work from background threads both get a chance to finish.
     */
    private fun idle() {
        repeat(4) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(100)
        }
    }

    /**
     * Set by abvPage, so every test must call abvPage before touching it.
     */
    private lateinit var activity: MainActivity

    /** Opens the ABV page, with the EasyDens 2 and the SmartRef connected when [connect] is set. */
    private fun abvPage(connect: Boolean): MeasureAbvFragment {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        enableBluetooth(app)
        val component = app.generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        // Written straight into the DataStore and awaited with runBlocking, so the activity built
        // next starts past its first-start screens.
        runBlocking {
            settings.dataStore.edit {
                it[PreferenceKeys.firstAppStart] = false
                it[PreferenceKeys.userWasConnectedOnce] = true
            }
        }

        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Navigates to the ABV page with the measure root's action, the route the app's entry
        // uses.
        activity.navController.navigate(R.id.action_measureRootFragment_to_measureABVFragment)
        idle()

        // Each instrument is powered on, a scan started and the connection accepted, then the link
        // is awaited before the next one starts.
        if (connect) {
            val repository = component.sessionRepositoryProvider.get() as BluetoothRepository
            val easyDens = BleInstrument(Kind.EASYDENS_2, "00:11:22:33:44:02", "12345678")
            val smartRef = BleInstrument(Kind.SMARTREF, "00:11:22:33:44:03", "SmartRef")
            for (instrument in listOf(easyDens, smartRef)) {
                instrument.powerOn(app)
                repository.startScan(true, null)
                assertTrue(instrument.acceptConnection())
                awaitLink(repository, instrument)
                idle()
            }
        }
        // The ABV page must be the first child fragment of the nav host; the cast throws
        // otherwise.
        return activity.binding.navHost.getFragment<NavHostFragment>()
            .childFragmentManager.fragments.first() as MeasureAbvFragment
    }

    /**
     * The onboarding dialog lives beside the page in the nav host's child fragment manager;
     * single() fails unless exactly one is open.
     */
    private fun onboarding(page: MeasureAbvFragment): NavigableDialogHostFragment<*> =
        page.parentFragmentManager.fragments.filterIsInstance<NavigableDialogHostFragment<*>>().single()

    /** The screen the onboarding dialog shows now. */
    private fun shown(root: NavigableDialogHostFragment<*>): Fragment =
        root.binding!!.navHost.getFragment<NavHostFragment>().childFragmentManager.primaryNavigationFragment!!

    /**
     * Step screens use a binding of type ExtraView; the casts throw if the shown screen is not
     * such a step.
     */
    private fun stepBinding(root: NavigableDialogHostFragment<*>): ExtraView =
        (shown(root) as BaseViewModelFragment2<*, *>).binding as ExtraView

    @Test
    fun withBothInstrumentsTheStepsRunAndFinishReturnsToTheAbvPage() {
        val page = abvPage(connect = true)
        page.binding.extraView.learnMoreView.performClick()
        idle()
        // The learn more view opens the onboarding as a dialog destination of the main nav
        // controller.
        assertEquals(R.id.abvOnboardingDialog, activity.navController.currentDestination!!.id)
        val root = onboarding(page)

        // Both instruments are connected, so the steps start at preparing the sample.
        assertEquals(R.id.abvOnboardingStepFragment, root.navController.currentDestination!!.id)
        // The binding is read again after each click, since the shown fragment changes with every
        // step.
        var step = stepBinding(root)
        assertEquals(page.getString(R.string.onboarding_abv_prepare_title), step.subtitleView.text.toString())
        // The step counter reads step 1 of 2 when both instruments are connected.
        assertEquals(page.getString(R.string.onboarding_step_x_of_y_format, 1, 2), step.titleView.text.toString())
        assertEquals(page.getString(R.string.continue_button_title), step.buttonLabel.text.toString())
        assertEquals(View.GONE, step.videoView.visibility)

        step.buttonLabel.performClick()
        idle()
        step = stepBinding(root)
        assertEquals(page.getString(R.string.onboarding_abv_put_sample_title), step.subtitleView.text.toString())
        assertEquals(page.getString(R.string.onboarding_step_x_of_y_format, 2, 2), step.titleView.text.toString())
        assertEquals(page.getString(R.string.start_measuring), step.buttonLabel.text.toString())

        // The last step has a video; its frame opens it.
        assertEquals(View.VISIBLE, step.videoView.visibility)
        step.videoView.performClick()
        // nextStartedActivity takes the intent the click started, so its data must be the video
        // link.
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=6Usw8N52FuU"), shadowOf(activity).nextStartedActivity.data)

        step.buttonLabel.performClick()
        idle()
        assertEquals(R.id.measureABVFragment, activity.navController.currentDestination!!.id)
        // Finishing closes the dialog host and leaves the ABV page as the destination.
        assertTrue(page.parentFragmentManager.fragments.none { it is NavigableDialogHostFragment<*> })
    }

    @Test
    fun withoutInstrumentsTheIntroLeadsToTheConnectStep() {
        val page = abvPage(connect = false)
        page.binding.extraView.learnMoreView.performClick()
        idle()
        val root = onboarding(page)
        // Without connected instruments the dialog starts at the intro screen instead of a step.
        assertEquals(R.id.abvOnboardingFragment, root.navController.currentDestination!!.id)

        // No instrument is connected, so the help link leads to the general ABV article.
        val intro = (shown(root) as BaseViewModelFragment2<*, *>).binding as OnboardingABVBinding
        intro.helpText.performClick()
        // The intro's help text opens the general onboarding link from SupportUrls.
        assertEquals(Uri.parse(app.analytics.SupportUrls.onboardingLink), shadowOf(activity).nextStartedActivity.data)

        intro.continueText.performClick()
        idle()
        assertEquals(R.id.abvOnboardingStepFragment, root.navController.currentDestination!!.id)
        val step = stepBinding(root)
        assertEquals(page.getString(R.string.onboarding_abv_connect_title), step.subtitleView.text.toString())
        // Without instruments there are three steps, the first being connecting, against two when
        // both are already linked.
        assertEquals(page.getString(R.string.onboarding_step_x_of_y_format, 1, 3), step.titleView.text.toString())
    }
}
