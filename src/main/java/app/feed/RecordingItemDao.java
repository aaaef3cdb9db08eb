/*
 * Declares plain data-access operations for RecordingAdditionalValue rows without extending
 * ApiSyncable, so it has no AndSync, Offline, Relationships or API-model methods. Writes pair a
 * List overload with an AbvRecordEntity overload, and the suspending reads complete with a List of
 * RecordingAdditionalValue.
 */
package app.feed;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.UUID;

import app.data.model.RecordingAdditionalValue;
import entity.AbvRecordEntity;
import kotlin.coroutines.Continuation;

public interface RecordingItemDao {
    Object delete(List list, Continuation continuation);

    Object delete(AbvRecordEntity abvRecordEntity, Continuation continuation);

    Object getAll(Continuation<? super List<RecordingAdditionalValue>> continuation);

    /**
     * Takes a UUID and completes with the same list type as getAll.
     */
    Object getAllByRecordingId(UUID uuid, Continuation<? super List<RecordingAdditionalValue>> continuation);

    LiveData getAllLive();

    Object insert(List list, Continuation continuation);

    Object insert(AbvRecordEntity abvRecordEntity, Continuation continuation);

    Object update(List list, Continuation continuation);

    Object update(AbvRecordEntity abvRecordEntity, Continuation continuation);

    Object upsert(List list, Continuation continuation);

    Object upsert(AbvRecordEntity abvRecordEntity, Continuation continuation);
}
