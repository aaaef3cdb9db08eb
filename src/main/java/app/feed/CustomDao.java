package app.feed;

import androidx.lifecycle.LiveData;

import app.ui.C_2;

import java.util.List;

import app.data.model.RecordingValueType;
import app.data.model.SyncableRecord;
import entity.AbvRecordEntity;
import ka.c_2;
import remote.RemoteModel;
import sync.ApiSyncable;

/**
 * Has the same write set as RecipeDao. Each write has a list overload and a single-record
 * overload, and the sync variants take SyncableRecord.
 */
public interface CustomDao extends ApiSyncable {
    Object delete(List list, c_2 continuation);

    Object delete(AbvRecordEntity abvRecordEntity, c_2 continuation);

    /**
     * Completes with C_2 rather than with a count of removed rows.
     */
    Object deleteAllCustom(c_2<? super C_2> continuation);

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

    LiveData getAllLive();

    /**
     * The list element type is RecordingValueType.
     */
    Object getSyncable(c_2<? super List<RecordingValueType>> continuation);

    Object insert(List list, c_2 continuation);

    Object insert(AbvRecordEntity abvRecordEntity, c_2 continuation);

    Object insertAndSync(List list, boolean force, c_2 continuation);

    Object insertAndSync(SyncableRecord syncableRecord, boolean force, c_2 continuation);

    @Override // ApiSyncable
    Object makeSyncRequest_gIAlu_s(List list, c_2 continuation);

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
