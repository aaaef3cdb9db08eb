/*
 * Brings the view model in line with a project. It resolves deviceType from the given id, then
 * looks up the instrument under the view model's own projectId for the aggregate. It records the
 * last recording time and size.
 */
package com.jalrezo.masterapp.projects.recordings

import app.brewing.AggregateType
import app.data.model.ProjectWithData
import kotlinx.coroutines.flow.update

suspend fun ProjectRecordingViewModel.projectSyncAction(projectId: String?, recordingData: ProjectWithData?) {
        // A null id leaves deviceType unchanged.
        if (projectId != null) {
            deviceType = deviceRepository.dao.getByIdentifier(projectId)?.instrumentType?.deviceType
        }
        // this.projectId is the view model's own id, not the parameter
        val device = deviceRepository.dao.getByIdentifier(this.projectId)
        // The same aggregate is published to deviceTypeState below, so sizeState reloads with it.
        lastRecordingTime = storageRepository.fetchStorage(
            date1 = recordingData?.project?.originalGravityDataId,
            date2 = recordingData?.project?.finalGravityDataId,
            date3 = recordingData?.project?.projectId,
            aggregateType = device?.aggregate ?: AggregateType.DEFAULT
        )
        lastRecordingSize = recordingData?.latestGravity?.createdAt
        deviceTypeState.update { device?.aggregate ?: AggregateType.DEFAULT }
    }
