/*
 * Declares the suspending data-access contract for recording labels on ApiSyncable, matching
 * CustomDao's set of write, sync and read methods. Continuation-taking methods return Object in
 * Kotlin coroutine style; LiveData methods return observable results directly. Writes pair a List
 * overload with a single-record one, and only the AndSync variants take a force flag.
 */
package app.feed;

import androidx.lifecycle.LiveData;

import com.jalrezo.masterapp.data.model.local.RecordingLabel;

import kotlin.Unit;

import java.util.List;

import app.data.model.SyncableRecord;
import entity.AbvRecordEntity;
import kotlin.coroutines.Continuation;
import app.data.remote.RemoteModel;
import sync.ApiSyncable;

public interface RecordingLabelDao extends ApiSyncable {
    Object delete(List list, Continuation continuation);

    Object delete(AbvRecordEntity abvRecordEntity, Continuation continuation);

    /**
     * Completes with Unit rather than with a count of removed rows.
     */
    Object deleteAllCustom(Continuation<? super Unit> continuation);

    Object deleteAndSync(List list, boolean force, Continuation continuation);

    Object deleteAndSync(SyncableRecord syncableRecord, boolean force, Continuation continuation);

    Object deleteOffline(List list, Continuation continuation);

    Object deleteOffline(SyncableRecord syncableRecord, Continuation continuation);

    Object deleteRelationships(List list, Continuation continuation);

    Object deleteRelationships(SyncableRecord syncableRecord, Continuation continuation);

    Object fromApiModel(RemoteModel remoteModel, SyncableRecord syncableRecord, Continuation continuation);

    Object get(Object obj, Continuation continuation);

    Object getAll(Continuation continuation);

    LiveData getAllLive();

    /**
     * The only label read that takes a filter argument, a RecordingLabel.DefaultType; it returns
     * LiveData.
     */
    LiveData getByDefaultTypeLive(RecordingLabel.DefaultType defaultType);

    /**
     * Completes with a List of RecordingLabel.
     */
    Object getSyncable(Continuation<? super List<RecordingLabel>> continuation);

    Object insert(List list, Continuation continuation);

    Object insert(AbvRecordEntity abvRecordEntity, Continuation continuation);

    Object insertAndSync(List list, boolean force, Continuation continuation);

    Object insertAndSync(SyncableRecord syncableRecord, boolean force, Continuation continuation);

    Object makeSyncRequest_gIAlu_s(List list, Continuation continuation);

    Object toApiModel(SyncableRecord syncableRecord, Continuation continuation);

    Object update(List list, Continuation continuation);

    Object update(AbvRecordEntity abvRecordEntity, Continuation continuation);

    Object updateAndSync(List list, boolean force, Continuation continuation);

    Object updateAndSync(SyncableRecord syncableRecord, boolean force, Continuation continuation);

    Object upsert(List list, Continuation continuation);

    Object upsert(AbvRecordEntity abvRecordEntity, Continuation continuation);

    Object upsertAndSync(List list, boolean force, Continuation continuation);

    Object upsertAndSync(SyncableRecord syncableRecord, boolean force, Continuation continuation);
}
