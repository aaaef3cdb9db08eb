package app.measure

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceGroup

public class MeasurePagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val position: Int
) : FragmentStateAdapter(fm, lifecycle) {

    // One device group per measure type of the app, in the app's order
    private val groups: ArrayList<DeviceGroup> = ArrayList<DeviceGroup>().apply {
        for (type in JalreZoApp.current.measureTypes) {
            // Types with no matching group are skipped and only the first match is added, so there
            // can be fewer pages than measure types.
            DeviceGroup.values().firstOrNull { it.measureType == type }?.let { add(it) }
        }
    }

    override fun getItemCount(): Int {
        return groups.size
    }
}
