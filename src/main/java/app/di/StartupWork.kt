package app.di

import app.data.repository2.MeasuredRecordingMigration
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.data.model.local.RecordingLabel

/**
 * The application's start-up work, run once BaseApplication has injected its fields: the wine
 * styles from the assets, the default recording labels and custom values, the unit of older
 * manual values, the instrument of older measured values, then a sync (which needs a signed-in user).
 */
internal suspend fun MasterApp.runStartupWork() {
    seedWineStylesCoroutine()
    ensureDefaultRecordingLabels(this, RecordingLabel.DefaultType.entries)
    recordingLabelSyncCoroutine(this, RecordingCustomValueDefaultType.entries)
    setWineSpecificGravity(this)
    MeasuredRecordingMigration(projectDataRepository).migrate(scope)
    runSyncCoroutine(this)
}
