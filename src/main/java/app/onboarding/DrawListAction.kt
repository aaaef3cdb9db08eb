package app.onboarding

import kotlin.jvm.internal.Lambda
import n1.S_2
import androidx.compose.ui.layout.Placeable

// The index picks the action: an item lookup by position, or placing every item of the list.
class DrawListAction(
    @JvmField val index: Int,
    @JvmField val items: ArrayList<*>,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * obj must be a Number for indexes 0, 3 and 7 and a PlacementScope for all others. Any other type throws
     * ClassCastException.
     */
    override fun invoke(obj: Any?): Any? {
        val arrayList = items
        when (index) {
            0 -> {
                // An out-of-range position still throws IndexOutOfBoundsException. Null is
                // returned either way.
                val position = (obj as Number).toInt()
                arrayList[position]
                return null
            }
            1 -> {
                val scope = obj as S_2
                // Each item is cast to Placeable in turn, so a bad item throws after the earlier items
                // were already passed on.
                val size = arrayList.size
                for (i in 0 until size) {
                    S_2.f(scope, arrayList[i] as Placeable, 0, 0)
                }
                return Unit
            }
            2 -> {
                val scope = obj as S_2
                val lastIndex = arrayList.lastIndex
                // An empty list has lastIndex -1 and is skipped. Otherwise every item from 0 to
                // lastIndex is passed, as in index 1.
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        S_2.f(scope, arrayList[i] as Placeable, 0, 0)
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                return Unit
            }
            3 -> {
                val position = (obj as Number).toInt()
                arrayList[position]
                return null
            }
            4 -> {
                val scope = obj as S_2
                val size = arrayList.size
                for (i in 0 until size) {
                    S_2.d(scope, arrayList[i] as Placeable, 0, 0)
                }
                return Unit
            }
            5 -> {
                val scope = obj as S_2
                val size = arrayList.size
                for (i in 0 until size) {
                    S_2.g(scope, arrayList[i] as Placeable, 0, 0)
                }
                return Unit
            }
            6 -> {
                val scope = obj as S_2
                val size = arrayList.size
                for (i in 0 until size) {
                    S_2.f(scope, arrayList[i] as Placeable, 0, 0)
                }
                return Unit
            }
            7 -> {
                val position = (obj as Number).toInt()
                arrayList[position]
                return null
            }
            else -> {
                // Index 4 and every unlisted index, negatives included, pass each item to S_2.d.
                val scope = obj as S_2
                val size = arrayList.size
                for (i in 0 until size) {
                    S_2.d(scope, arrayList[i] as Placeable, 0, 0)
                }
                return Unit
            }
        }
    }
}
