/*
 * Wraps one nullable typeface load result so it compares by value.
 */
package font.async

internal data class AsyncTypefaceResult(
    val result: Any?
)
