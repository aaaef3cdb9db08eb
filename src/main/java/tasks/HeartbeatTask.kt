package tasks

import android.content.Context
import app.tools.result.ToolComparator
import com.jalrezo.masterapp.enums.UnitEnum

/** Turns units into the rows of a selection form. */
object HeartbeatTask {
    /** The units as form rows, ordered by their titles in the context's language. */
    @JvmStatic
    fun toFormElementList(context: Context, units: List<UnitEnum>): List<UnitEnum> =
        units.sortedWith(ToolComparator(context, 1))
}
