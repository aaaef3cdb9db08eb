package app.sync.viewmodel

import app.data.model.InstrumentAssociation

/** Finds the instrument a project was associated with at a point in time. */
object ProjectDataFinder {
    /**
     * The association running at [date]: started at or before it and not ended before it. Without
     * a date, the association that is still running.
     */
    fun find(data: List<InstrumentAssociation>?, date: Long?): InstrumentAssociation? =
        data?.firstOrNull {
            if (date == null) it.to == null else it.from <= date && (it.to ?: Long.MAX_VALUE) >= date
        }
}
