/*
 * Declares the suspending data-access contract for recipes on top of ApiSyncable, with the same
 * List and single-record overload pairs as the other syncable DAOs here. Continuation-taking
 * methods return Object in the Kotlin coroutine style, while the LiveData methods return
 * observable results without suspending. Beyond the shared write set it adds sorted, per-UUID and
 * counting reads.
 */
package app.feed;

import androidx.lifecycle.LiveData;

import com.jalrezo.masterapp.enums.SortOption;

import java.util.List;
import java.util.UUID;

import app.data.model.RecipeEntity;
import app.data.model.SyncableRecord;
import entity.AbvRecordEntity;
import kotlin.coroutines.Continuation;
import app.data.remote.RemoteModel;
import sync.ApiSyncable;

public interface RecipeDao extends ApiSyncable {
    Object delete(List list, Continuation continuation);

    Object delete(AbvRecordEntity abvRecordEntity, Continuation continuation);

    /**
     * Only the AndSync variants take the boolean force flag.
     */
    Object deleteAndSync(List list, boolean force, Continuation continuation);

    Object deleteAndSync(SyncableRecord syncableRecord, boolean force, Continuation continuation);

    Object deleteOffline(List list, Continuation continuation);

    Object deleteOffline(SyncableRecord syncableRecord, Continuation continuation);

    Object deleteRelationships(List list, Continuation continuation);

    Object deleteRelationships(SyncableRecord syncableRecord, Continuation continuation);

    @Override // ApiSyncable
    Object fromApiModel(RemoteModel remoteModel, SyncableRecord syncableRecord, Continuation continuation);

    Object get(Object obj, Continuation continuation);

    Object getAll(Continuation continuation);

    /**
     * Takes the sort order as a SortOption argument rather than exposing one fixed ordering.
     */
    LiveData getAllLiveWithData(SortOption sortOption);

    /**
     * Completes with a List of RecipeEntity, the same result type as loadRecipes below.
     */
    Object getAllSyncable(Continuation<? super List<RecipeEntity>> continuation);

    /**
     * getLive and getLiveWithStyle both take a UUID and return LiveData without a Continuation.
     */
    LiveData getLive(UUID uuid);

    LiveData getLiveWithStyle(UUID uuid);

    Object insert(List list, Continuation continuation);

    Object insert(AbvRecordEntity abvRecordEntity, Continuation continuation);

    Object insertAndSync(List list, boolean force, Continuation continuation);

    Object insertAndSync(SyncableRecord syncableRecord, boolean force, Continuation continuation);

    Object loadRecipes(Continuation<? super List<RecipeEntity>> continuation);

    @Override // ApiSyncable
    Object makeSyncRequest_gIAlu_s(List list, Continuation continuation);

    /**
     * Completes with a Long, boxed because Continuation needs an object type.
     */
    Object numberOfRecipes(Continuation<? super Long> continuation);

    @Override // ApiSyncable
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
