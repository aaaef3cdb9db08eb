package app.styles.navigation

import app.data.model.ABVRecording

/**
 * Orders a list by [mode]: 3 puts ABV readings newest first; any other mode orders items by their
 * text (an acknowledgement shows its name), ignoring case.
 */
class StyleSortComparator(private val mode: Int = 0) : Comparator<Any> {
    override fun compare(first: Any, second: Any): Int = when (mode) {
        3 -> (second as ABVRecording).createdAt.compareTo((first as ABVRecording).createdAt)
        else -> first.toString().compareTo(second.toString(), ignoreCase = true)
    }
}
