/*
 * Fills a lazy list in one of two modes that are fixed when the object is built. In grouped mode,
 * instrument measurements appear under one sticky header per formatted day. In flat mode,
 * arbitrary items appear as device list rows, optionally below a single sticky header. The object
 * is itself the LazyListScope content lambda, so it can be passed straight to a lazy list. Each
 * row reports taps through the same onClick.
 */
package app.ui.components2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.data.model2.InstrumentMeasurementsList
import app.brewing.MultiModeComposable
import app.devices.DeviceListItemContent
import app.feed3.FeedComposables
import java.util.Date

/**
 * The grouped flag records which public constructor was used, and invoke relies on it to cast data
 * back to that constructor's type.
 */
class MeasurementsLazyList private constructor(
    private val grouped: Boolean,
    private val data: Any,
    private val showHeader: Boolean,
    private val onClick: (Any) -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * Grouped mode; showHeader is forwarded to every measurement row.
     */
    constructor(
        measurements: InstrumentMeasurementsList,
        showHeader: Boolean,
        onClick: (Any) -> Unit,
    ) : this(true, measurements, showHeader, onClick)

    /**
     * Flat mode; showHeader controls the single list header.
     */
    constructor(
        showHeader: Boolean,
        data: List<Any>,
        onClick: (Any) -> Unit,
    ) : this(false, data, showHeader, onClick)

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyListScope: LazyListScope) {
        // groupBy keeps days in first-seen order. For example, readings on day A, then day B, then
        // day A again give two headers: A with two rows, then B with one row.
        if (grouped) {
            // one header per day, followed by that day's measurements
            val linkedHashMap = (data as InstrumentMeasurementsList).measurements
                .groupBy { measurement -> DateFormats.day.format(Date(measurement.measuredAt)) }
            for ((day, dayMeasurements) in linkedHashMap) {
                lazyListScope.stickyHeader {
                    MultiModeComposable(day)
                }
                lazyListScope.items(dayMeasurements) { measurement ->
                    MeasurementRowContent(measurement, showHeader, onClick)
                }
            }
        } else {
            if (showHeader) {
                lazyListScope.stickyHeader(content = FeedComposables.listHeader)
            }
            // The cast holds because only the flat constructor, which takes a List, sets grouped
            // to false.
            @Suppress("UNCHECKED_CAST")
            val items = data as List<Any>
            lazyListScope.items(items) { item ->
                DeviceListItemContent(item, onClick)
            }
        }
    }
}
