/*
 * Callback whose action depends on kind: kind 0 clears the view model's value strings, and any
 * other kind navigates to the measure screen for the given input item.
 */
package app.tools.brixcuttingoil

import com.jalrezo.masterapp.tools.items.brix_to_cutting_oil.ToolBrixToCuttingOilFragment
import com.jalrezo.masterapp.tools.items.brix_to_cutting_oil.ToolBrixToCuttingOilInputItem
import com.jalrezo.masterapp.tools.items.brix_to_cutting_oil.ToolBrixToCuttingOilMethod

class BrixToCuttingOilHandler(
    private val fragment: ToolBrixToCuttingOilFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if the value is not a method, and the result
                // goes unused.
                val parameter = value as ToolBrixToCuttingOilMethod
                fragment.viewModel.valueStrings.clear()
            }
            else -> fragment.navigateToMeasure(value as ToolBrixToCuttingOilInputItem)
        }
    }
}
