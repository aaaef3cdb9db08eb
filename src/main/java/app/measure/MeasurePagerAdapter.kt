package app.measure

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.capture.getAppConfig
import app.settings.unitdialog.MeasurementUnitFragment
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceGroup

public class MeasurePagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val position: Int
) : FragmentStateAdapter(fm, lifecycle) {

    // One device group per page, for the measure types of the app, in the app's order
    val devices: ArrayList<DeviceGroup> = ArrayList<DeviceGroup>().apply {
        for (type in JalreZoApp.getAppConfig().connectableDeviceTypes) {
            // A group gets one page, for the first of its types, so there can be fewer pages than
            // measure types.
            DeviceGroup.values().firstOrNull { it == type.deviceGroup && it !in this }?.let { add(it) }
        }
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    // Position 0 pages the measure screens, 1 the unit settings; each page gets its device group
    override fun createFragment(page: Int): Fragment =
        (if (position == 0) MeasureFragment() else MeasurementUnitFragment()).apply {
            arguments = bundleOf("deviceGroup" to devices[page])
        }
}
