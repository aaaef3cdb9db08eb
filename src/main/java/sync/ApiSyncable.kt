package sync

/**
 * Marks a repository whose records sync with the REST backend; SyncableRepository gives its
 * members.
 */
interface ApiSyncable
