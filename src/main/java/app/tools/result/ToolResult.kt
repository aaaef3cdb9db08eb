/*
 * Holds what a result screen shows: a value, its unit, an optional description and feedback, and
 * the unit size flag.
 */
package app.tools.result

data class ToolResult(
    val valueToShow: String,
    val valueUnit: String,
    val descriptionForValue: String? = null,
    val measureResultFeedback: MeasureResultFeedback? = null,
    val useLargeUnit: Boolean = true,
) {
    /**
     * Leaves the description null and useLargeUnit true.
     */
    constructor(
        valueToShow: String,
        valueUnit: String,
        measureResultFeedback: MeasureResultFeedback?,
    ) : this(valueToShow, valueUnit, null, measureResultFeedback, true)
}
