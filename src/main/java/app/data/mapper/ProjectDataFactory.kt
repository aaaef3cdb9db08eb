package app.data.mapper

import app.data.model.ProjectData
import app.data.model2.InstrumentMeasurement
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.Measurement
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import java.util.UUID

/**
 * Builds the stored recordings: from the backend's measurement, and from a cloud hydrometer's
 * reading.
 */
object ProjectDataFactory {
    /**
     * The backend's measurement written into the stored recording (a new one when there is none),
     * marked synced.
     */
    fun fromMeasurement(item: Measurement, existing: ProjectData?): ProjectData {
        val projectData = existing ?: ProjectData(id = item.id, projectId = item.projectId)
        projectData.projectId = item.projectId
        projectData.temperature = item.temperature
        projectData.measuredValue = item.value
        projectData.manualValue = item.manualValue
        projectData.manualUnit = item.manualUnit
        projectData.deviceType = item.deviceType
        projectData.wortAlcoholCorrected = item.wortAlcoholCorrected
        projectData.createdAt = item.createdAt
        projectData.updatedAt = item.updatedAt
        projectData.deletedAt = item.deletedAt
        projectData.notes = item.description
        projectData.label = item.label
        projectData.syncState = SyncState.synced
        return projectData
    }

    /**
     * A recording of a cloud hydrometer's reading: its specific gravity, stored as a value in that
     * unit so that it converts to the project's unit, and its temperature at its time.
     */
    fun create(measurement: InstrumentMeasurement, projectId: UUID, deviceType: DeviceType, id: UUID): ProjectData =
        ProjectData(
            id = id,
            projectId = projectId,
            temperature = measurement.temperatureCelsius,
            manualValue = measurement.specificGravity,
            manualUnit = UnitEnum.specificGravityBeerCoefficient.name,
            deviceType = deviceType.type,
            createdAt = measurement.measuredAt,
        )
}
