/*
 * The kind fixed at construction chooses the behaviour: with kind 0 the value must be a
 * ToolBeerAbvMethod, and the fragment view model's valueStrings is cleared; with any other kind
 * the value must be a ToolBeerAbvItem, and the fragment navigates to measure it.
 */
package app.tools.beerabv

import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvFragment
import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvItem
import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvMethod

class BeerAbvClickHandler(private val fragment: ToolBeerAbvFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as ToolBeerAbvMethod
                fragment.viewModel.valueStrings.clear()
            }
            else -> {
                val item = value as ToolBeerAbvItem
                fragment.navigateToMeasure(item)
            }
        }
    }
}
