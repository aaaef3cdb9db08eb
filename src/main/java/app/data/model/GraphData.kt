/*
 * Immutable holder of graph point strings, their units and an optional failure.
 */
package app.data.model

data class GraphData(
    val dataPoints: String,
    val temperaturePoints: String,
    val measurementUnit: String?,
    val temperatureUnit: String,
    val throwable: Throwable?
)
