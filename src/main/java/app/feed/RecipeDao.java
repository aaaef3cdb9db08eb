package app.feed;

import androidx.lifecycle.LiveData;

import com.jalrezo.masterapp.enums.SortOption;

import java.util.List;
import java.util.UUID;

import app.data.model.RecipeEntity;
import app.data.model.SyncableRecord;
import entity.AbvRecordEntity;
import ka.c_2;
import remote.RemoteModel;
import sync.ApiSyncable;

/**
 * Each write has a list overload and a single-record overload. The plain writes take
 * AbvRecordEntity. The AndSync, Offline and Relationships variants take SyncableRecord.
 */
public interface RecipeDao extends ApiSyncable {
    Object delete(List list, c_2 continuation);

    Object delete(AbvRecordEntity abvRecordEntity, c_2 continuation);

    /**
     * Every AndSync variant takes a force flag. The plain writes do not.
     */
    Object deleteAndSync(List list, boolean force, c_2 continuation);

    Object deleteAndSync(SyncableRecord syncableRecord, boolean force, c_2 continuation);

    Object deleteOffline(List list, c_2 continuation);

    Object deleteOffline(SyncableRecord syncableRecord, c_2 continuation);

    Object deleteRelationships(List list, c_2 continuation);

    Object deleteRelationships(SyncableRecord syncableRecord, c_2 continuation);

    @Override // ApiSyncable
    Object fromApiModel(RemoteModel remoteModel, SyncableRecord syncableRecord, c_2 continuation);

    /**
     * The key is typed as Object, so the compiler does not check the key type.
     */
    Object get(Object obj, c_2 continuation);

    Object getAll(c_2 continuation);

    /**
     * The order follows sortOption. The LiveData getters return without a continuation, unlike the
     * other members.
     */
    LiveData getAllLiveWithData(SortOption sortOption);

    /**
     * Returns the same element type as loadRecipes.
     */
    Object getAllSyncable(c_2<? super List<RecipeEntity>> continuation);

    LiveData getLive(UUID uuid);

    LiveData getLiveWithStyle(UUID uuid);

    Object insert(List list, c_2 continuation);

    Object insert(AbvRecordEntity abvRecordEntity, c_2 continuation);

    Object insertAndSync(List list, boolean force, c_2 continuation);

    Object insertAndSync(SyncableRecord syncableRecord, boolean force, c_2 continuation);

    Object loadRecipes(c_2<? super List<RecipeEntity>> continuation);

    @Override // ApiSyncable
    Object makeSyncRequest_gIAlu_s(List list, c_2 continuation);

    /**
     * The count is a Long.
     */
    Object numberOfRecipes(c_2<? super Long> continuation);

    @Override // ApiSyncable
    Object toApiModel(SyncableRecord syncableRecord, c_2 continuation);

    Object update(List list, c_2 continuation);

    Object update(AbvRecordEntity abvRecordEntity, c_2 continuation);

    Object updateAndSync(List list, boolean force, c_2 continuation);

    Object updateAndSync(SyncableRecord syncableRecord, boolean force, c_2 continuation);

    Object upsert(List list, c_2 continuation);

    Object upsert(AbvRecordEntity abvRecordEntity, c_2 continuation);

    Object upsertAndSync(List list, boolean force, c_2 continuation);

    Object upsertAndSync(SyncableRecord syncableRecord, boolean force, c_2 continuation);
}
