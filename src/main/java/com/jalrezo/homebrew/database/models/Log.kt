package com.jalrezo.homebrew.database.models

/**
 * A row of the logEvent table under the name its callers use.
 */
typealias Log = DBLogEvent
