package filters

import android.content.Context
import androidx.annotation.StringRes
import com.jalrezo.masterapp.R
import uicomponents.SegmentedItem

/**
 * Which instruments' recordings a recordings list shows. otherDevices has no fixed name in the
 * dropdown, where it is named after the present third-party instrument.
 */
enum class DeviceFilter(@StringRes override val stringResId: Int?) : SegmentedItem {
    allDevices(R.string.allDevices),
    otherDevices(null),
    apDevices(R.string.ap_devices);

    fun getTitle(context: Context): String = context.getString(stringResId ?: R.string.other_devices)
}

/** How a recordings list is shown; the list has one way so far. */
enum class ShowOption(@StringRes val titleRes: Int) {
    DEFAULT(R.string.show_all)
}
