/*
 * Sets deviceTypeState to the aggregate of the instrument stored under projectId, or to the
 * default when no instrument is found.
 */
package com.jalrezo.masterapp.projects.recordings

import app.brewing.AggregateType
import kotlinx.coroutines.flow.update

suspend fun ProjectRecordingViewModel.projectDeviceRefresh() {
        val device = deviceRepository.instrumentDao.getById(projectId)
        deviceTypeState.update { device?.aggregate ?: AggregateType.DEFAULT }
    }
