package app.source

import app.fetch.BatteryWarningContinuation
import app.fetch.ModuleDaoImpl

/**
 * Represents a successful data retrieval result.
 *
 * @property source The source the data was read from.
 * @property mimeType The MIME type of the payload, or `null` if unknown.
 * @property dataSource Where the data was obtained from.
 */
data class SourceFetchResult(
    val source: BatteryWarningContinuation,
    val mimeType: String?,
    val dataSource: ModuleDaoImpl,
) : app.source.FetchableSource
