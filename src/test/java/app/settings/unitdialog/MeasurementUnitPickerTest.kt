package app.settings.unitdialog

import analytics.PreferenceKeys
import analytics.SettingsRepository
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.BaseApplication
import com.jalrezo.masterapp.MainActivity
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

        val picker = MeasurementUnitFragment().apply { arguments = bundleOf("deviceGroup" to DeviceGroup.easydens) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, picker).commitNow()
        idle()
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
