@file:JvmName("v_2")

package kotlin.text

/**
 * Removes the smallest indent of the non-blank lines from every line, drops a blank first and last line
 * and joins the lines with `\n`.
 */
public fun String.p(): String {
    // lines() splits on CRLF, LF and CR alike, and the result is always joined with LF. An empty
    // string gives one empty line, so the result is "".
    val lines = lines()

    // Smallest indent among the non-blank lines; a line of whitespace only counts with its full length
    val minCommonIndent = lines
            .filter { it.isNotBlank() }
            .map { line -> line.indexOfFirst { !it.isWhitespace() }.let { if (it == -1) line.length else it } }
            .minOrNull() ?: 0

    val lastIndex = lines.lastIndex

    // Only the first and last lines are dropped when blank. Inner blank lines are kept, and drop()
    // on a line shorter than the indent gives "". Example: "\n    a\n      b\n" has indent 4 and
    // becomes "a\n  b".
    return lines.mapIndexedNotNull { index, line ->
        if ((index == 0 || index == lastIndex) && line.isBlank()) null
        else line.drop(minCommonIndent)
    }.joinToString("\n")
}

/**
 * Removes the leading whitespace and the `|` margin from every line that has one, drops a blank first and
 * last line and joins the lines with `\n`.
 */
public fun String.q(): String {
    val marginPrefix = "|"
    if (marginPrefix.isBlank()) throw IllegalArgumentException("marginPrefix must be non-blank string.")
    val lines = lines()

    val lastIndex = lines.lastIndex
    // The first and last lines are dropped only when blank. A single blank line is both, so the
    // result is "".
    return lines.mapIndexedNotNull { index, line ->
        if ((index == 0 || index == lastIndex) && line.isBlank()) null
        else {
            // This is -1 for blank lines, so inner blank lines pass through unchanged.
            val indexOfMarginPrefix = line.indexOfFirst { !it.isWhitespace() }

            // Lines without the margin stay as they are
            if (indexOfMarginPrefix != -1 && line.startsWith(marginPrefix, indexOfMarginPrefix))
                // Only the first margin character is cut, and text after it keeps its spaces.
                // Example: "   |  x" becomes "  x".
                line.substring(indexOfMarginPrefix + marginPrefix.length)
            else
                line
        }
    }.joinToString("\n")
}
