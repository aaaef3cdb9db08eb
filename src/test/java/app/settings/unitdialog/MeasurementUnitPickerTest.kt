package app.settings.unitdialog

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.measurementunit.views.MeasureDevicesFragment
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.UnitEnum
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A4: a unit chosen in a device group's picker is stored as the unit the measure screen reads. */
@RunWith(RobolectricTestRunner::class)
class MeasurementUnitPickerTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun choosingAnotherUnitStoresItForTheMeasureScreen() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val component = app.generatedComponent() as AppComponent
        val settings = component.dataStoreRepositoryProvider.get() as SettingsRepository
        runBlocking { settings.dataStore.edit { it[PreferenceKeys.firstAppStart] = false } }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()

        // Settings → measurement units opens the device-group host; its first page is the picker.
        activity.navController.navigate(R.id.settings)
        idle()
        activity.navController.navigate(R.id.action_settingsFragment_to_measurementUnitFragment)
        idle()
        val host = activity.binding.navHost.getFragment<NavHostFragment>().childFragmentManager.fragments
            .filterIsInstance<MeasureDevicesFragment>().single()
        val picker = host.childFragmentManager.fragments.filterIsInstance<MeasurementUnitFragment>()
            .single { it.deviceGroup == DeviceGroup.easydens }
        val measureType = DeviceGroup.easydens.getMeasureType()
        val before = settings.unitFor(measureType)
        val list = picker.binding.includedLayout.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val units = picker.unitAdapter.currentList.map { it as UnitEnum }
        val position = units.indexOfFirst { it != before && !it.isPro() && !it.isSunsettedCoffeePetcareUnit() }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()

        val chosen = units[position]
        // The unit is written on the settings store's own IO thread; give that write time to land.
        val deadline = System.currentTimeMillis() + 5000
        while (settings.unitFor(measureType) != chosen && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertNotEquals(before, chosen)
        assertEquals(chosen, settings.unitFor(measureType))
        assertTrue(chosen.selected)
    }
}
