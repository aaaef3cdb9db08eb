/*
 * Drives the measurement-unit settings through the real navigation graph from the settings tab:
 * picking a unit in one device group's list, setting a configurable unit's factor in its dialog,
 * and the alert for a unit that another app now holds. Each test takes the settings repository
 * from the app's generated component, so it reads the same store the fragments write. Writes land
 * off the main thread, so each check first waits with idleUntil and only then asserts.
 * openUnitPickers has to run before any picker is looked up, because the device-group host exists
 * only after that navigation.
 */
package app.settings.unitdialog

import analytics.SettingsRepository
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.measurementunit.views.MeasureDevicesFragment
import com.jalrezo.masterapp.settings.measurementunit.views.MeasureUnitConfigurationDialogFragment
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.UnitEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testutil.idleUntil
import testutil.openSettingsTab
import util.firstBlocking
import java.time.Duration

/** A4: a unit chosen in a device group's picker is stored as the unit the measure screen reads. */
@RunWith(RobolectricTestRunner::class)
class MeasurementUnitPickerTest {

    /**
     * Runs the main-looper tasks that fall due within the next second, so posted and briefly
     * delayed work such as fragment transactions finishes.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Settings → measurement units opens the device-group host; its pages are the pickers. */
    private fun openUnitPickers(component: AppComponent): Pair<NavHostFragment, MeasureDevicesFragment> {
        // The activity comes back already on its settings destination, which is where the action
        // to the measurement-unit screen starts.
        val activity = openSettingsTab(component)
        activity.navController.navigate(R.id.action_settingsFragment_to_measurementUnitFragment)
        idle()
        // The device-group host is the single MeasureDevicesFragment among the nav host's
        // children; single throws if there is none or more than one.
        val navHost = activity.binding.navHost.getFragment<NavHostFragment>()
        return navHost to navHost.childFragmentManager.fragments.filterIsInstance<MeasureDevicesFragment>().single()
    }

    @Test
    fun choosingAnotherUnitStoresItForTheMeasureScreen() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val component = app.generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        val (_, host) = openUnitPickers(component)
        val picker = host.childFragmentManager.fragments.filterIsInstance<MeasurementUnitFragment>()
            .single { it.deviceGroup == DeviceGroup.easydens }
        val measureType = DeviceGroup.easydens.getMeasureType()
        // The unit stored before the click; the chosen unit has to differ from it, so the final
        // assertion proves that a write happened.
        val before = settings.unitFor(measureType)
        val list = picker.binding.includedLayout.recyclerView
        // Lays the list out at a fixed width and a very tall height so rows further down are bound
        // too; without a layout, findViewHolderForAdapterPosition returns null for rows that were
        // never bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val units = picker.unitAdapter.currentList.map { it as UnitEnum }
        // Takes the first unit that differs from the stored one and is neither pro nor a sunsetted
        // coffee or petcare unit; if none qualifies, position is -1, the view-holder lookup gives
        // null and the !! fails.
        val position = units.indexOfFirst { it != before && !it.isPro() && !it.isSunsettedCoffeePetcareUnit() }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()

        val chosen = units[position]
        // The unit is written on the settings store's own IO thread; give that write time to land.
        idleUntil("$chosen is stored") { settings.unitFor(measureType) == chosen }
        assertNotEquals(before, chosen)
        assertEquals(chosen, settings.unitFor(measureType))
        // The enum entry's selected flag is expected to be set on the chosen unit as well.
        assertTrue(chosen.selected)
    }

    @Test
    fun configuringAUnitStoresItsFactor() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val component = app.generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        val (navHost, host) = openUnitPickers(component)
        // first() takes whichever picker the host created first; only its adapter's extra listener
        // is used.
        val picker = host.childFragmentManager.fragments.filterIsInstance<MeasurementUnitFragment>().first()
        // The brewing app lists no configurable unit, so the arrow's handler is handed one as other
        // apps' lists show it.
        val unit = UnitEnum.potentialAlcoholBrix
        // Invoking the listener directly opens the configuration dialog, which is then found among
        // the nav host's children.
        picker.unitAdapter.extraListener!!.invoke(unit)
        idle()
        val dialog = navHost.childFragmentManager.fragments.filterIsInstance<MeasureUnitConfigurationDialogFragment>().single()
        // The unit's configurable parameter supplies the default and the maximum that the
        // assertions compare against.
        val parameter = unit.configurableParameter(app)!!
        // Under some locales the dialog's text uses a comma as decimal separator, so it is
        // normalised before parsing; for example "2,5" parses as 2.5.
        assertEquals(parameter.defaultValue, dialog.viewModel.value.replace(',', '.').toFloat())

        // A value beyond the range is stored clamped to its maximum, and the dialog closes.
        dialog.viewModel.setValue((parameter.maxValue + 1).toString())
        dialog.binding!!.actionButton.performClick()
        // Waits for both the store write and the dialog leaving; isRemoving covers a dismiss still
        // in progress and !isAdded one already done.
        idleUntil("the clamped factor is stored and the dialog closes") {
            settings.getUnitFlow(unit).firstBlocking() == parameter.maxValue && (dialog.isRemoving || !dialog.isAdded)
        }
        assertEquals(parameter.maxValue, settings.getUnitFlow(unit).firstBlocking())
        assertTrue(dialog.isRemoving || !dialog.isAdded)

        // Reopened, its reset stores the parameter's default again.
        picker.unitAdapter.extraListener!!.invoke(unit)
        idle()
        // The second dialog is a new fragment; the identity check skips the first one if it is
        // still listed in the manager.
        val reopened = navHost.childFragmentManager.fragments.filterIsInstance<MeasureUnitConfigurationDialogFragment>().single { it !== dialog }
        // The status text is the control that triggers the reset.
        reopened.binding!!.statusText.performClick()
        idleUntil("the default factor is stored") { settings.getUnitFlow(unit).firstBlocking() == parameter.defaultValue }
        assertEquals(parameter.defaultValue, settings.getUnitFlow(unit).firstBlocking())
    }

    @Test
    fun sunsettedUnitOffersTheAppThatNowHoldsIt() {
        val component = ApplicationProvider.getApplicationContext<BaseApplication>().generatedComponent() as AppComponent
        val activity = openSettingsTab(component)
        // Shows the alert for a unit that another app now holds; the latest dialog Robolectric
        // recorded is that alert.
        UnitEnum.showUnitAlert(activity, UnitEnum.tds)
        val download = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        // the coffee app is not installed, so the button leads to its store page
        assertEquals(activity.getString(R.string.download), download.text.toString())
        // Robolectric records the started intent instead of launching anything, so the check can
        // read its data URI and compare it with the store page for the other app's bundle id.
        download.performClick()
        idle()
        assertEquals("market://details?id=${JalreZoApp.coffeeMeister.bundleId}", shadowOf(activity).nextStartedActivity.dataString)
    }
}
