package units

import android.content.Context
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import app.formselection.FormSelectionItem
import com.jalrezo.masterapp.enums.UnitEnum
import tasks.HeartbeatTask
import ui.systemBarsInsets

/** Builds the rows of the measurement unit picker. */
object UnitItemFactory {
    fun systemBarsInsets(insets: WindowInsetsCompat?): Insets = insets.systemBarsInsets()

    /** The units as picker rows, ordered by their titles as the unit settings page orders them. */
    fun createItems(context: Context, units: List<UnitEnum>): List<FormSelectionItem> =
        HeartbeatTask.toFormElementList(context, units)
}
