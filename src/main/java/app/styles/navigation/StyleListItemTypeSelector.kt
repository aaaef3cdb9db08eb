/*
 * Maps a list index to a type string for list items, per kind code. Most kinds only index the list
 * and return null, which still throws for an index out of range; kinds 4 and 9 check for a
 * FermentationEnum, kind 7 asks StyleListItemTypeKey, and kind 12 checks for a Feed.
 */
package app.styles.navigation

import com.jalrezo.masterapp.data.model.local.Feed
import com.jalrezo.masterapp.enums.FermentationEnum

import app.lists.StyleListItemTypeKey

internal class StyleListItemTypeSelector(
    private val items: List<*>,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> { items[(value as Number).toInt()]; null }
        1 -> { items[(value as Number).toInt()]; null }
        2 -> { items[(value as Number).toInt()]; null }
        3 -> { items[(value as Number).toInt()]; null }
        4 -> {
            // The cast throws if the element is not a FermentationEnum, yet a passing element
            // always returns the same string.
            items[(value as Number).toInt()] as FermentationEnum
            "selectableItem"
        }
        5 -> { items[(value as Number).toInt()]; null }
        6 -> { items[(value as Number).toInt()]; null }
        7 -> {
            val index = (value as Number).toInt()
            // Both the index and its element go to defaultItemKey.
            StyleListItemTypeKey.defaultItemKey(index, items[index])
        }
        8 -> { items[(value as Number).toInt()]; null }
        9 -> {
            items[(value as Number).toInt()] as FermentationEnum
            "selectableItem"
        }
        10 -> { items[(value as Number).toInt()]; null }
        11 -> { items[(value as Number).toInt()]; null }
        12 -> {
            val index = (value as Number).toInt()
            items[index] as Feed
            // Only index 0 gives featuredItem; for example index 3 returns defaultItem.
            if (index == 0) "featuredItem" else "defaultItem"
        }
        13 -> { items[(value as Number).toInt()]; null }
        else -> { items[(value as Number).toInt()]; null }
    }
}
