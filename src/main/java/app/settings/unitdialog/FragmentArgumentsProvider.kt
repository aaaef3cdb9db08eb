/*
 * Supplies a value chosen by index: the dialog fragment's arguments bundle for index 0, the
 * fragment itself for any other index.
 */
package app.settings.unitdialog

import com.jalrezo.masterapp.settings.measurementunit.views.MeasureUnitConfigurationDialogFragment

public class FragmentArgumentsProvider(
    private val fragment: MeasureUnitConfigurationDialogFragment,
    private val index: Int
) : () -> Any {
    public override fun invoke(): Any {
        if (index == 0) {
            val arguments = fragment.arguments
            if (arguments != null) {
                return arguments
            }
            // A missing bundle throws rather than returning null, so callers never receive null.
            throw IllegalStateException("Fragment $fragment has null arguments")
        } else {
            return fragment
        }
    }
}
