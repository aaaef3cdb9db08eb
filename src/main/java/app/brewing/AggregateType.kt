package app.brewing

import com.jalrezo.masterapp.R
import uicomponents.SegmentedItem

/**
 * How an instrument's readings are combined per interval. Stored by name in instruments.aggregate.
 */
enum class AggregateType(override val stringResId: Int) : SegmentedItem {
    AVERAGE(R.string.daily),
    ;

    companion object {
        @JvmField
        val DEFAULT = AVERAGE
    }
}
