/*
 * Turns a chart entry into a ChartPoint whose weight is tracked per back stack key in the shared
 * weights map. Unselected entries get a default point and leave the map alone.
 */
package app.ui.chart

import navigation.BackStackEntry
import motion.Assertions
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import transition.ChartEntry
import transition.ChartPoint
import transition.ColorValue
import transition.LabelValue
import transition.UserProvider

class SeriesWeightMapper(
    private val weights: MutableMap<String, Float>,
    private val settings: EncryptionKeyContinuation,
    private val colorProvider: (ChartEntry) -> ColorValue,
    private val labelProvider: (ChartEntry) -> LabelValue,
    private val valueProvider: (ChartEntry) -> UserProvider?,
    private val selectedKeys: State<List<*>>,
    private val reversed: MutableState<Boolean>
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val n = p1 as ChartEntry
        // Entries outside the selected keys get the default point
        if (!selectedKeys.value.contains(n.current)) {
            return Assertions.defaultPoint(ColorValue.DEFAULT, LabelValue.DEFAULT)
        }
        // From here current and previous must be BackStackEntry, or the casts throw.
        val key = (n.current as BackStackEntry).key
        val weight = weights[key] ?: run {
            weights[(n.current as BackStackEntry).key] = 0f
            0f
        }
        // A changed key raises the weight, unless isPop or reversed is set
        val newWeight = if ((n.previous as BackStackEntry).key != (n.current as BackStackEntry).key) {
            if (settings.isPop.value || reversed.value) weight - 1f else weight + 1f
        } else {
            weight
        }
        // The weight is read under the current key but stored under the previous one: with current
        // B at 2 and previous A, neither flag set, 3 is stored under A and returned, and B stays
        // 2.
        weights[(n.previous as BackStackEntry).key] = newWeight
        return ChartPoint(
            colorProvider.invoke(n),
            labelProvider.invoke(n),
            newWeight,
            valueProvider.invoke(n)
        )
    }
}
