/*
 * Saves a measurement as a project recording and starts fermentation from it. A record matching
 * the device type, project and measurement time is reused. Otherwise a new one is built, inserted
 * and read back by its id. When deviceType is null, nothing happens.
 */
package com.jalrezo.masterapp.projects.recordings

import app.data.model.ProjectWithData
import app.data.model2.InstrumentMeasurement
import app.sync.viewmodel.ProjectDataFactory
import java.util.UUID

suspend fun ProjectRecordingViewModel.recordingSaveAction(
        recordingData: ProjectWithData,
        projectDetails: InstrumentMeasurement,
        onComplete: (() -> Unit)?
    ) {
        val project = recordingData.project
        // Creation runs when deviceType has no type or no matching record exists.
        val record =
            deviceType?.type?.let {
                recordingRepository.dao.getByDeviceTypeAndProjectAndCreatedAt(
                    additionalDeviceType = it,
                    createdAt = projectDetails.measuredAt,
                    projectId = project.projectId
                )
            } ?: deviceType?.let {
            val id = UUID.randomUUID()
            val projectData =
                ProjectDataFactory
                    .createProjectData(
                        projectDetails = projectDetails,
                        projectId = project.projectId,
                        deviceType = it,
                        id = id
                    )
            recordingRepository.insert(projectData)
            recordingRepository.dao.get(id)
        }
        // onComplete runs only when a record was found or created.
        record?.let {
            projectRepository.startFermentation(
                project = project,
                startingSample = record,
                isStoppedFermentation = true
            )

            /**
             * Without a final gravity the threshold is Long.MAX_VALUE, so the project
             * is not completed.
             */
            if (it.createdAt >= (recordingData.finalGravity?.createdAt ?: Long.MAX_VALUE)) {
                // Example: a record at 1000 with a final gravity at 900 completes the project, but
                // a record at 800 does not.
                projectRepository.completeProject(
                    project = project,
                    closingSample = null,
                    isStoppedFermentation = true
                )
            }

            onComplete?.invoke()
        }
    }
