/*
 * Bundles one ProjectData with its optional Project and RecordingLabel plus its additional values
 * into a single value.
 */
package com.jalrezo.masterapp.data.model.local

import app.data.model.RecordingAdditionalValueWithType
import app.data.model.Project
import app.data.model.ProjectData

data class ProjectDataWithProject(
    val projectData: ProjectData,
    val project: Project?,
    val recordingLabel: RecordingLabel?,
    val additionalValues: ArrayList<RecordingAdditionalValueWithType>,
)
