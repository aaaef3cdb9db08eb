package com.jalrezo.masterapp.projects.recordings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Points the readings at the instrument and loads them up to now: the new startDate and the
 * device's aggregate both make sizeState query again.
 */
fun ProjectRecordingViewModel.loadRecordings(name: String?, instrumentId: String) {
    projectId = instrumentId
    startDate.value = Date()
    viewModelScope.launch { projectDeviceRefresh() }
}
