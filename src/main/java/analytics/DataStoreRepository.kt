package analytics

/** The settings store is built and injected under this name. */
typealias DataStoreRepository = SettingsRepository
