package app.remote

/** The sync marker under the name the ABV recording repository uses. */
typealias RemoteSyncable = sync.ApiSyncable
