/*
 * A one-argument function object that clears the given result store. kind only picks the tool
 * method type the argument is cast to: kinds 0 to 4 each name one type, and any other kind expects
 * the wine multi-conversion method. Each cast's result is unused and serves only to check the
 * type, so a null or mismatched argument throws before clear runs.
 */
package soltenix

import app.state.ResultStore
import com.jalrezo.masterapp.tools.items.length_calculator.ToolElriVikMethod
import com.jalrezo.masterapp.tools.items.plato_to_sg.ToolPlatoToSGMethod
import com.jalrezo.masterapp.tools.items.temperature_calculator.ToolTemperatureCalculatorMethod
import com.jalrezo.masterapp.tools.items.volume_calculator.ToolVolumeCalculatorMethod
import com.jalrezo.masterapp.tools.items.weight_calculator.ToolWeightCalculatorMethod
import com.jalrezo.masterapp.tools.items.wine_multi_conversion.ToolWineMultiConversionMethod

class ToolClearResultAction(val resultStore: ResultStore, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as ToolElriVikMethod
                resultStore.clear()
            }
            1 -> {
                value as ToolPlatoToSGMethod
                resultStore.clear()
            }
            2 -> {
                value as ToolTemperatureCalculatorMethod
                resultStore.clear()
            }
            3 -> {
                value as ToolVolumeCalculatorMethod
                resultStore.clear()
            }
            4 -> {
                value as ToolWeightCalculatorMethod
                resultStore.clear()
            }
            else -> {
                value as ToolWineMultiConversionMethod
                resultStore.clear()
            }
        }
    }
}
