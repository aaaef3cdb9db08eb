package app.feed;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.UUID;

import app.data.model.RecordingAdditionalValue;
import entity.AbvRecordEntity;
import ka.c_2;

/**
 * Does not extend ApiSyncable, so it has no AndSync, Offline or Relationships variants.
 */
public interface RecordingItemDao {
    Object delete(List list, c_2 continuation);

    Object delete(AbvRecordEntity abvRecordEntity, c_2 continuation);

    Object getAll(c_2<? super List<RecordingAdditionalValue>> continuation);

    /**
     * Returns only the values that match the given UUID.
     */
    Object getAllByRecordingId(UUID uuid, c_2<? super List<RecordingAdditionalValue>> continuation);

    LiveData getAllLive();

    Object insert(List list, c_2 continuation);

    Object insert(AbvRecordEntity abvRecordEntity, c_2 continuation);

    Object update(List list, c_2 continuation);

    Object update(AbvRecordEntity abvRecordEntity, c_2 continuation);

    Object upsert(List list, c_2 continuation);

    Object upsert(AbvRecordEntity abvRecordEntity, c_2 continuation);
}
