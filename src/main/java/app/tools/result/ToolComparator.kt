/*
 * Orders tools or form items by their localized title strings, for sorting lists such as ToolList.
 * Each argument is cast to the type its mode expects, so a null or a mixed-type argument makes the
 * cast throw.
 */
package app.tools.result

import android.content.Context
import app.formselection.FormSelectionItem
import com.jalrezo.masterapp.tools.definitions.Tool
import java.util.Comparator
import java.util.Locale

// Mode 0 orders tools by title; any other mode orders units by form title, ignoring case and the degree sign.
class ToolComparator(
    private val context: Context,
    private val mode: Int,
) : Comparator<Any> {

    override fun compare(first: Any?, second: Any?): Int {
        return when (mode) {
            0 -> {
                val title = context.getString((first as Tool<*, *>).titleResId)
                val title2 = context.getString((second as Tool<*, *>).titleResId)
                // String.compareTo is case-sensitive and compares UTF-16 code units, so "Zoom"
                // sorts before "angle".
                title.compareTo(title2)
            }

            else -> {
                // Example: "Angle °" becomes "angle " with its trailing space kept, so it sorts
                // before "angle2".
                val sL1 = context.getString((first as FormSelectionItem).layoutFormTitleResId).lowercase(Locale.ROOT).replace("°", "")
                val sL2 = context.getString((second as FormSelectionItem).layoutFormTitleResId).lowercase(Locale.ROOT).replace("°", "")
                sL1.compareTo(sL2)
            }
        }
    }
}
