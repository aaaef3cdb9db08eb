/*
 * Marks each project datum whose id matches an uploaded measurement as synced, then writes the
 * whole list back through updateAndSync with false.
 */
package app.data.repository

import app.data.model.ProjectData
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.Measurement

suspend fun markSynced(syncables: List<ProjectData>, measurements: List<Measurement>, coordinator: SyncService) {
    syncables.forEach {
        // Unmatched items keep their previous state but are still written back below.
        val uploaded = measurements.any { measurement -> measurement.id == it.id }

        if (uploaded) {
            it.syncState = SyncState.synced
        }
    }
    coordinator.database.updateAndSync(syncables, false)
}
