package app.data.repository2

import app.data.model.ABVRecording
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.ApiAbvRecording

/**
 * The backend's ABV recording written into the stored one, or into a new one when there is none
 * (the piece of app/feeddetail/AppUtils.kt that the repository needs).
 */
internal fun ApiAbvRecording.applyRecording(existing: ABVRecording?): ABVRecording {
    val abvRecording = existing
        ?: ABVRecording(
            id = id,
            projectId = projectId,
            abvCalculationMethod = abvCalculationMethod
        )
    abvRecording.density = density
    abvRecording.densitymeterTemperature = temperatureDensity
    abvRecording.refractiveIndex = refractiveIndex
    abvRecording.refractometerTemperature = temperatureRefractiveIndex
    abvRecording.createdAt = createdAt
    abvRecording.updatedAt = updatedAt
    abvRecording.deletedAt = deletedAt
    abvRecording.syncState = SyncState.synced
    return abvRecording
}
