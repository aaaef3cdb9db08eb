/*
 * Lists the sync states a record can take; the companion constants give the deleted and synced
 * names wrapped in single quotes.
 */
package com.jalrezo.masterapp.data.model.local

import androidx.annotation.Keep

@Keep
enum class SyncState {
    created, modified, synced, archived, recovered, deleted;

    companion object {
        const val deletedValue = "'deleted'"
        const val syncedValue = "'synced'"
    }
}
