package app.characteristic

import analytics.SettingsRepository
import com.jalrezo.masterapp.data.db.dao.FeedDaoImpl

/**
 * The news feed kept in the local database: the feed queries read through [dao]; [settingsRepository]
 * holds the feed settings.
 */
class CharacteristicUseCase(
    val dao: FeedDaoImpl,
    val settingsRepository: SettingsRepository,
)
