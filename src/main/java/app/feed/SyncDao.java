/*
 * Adds no members; it only inherits the ApiSyncable contract.
 */
package app.feed;

import sync.ApiSyncable;

public interface SyncDao extends ApiSyncable {
}
