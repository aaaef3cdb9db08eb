package com.jalrezo.masterapp.data.db.dao;

import androidx.lifecycle.LiveData;
import app.data.model.ProjectData;
import java.util.List;
import java.util.UUID;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The measurements (`projectData`) DAO: the writes and the queries the measurement repository
 * uses.
 */
public interface StyleDao {
    Object insert(Object entity, Continuation<? super Unit> continuation);

    Object insert(List entities, Continuation<? super Unit> continuation);

    Object update(Object entity, Continuation<? super Unit> continuation);

    Object update(List entities, Continuation<? super Unit> continuation);

    Object upsert(Object entity, Continuation<? super Unit> continuation);

    Object upsert(List entities, Continuation<? super Unit> continuation);

    Object delete(Object entity, Continuation<? super Unit> continuation);

    Object delete(List entities, Continuation<? super Unit> continuation);

    Object get(UUID id, Continuation<? super ProjectData> continuation);

    Object getAllForProject(UUID projectId, Continuation<? super List<ProjectData>> continuation);

    Object getByDeviceTypeAndCreatedAt(int deviceType, UUID projectId, long createdAt, Continuation<? super ProjectData> continuation);

    LiveData<List<ProjectData>> observeByProject(UUID projectId);

    Object queryRecordingsByProjectAndDeviceType(UUID projectId, int deviceType, Continuation<? super List<ProjectData>> continuation);

    Object deleteAllByTypeAndUuid(int deviceType, UUID projectId, Continuation<? super Unit> continuation);

    Object deleteExcept(List<UUID> ids, int deviceType, UUID projectId, Continuation<? super Unit> continuation);
}
