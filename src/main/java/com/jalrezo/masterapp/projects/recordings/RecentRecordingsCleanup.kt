/*
 * Emits the date seven days before the current startDate to the collector, the same step
 * recentRecordings applies.
 */
package com.jalrezo.masterapp.projects.recordings

import app.tilt.addDays
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

suspend fun ProjectRecordingViewModel.recentRecordingsCleanup(collector: FlowCollector<Date>) {
        val currentLocal = startDate.value
        val localDateTime = currentLocal.addDays(-7)
        collector.emit(localDateTime)
    }
