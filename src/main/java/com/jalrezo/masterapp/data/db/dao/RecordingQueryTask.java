/*
 * Runs one prepared Room statement against the DAO's database and turns the rows into ProjectData
 * objects, ProjectDataWithProject bundles or a Long count, depending on the kind number given at
 * construction. call picks one private reader per kind, and several kinds share a reader. The list
 * and single-row readers walk the cursor once with no transaction. The grouped readers open a
 * transaction and first collect the related keys into maps. They then hand those maps to the DAO's
 * three bulk loaders, rewind the cursor, and build one bundle per row from the filled maps. Most
 * readers release the statement when they finish, but kinds 5 and 7 leave it held until finalize
 * runs.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.collection.ArrayMap;
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject;
import com.jalrezo.masterapp.data.model.local.RecordingLabel;
import com.jalrezo.masterapp.data.model.local.SyncState;
import app.converters.UuidConverter;
import app.data.model.Project;
import app.data.model.ProjectData;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * The result type of call depends on queryKind, so a caller casts the returned Object to the type
 * of the kind it asked for. Kinds 0 to 7 and 10 return a List. Kind 8 returns a Long. Kinds 9 and
 * 11 return a ProjectData or null. Any other value returns a ProjectDataWithProject or null.
 */
public final class RecordingQueryTask
        implements Callable<Object> {

    /**
     * Selects which reader call runs. Values 0 to 11 have their own cases, and every other value,
     * including negative ones, falls to the single-row grouped reader. finalize reads it too, to
     * decide whether the statement still needs releasing.
     */
    public final int queryKind;

    /**
     * The statement that call runs. Nothing in this class binds arguments, so any SQL arguments
     * must already be bound when call starts. Every reader except those for kinds 5 and 7 releases
     * it in a finally block, which returns it to Room's statement pool. After such a call the task
     * does not run it again.
     */
    public final RoomSQLiteQuery roomQuery;

    /**
     * Supplies the database handle and the three bulk loaders used by the grouped readers. The
     * sync-state converter is reached through the class as a static method.
     */
    public final ProjectDaoImpl dao;

    /**
     * Only stores the three values; no query runs until call.
     */
    public RecordingQueryTask(ProjectDaoImpl dao, RoomSQLiteQuery roomQuery, int queryKind) {
        this.queryKind = queryKind;
        this.dao = dao;
        this.roomQuery = roomQuery;
    }

    /**
     * Each case returns directly, so there is no fall-through. Kinds 0, 1, 2, 3, 4 and 10 all
     * reach list readers with the same body, and kinds 9 and 11 reach single-row readers with the
     * same body. Kinds 5, 6 and 7 reach three grouped list readers that differ only in whether
     * they release the statement. The unchecked suppression covers the raw ArrayList and ArrayMap
     * types used by the readers.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Object call() {
        switch (queryKind) {
            case 0:
                return queryRecordings();
            case 1:
                return queryRecordingsOnce();
            case 2:
                return queryRecordingsSnapshot();
            case 3:
                return queryRecordings();
            case 4:
                return queryRecordingsOnce();
            case 5:
                return queryRecordingGroups();
            case 6:
                return queryRecordingGroups2();
            case 7:
                return queryRecordingGroupsAlt();
            case 8:
                return queryCount();
            case 9:
                return queryRecording();
            case 10:
                return queryRecordingsSnapshot();
            case 11:
                return queryRecordingSnapshot();
            // Reached for 12 and above and for negative values. For example, queryKind 12 yields
            // at most one ProjectDataWithProject, never a list.
            default:
                return queryRecordingGroup();
        }
    }

    // syncState is String, convert directly
    private Object queryRecordings() {
        // Reached by kinds 0 and 3. It reads every row into a list of ProjectData with no
        // transaction, walking the cursor forward once. An empty result gives an empty list, never
        // null. A row whose id or projectId converts to null aborts the whole read with
        // IllegalStateException, and the finally block still closes the cursor and releases the
        // statement.
        RoomDatabase roomDatabase = dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.roomQuery;
        RoomSQLiteQuery statement = roomSQLiteQuery;
        boolean copy = false;
        // With copy false, Room is asked not to copy the cursor into memory, which is enough for
        // this single forward pass.
        Cursor query = androidx.room.util.DBUtil.query(roomDatabase, statement, copy);
        try {
            // Columns are found by name, so the statement may return them in any order. Each index
            // is looked up once before the loop instead of once per row.
            int idIndex = CursorUtil.getColumnIndex(query, "id");
            int projectIdIndex = CursorUtil.getColumnIndex(query, "projectId");
            int temperatureIndex = CursorUtil.getColumnIndex(query, "temperature");
            int measuredValueIndex = CursorUtil.getColumnIndex(query, "measuredValue");
            int manualValueIndex = CursorUtil.getColumnIndex(query, "manualValue");
            int manualUnitIndex = CursorUtil.getColumnIndex(query, "manualUnit");
            int deviceTypeIndex = CursorUtil.getColumnIndex(query, "deviceType");
            int wortAlcoholCorrectedIndex = CursorUtil.getColumnIndex(query, "wortAlcoholCorrected");
            int createdAtIndex = CursorUtil.getColumnIndex(query, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndex(query, "updatedAt");
            int deletedAtIndex = CursorUtil.getColumnIndex(query, "deletedAt");
            int archivedAtIndex = CursorUtil.getColumnIndex(query, "archivedAt");
            int notesIndex = CursorUtil.getColumnIndex(query, "notes");
            int labelIndex = CursorUtil.getColumnIndex(query, "label");
            int syncStateIndex = CursorUtil.getColumnIndex(query, "syncState");
            // The list is pre-sized to the row count, so 40 rows give capacity 40 and adding never
            // makes it grow.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // nullableString exists only to pass a null into the converter when a UUID column
                // is SQL NULL.
                String nullableString = null;
                UUID id;

                // The id column is converted from its text form. A NULL column hands null to the
                // converter instead of reading the text.
                if (query.isNull(idIndex)) {
                    id = UuidConverter.stringToUuid(nullableString);
                } else {
                    id = UuidConverter.stringToUuid(query.getString(idIndex));
                }
                // The id is mandatory. If the converter yields null, the row throws before any
                // other column is read, and rows already collected are dropped with the list.
                if (id != null) {
                    UUID projectId;
                    if (query.isNull(projectIdIndex)) {
                        projectId = UuidConverter.stringToUuid(nullableString);
                    } else {
                        projectId = UuidConverter.stringToUuid(query.getString(projectIdIndex));
                    }
                    // projectId is mandatory in the same way as id. Both failures raise the same
                    // message, so the message alone does not tell which column was NULL.
                    if (projectId != null) {
                        // temperature, deviceType and createdAt are read as primitives with no
                        // isNull check. The other numeric columns go through isNull first.
                        double temperature = query.getDouble(temperatureIndex);
                        // The isNull check turns an SQL NULL into a Java null instead of a
                        // primitive default. For example, a NULL measuredValue gives null, while
                        // 21.5 gives Double 21.5.
                        Double measuredValue = query.isNull(measuredValueIndex) ? null : query.getDouble(measuredValueIndex);
                        Double manualValue = query.isNull(manualValueIndex) ? null : query.getDouble(manualValueIndex);
                        String manualUnit = query.isNull(manualUnitIndex) ? null : query.getString(manualUnitIndex);
                        int deviceType = query.getInt(deviceTypeIndex);
                        // The flag is stored as an integer and any non-zero value counts as true.
                        // For example, 1 or 2 give true and 0 gives false.
                        boolean wortAlcoholCorrected = query.getInt(wortAlcoholCorrectedIndex) != 0;
                        long createdAt = query.getLong(createdAtIndex);
                        // The three optional timestamps keep null when the column is NULL, so a
                        // recording with no deletedAt keeps null rather than 0.
                        Long updatedAt = query.isNull(updatedAtIndex) ? null : query.getLong(updatedAtIndex);
                        Long deletedAt = query.isNull(deletedAtIndex) ? null : query.getLong(deletedAtIndex);
                        Long archivedAt = query.isNull(archivedAtIndex) ? null : query.getLong(archivedAtIndex);
                        String notes = query.isNull(notesIndex) ? null : query.getString(notesIndex);
                        String label = query.isNull(labelIndex) ? null : query.getString(labelIndex);
                        // Unlike the other text columns, syncState gets no isNull check before its
                        // value goes to the DAO's static converter.
                        SyncState syncState = ProjectDaoImpl.stringToSyncState(query.getString(syncStateIndex));

                        // The argument order has to match ProjectData's constructor. Swapping two
                        // arguments of the same type, such as measuredValue and manualValue (both
                        // Double), would still compile and would silently mix up the values.
                        ProjectData projectData = new ProjectData(id, projectId, temperature, measuredValue, manualValue, manualUnit, deviceType, wortAlcoholCorrected, createdAt, updatedAt, deletedAt, archivedAt, notes, label, syncState);
                        arrayList.add(projectData);
                    } else {
                        // Thrown when projectId converts to null; the loop stops here and no list
                        // is returned.
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                    }
                } else {
                    // Thrown when id converts to null, before projectId is even read.
                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                }
            }
            // Returned as a raw list of ProjectData; call passes it on unchanged.
            return arrayList;
        } finally {
            // The cursor is closed before the statement is released, and this block runs on both
            // the success path and the exception path.
            query.close();
            // This is the same object as statement. Re-reading the field does not pick up a
            // different query.
            RoomSQLiteQuery releasedQuery = this.roomQuery;
            releasedQuery.release();
        }
    }

    // syncState is String, convert directly
    private Object queryRecordingsOnce() {
        // Reached by kinds 1 and 4. The row mapping is the same as in queryRecordings, so a change
        // to the columns or to ProjectData's constructor has to be made in every list reader to
        // keep them in step.
        RoomDatabase roomDatabase = dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.roomQuery;
        RoomSQLiteQuery statement = roomSQLiteQuery;
        boolean copy = false;
        // As in queryRecordings, there is no transaction and no in-memory copy, because one
        // forward pass is enough.
        Cursor query = androidx.room.util.DBUtil.query(roomDatabase, statement, copy);
        try {
            int idIndex = CursorUtil.getColumnIndex(query, "id");
            int projectIdIndex = CursorUtil.getColumnIndex(query, "projectId");
            int temperatureIndex = CursorUtil.getColumnIndex(query, "temperature");
            int measuredValueIndex = CursorUtil.getColumnIndex(query, "measuredValue");
            int manualValueIndex = CursorUtil.getColumnIndex(query, "manualValue");
            int manualUnitIndex = CursorUtil.getColumnIndex(query, "manualUnit");
            int deviceTypeIndex = CursorUtil.getColumnIndex(query, "deviceType");
            int wortAlcoholCorrectedIndex = CursorUtil.getColumnIndex(query, "wortAlcoholCorrected");
            int createdAtIndex = CursorUtil.getColumnIndex(query, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndex(query, "updatedAt");
            int deletedAtIndex = CursorUtil.getColumnIndex(query, "deletedAt");
            int archivedAtIndex = CursorUtil.getColumnIndex(query, "archivedAt");
            int notesIndex = CursorUtil.getColumnIndex(query, "notes");
            int labelIndex = CursorUtil.getColumnIndex(query, "label");
            int syncStateIndex = CursorUtil.getColumnIndex(query, "syncState");
            // Pre-sized from getCount; an empty result leaves an empty list, which is returned as
            // is.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String nullableString = null;
                UUID id;

                if (query.isNull(idIndex)) {
                    id = UuidConverter.stringToUuid(nullableString);
                } else {
                    id = UuidConverter.stringToUuid(query.getString(idIndex));
                }
                // A null id stops the read with the exception in the outer else branch.
                if (id != null) {
                    UUID projectId;
                    if (query.isNull(projectIdIndex)) {
                        projectId = UuidConverter.stringToUuid(nullableString);
                    } else {
                        projectId = UuidConverter.stringToUuid(query.getString(projectIdIndex));
                    }
                    // A null projectId stops the read with the exception in the inner else branch.
                    if (projectId != null) {
                        double temperature = query.getDouble(temperatureIndex);
                        Double measuredValue = query.isNull(measuredValueIndex) ? null : query.getDouble(measuredValueIndex);
                        Double manualValue = query.isNull(manualValueIndex) ? null : query.getDouble(manualValueIndex);
                        String manualUnit = query.isNull(manualUnitIndex) ? null : query.getString(manualUnitIndex);
                        int deviceType = query.getInt(deviceTypeIndex);
                        // A stored value of 1 gives true and 0 gives false, matching the other
                        // readers.
                        boolean wortAlcoholCorrected = query.getInt(wortAlcoholCorrectedIndex) != 0;
                        long createdAt = query.getLong(createdAtIndex);
                        Long updatedAt = query.isNull(updatedAtIndex) ? null : query.getLong(updatedAtIndex);
                        Long deletedAt = query.isNull(deletedAtIndex) ? null : query.getLong(deletedAtIndex);
                        Long archivedAt = query.isNull(archivedAtIndex) ? null : query.getLong(archivedAtIndex);
                        String notes = query.isNull(notesIndex) ? null : query.getString(notesIndex);
                        String label = query.isNull(labelIndex) ? null : query.getString(labelIndex);
                        SyncState syncState = ProjectDaoImpl.stringToSyncState(query.getString(syncStateIndex));

                        // Each row that passes both UUID checks adds exactly one ProjectData, so
                        // the list length equals the row count when no exception occurs.
                        ProjectData projectData = new ProjectData(id, projectId, temperature, measuredValue, manualValue, manualUnit, deviceType, wortAlcoholCorrected, createdAt, updatedAt, deletedAt, archivedAt, notes, label, syncState);
                        arrayList.add(projectData);
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                    }
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                }
            }
            return arrayList;
        } finally {
            // The cursor is closed and the statement released on every exit path, so this task's
            // statement cannot be run again afterwards.
            query.close();
            RoomSQLiteQuery releasedQuery = this.roomQuery;
            releasedQuery.release();
        }
    }

    /**
     * Reached by kind 5. It builds a list of ProjectDataWithProject in two passes inside one
     * transaction. The first pass gathers project ids, non-null labels and recording ids into
     * maps. The DAO's three loaders then receive those maps, and the second pass builds each
     * recording and looks up its project, label and additional values in them. This reader does
     * not release the statement; finalize does that for kind 5.
     */
    private Object queryRecordingGroups() {
        ProjectDaoImpl projectDao = this.dao;
        RoomSQLiteQuery _statement = this.roomQuery;
        RoomDatabase __db = projectDao.database;
        // The transaction keeps the main query and the three loader queries on one consistent
        // state of the database. endTransaction in the outer finally always runs, and the
        // transaction is marked successful only after the whole list is built.
        __db.beginTransaction();
        try {
            // Passing true lets Room copy the result into an in-memory cursor before it is read;
            // the rows are walked twice below.
            Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, true);
            try {
                int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                int _cursorIndexOfProjectId = CursorUtil.getColumnIndex(_cursor, "projectId");
                int _cursorIndexOfTemperature = CursorUtil.getColumnIndex(_cursor, "temperature");
                int _cursorIndexOfMeasuredValue = CursorUtil.getColumnIndex(_cursor, "measuredValue");
                int _cursorIndexOfManualValue = CursorUtil.getColumnIndex(_cursor, "manualValue");
                int _cursorIndexOfManualUnit = CursorUtil.getColumnIndex(_cursor, "manualUnit");
                int _cursorIndexOfDeviceType = CursorUtil.getColumnIndex(_cursor, "deviceType");
                int _cursorIndexOfWortAlcoholCorrected = CursorUtil.getColumnIndex(_cursor, "wortAlcoholCorrected");
                int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
                int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
                int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndex(_cursor, "deletedAt");
                int _cursorIndexOfArchivedAt = CursorUtil.getColumnIndex(_cursor, "archivedAt");
                int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_cursor, "notes");
                int _cursorIndexOfLabel = CursorUtil.getColumnIndex(_cursor, "label");
                int _cursorIndexOfSyncState = CursorUtil.getColumnIndex(_cursor, "syncState");
                // Each map is keyed by the column text. Project and label entries start with null
                // values, and additional-value entries start with an empty list, for the loaders
                // to fill.
                ArrayMap _collectionProject = new ArrayMap(0);
                ArrayMap _collectionLabel = new ArrayMap(0);
                ArrayMap _collectionRecordingAdditionalValue = new ArrayMap(0);
                // Collect the keys of the related rows, then load them in bulk
                while (_cursor.moveToNext()) {
                    // Duplicate keys collapse into one entry. For example, four recordings in two
                    // projects with labels "a", "a", NULL and "b" leave 2 project keys and 2 label
                    // keys, and the NULL label is never added.
                    String projectIdKey = _cursor.getString(_cursorIndexOfProjectId);
                    _collectionProject.put(projectIdKey, null);
                    String labelKey = _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel);
                    if (labelKey != null) {
                        _collectionLabel.put(labelKey, null);
                    }
                    String recordingIdKey = _cursor.getString(_cursorIndexOfId);
                    // The containsKey check keeps the list already created for a repeated id,
                    // instead of replacing it with a new empty one.
                    if (!_collectionRecordingAdditionalValue.containsKey(recordingIdKey)) {
                        _collectionRecordingAdditionalValue.put(recordingIdKey, new ArrayList());
                    }
                }
                // Rewinds to before the first row, so the next moveToNext lands on row 0 again.
                // Without it the cursor would stay past the last row, and the second loop would
                // leave the result empty.
                _cursor.moveToPosition(-1);
                // The loaders run after every key is known and before any bundle is built, so each
                // gets the full key set for this result, inside the same transaction. For an empty
                // result all three maps are empty.
                projectDao.loadProjects(_collectionProject);
                projectDao.loadRecordingLabels(_collectionLabel);
                projectDao.loadRecordingAdditionalValues(_collectionRecordingAdditionalValue);
                // Sized to the row count, because each row produces exactly one bundle.
                ArrayList _result = new ArrayList(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    // Here the isNull check and the conversion form one expression. A null result
                    // still aborts the whole read.
                    UUID _tmpId = UuidConverter.stringToUuid(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                    if (_tmpId != null) {
                        // The projectId is converted the same way. A null here throws from the
                        // inner else branch.
                        UUID _tmpProjectId = UuidConverter.stringToUuid(_cursor.isNull(_cursorIndexOfProjectId) ? null : _cursor.getString(_cursorIndexOfProjectId));
                        if (_tmpProjectId != null) {
                            double _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature);
                            Double _tmpMeasuredValue = _cursor.isNull(_cursorIndexOfMeasuredValue) ? null : _cursor.getDouble(_cursorIndexOfMeasuredValue);
                            Double _tmpManualValue = _cursor.isNull(_cursorIndexOfManualValue) ? null : _cursor.getDouble(_cursorIndexOfManualValue);
                            String _tmpManualUnit = _cursor.isNull(_cursorIndexOfManualUnit) ? null : _cursor.getString(_cursorIndexOfManualUnit);
                            int _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
                            boolean _tmpWortAlcoholCorrected = _cursor.getInt(_cursorIndexOfWortAlcoholCorrected) != 0;
                            long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                            Long _tmpUpdatedAt = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt);
                            Long _tmpDeletedAt = _cursor.isNull(_cursorIndexOfDeletedAt) ? null : _cursor.getLong(_cursorIndexOfDeletedAt);
                            Long _tmpArchivedAt = _cursor.isNull(_cursorIndexOfArchivedAt) ? null : _cursor.getLong(_cursorIndexOfArchivedAt);
                            String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
                            String _tmpLabel = _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel);
                            SyncState _tmpSyncState = ProjectDaoImpl.stringToSyncState(_cursor.getString(_cursorIndexOfSyncState));
                            // The recording is built from the same columns, in the same order, as
                            // in the plain list readers.
                            ProjectData _tmpRecording = new ProjectData(_tmpId, _tmpProjectId, _tmpTemperature, _tmpMeasuredValue, _tmpManualValue, _tmpManualUnit, _tmpDeviceType, _tmpWortAlcoholCorrected, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpArchivedAt, _tmpNotes, _tmpLabel, _tmpSyncState);
                            // The key is read again from the same column used as the map key in
                            // the first pass, so the lookup finds the entry made there. An entry
                            // the loader left unfilled still maps to null, and the bundle then
                            // carries a null project.
                            String projectIdKey = _cursor.getString(_cursorIndexOfProjectId);
                            Project _tmpProject = (Project) _collectionProject.get(projectIdKey);
                            RecordingLabel _tmpRecordingLabel = null;
                            // Only a non-null label is looked up, so a recording without a label
                            // gets a null RecordingLabel without touching the map.
                            String label = _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel);
                            if (label != null) {
                                _tmpRecordingLabel = (RecordingLabel) _collectionLabel.get(label);
                            }
                            String recordingIdKey = _cursor.getString(_cursorIndexOfId);
                            // Gets the list created for this id in the first pass, either filled
                            // by the loader or still empty.
                            ArrayList _tmpAdditionalValues = (ArrayList) _collectionRecordingAdditionalValue.get(recordingIdKey);
                            _result.add(new ProjectDataWithProject(_tmpRecording, _tmpProject, _tmpRecordingLabel, _tmpAdditionalValues));
                            continue;
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                    }
                }
                // Reached only when every row mapped. An exception skips this line, so
                // endTransaction closes the transaction without marking it successful.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // Only the cursor is closed here; the statement stays acquired after call returns.
                _cursor.close();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Reached by kind 6. The two-pass mapping is the same as in queryRecordingGroups, except that
     * the inner finally also releases the statement after closing the cursor, while the
     * transaction is still open.
     */
    private Object queryRecordingGroups2() {
        RoomSQLiteQuery roomSQLiteQuery;

        ProjectDaoImpl projectDao = this.dao;
        roomSQLiteQuery = this.roomQuery;
        RoomDatabase __db = projectDao.database;
        // The transaction opens before the query runs and closes in the outer finally, around both
        // passes and the loader calls.
        __db.beginTransaction();
        try {
            Cursor _cursor = androidx.room.util.DBUtil.query(__db, roomSQLiteQuery, true);
            try {
                int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                int _cursorIndexOfProjectId = CursorUtil.getColumnIndex(_cursor, "projectId");
                int _cursorIndexOfTemperature = CursorUtil.getColumnIndex(_cursor, "temperature");
                int _cursorIndexOfMeasuredValue = CursorUtil.getColumnIndex(_cursor, "measuredValue");
                int _cursorIndexOfManualValue = CursorUtil.getColumnIndex(_cursor, "manualValue");
                int _cursorIndexOfManualUnit = CursorUtil.getColumnIndex(_cursor, "manualUnit");
                int _cursorIndexOfDeviceType = CursorUtil.getColumnIndex(_cursor, "deviceType");
                int _cursorIndexOfWortAlcoholCorrected = CursorUtil.getColumnIndex(_cursor, "wortAlcoholCorrected");
                int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
                int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
                int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndex(_cursor, "deletedAt");
                int _cursorIndexOfArchivedAt = CursorUtil.getColumnIndex(_cursor, "archivedAt");
                int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_cursor, "notes");
                int _cursorIndexOfLabel = CursorUtil.getColumnIndex(_cursor, "label");
                int _cursorIndexOfSyncState = CursorUtil.getColumnIndex(_cursor, "syncState");
                ArrayMap _collectionProject = new ArrayMap(0);
                ArrayMap _collectionLabel = new ArrayMap(0);
                ArrayMap _collectionRecordingAdditionalValue = new ArrayMap(0);
                // Collect the keys of the related rows, then load them in bulk
                while (_cursor.moveToNext()) {
                    String projectIdKey = _cursor.getString(_cursorIndexOfProjectId);
                    _collectionProject.put(projectIdKey, null);
                    String labelKey = _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel);
                    if (labelKey != null) {
                        _collectionLabel.put(labelKey, null);
                    }
                    String recordingIdKey = _cursor.getString(_cursorIndexOfId);
                    if (!_collectionRecordingAdditionalValue.containsKey(recordingIdKey)) {
                        _collectionRecordingAdditionalValue.put(recordingIdKey, new ArrayList());
                    }
                }
                // This rewind is required, as in queryRecordingGroups; the second loop depends on
                // starting before row 0.
                _cursor.moveToPosition(-1);
                // Projects, labels and additional values load in this order. Each load depends
                // only on its own map, built from the first pass.
                projectDao.loadProjects(_collectionProject);
                projectDao.loadRecordingLabels(_collectionLabel);
                projectDao.loadRecordingAdditionalValues(_collectionRecordingAdditionalValue);
                ArrayList _result = new ArrayList(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    UUID _tmpId = UuidConverter.stringToUuid(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                    if (_tmpId != null) {
                        UUID _tmpProjectId = UuidConverter.stringToUuid(_cursor.isNull(_cursorIndexOfProjectId) ? null : _cursor.getString(_cursorIndexOfProjectId));
                        if (_tmpProjectId != null) {
                            double _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature);
                            Double _tmpMeasuredValue = _cursor.isNull(_cursorIndexOfMeasuredValue) ? null : _cursor.getDouble(_cursorIndexOfMeasuredValue);
                            Double _tmpManualValue = _cursor.isNull(_cursorIndexOfManualValue) ? null : _cursor.getDouble(_cursorIndexOfManualValue);
                            String _tmpManualUnit = _cursor.isNull(_cursorIndexOfManualUnit) ? null : _cursor.getString(_cursorIndexOfManualUnit);
                            int _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
                            boolean _tmpWortAlcoholCorrected = _cursor.getInt(_cursorIndexOfWortAlcoholCorrected) != 0;
                            long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                            Long _tmpUpdatedAt = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt);
                            Long _tmpDeletedAt = _cursor.isNull(_cursorIndexOfDeletedAt) ? null : _cursor.getLong(_cursorIndexOfDeletedAt);
                            Long _tmpArchivedAt = _cursor.isNull(_cursorIndexOfArchivedAt) ? null : _cursor.getLong(_cursorIndexOfArchivedAt);
                            String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
                            String _tmpLabel = _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel);
                            SyncState _tmpSyncState = ProjectDaoImpl.stringToSyncState(_cursor.getString(_cursorIndexOfSyncState));
                            ProjectData _tmpRecording = new ProjectData(_tmpId, _tmpProjectId, _tmpTemperature, _tmpMeasuredValue, _tmpManualValue, _tmpManualUnit, _tmpDeviceType, _tmpWortAlcoholCorrected, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpArchivedAt, _tmpNotes, _tmpLabel, _tmpSyncState);
                            String projectIdKey = _cursor.getString(_cursorIndexOfProjectId);
                            // Gets a Project from the map that loadProjects received; an unfilled
                            // entry gives null.
                            Project _tmpProject = (Project) _collectionProject.get(projectIdKey);
                            RecordingLabel _tmpRecordingLabel = null;
                            String label = _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel);
                            if (label != null) {
                                _tmpRecordingLabel = (RecordingLabel) _collectionLabel.get(label);
                            }
                            String recordingIdKey = _cursor.getString(_cursorIndexOfId);
                            ArrayList _tmpAdditionalValues = (ArrayList) _collectionRecordingAdditionalValue.get(recordingIdKey);
                            // Each row that passes both UUID checks adds exactly one bundle, in
                            // cursor order.
                            _result.add(new ProjectDataWithProject(_tmpRecording, _tmpProject, _tmpRecordingLabel, _tmpAdditionalValues));
                            continue;
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                    }
                }
                // Marked successful only after the loop finishes without throwing.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                // Released after the cursor is closed and before endTransaction runs in the outer
                // finally.
                roomSQLiteQuery.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Reached by kind 7. Its body is the same as queryRecordingGroups, including leaving the
     * statement unreleased; finalize releases it for kind 7.
     */
    private Object queryRecordingGroupsAlt() {
        ProjectDaoImpl projectDao = this.dao;
        RoomSQLiteQuery _statement = this.roomQuery;
        RoomDatabase __db = projectDao.database;
        __db.beginTransaction();
        try {
            // Passing true again lets Room copy the cursor, because this reader walks it twice as
            // well.
            Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, true);
            try {
                int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                int _cursorIndexOfProjectId = CursorUtil.getColumnIndex(_cursor, "projectId");
                int _cursorIndexOfTemperature = CursorUtil.getColumnIndex(_cursor, "temperature");
                int _cursorIndexOfMeasuredValue = CursorUtil.getColumnIndex(_cursor, "measuredValue");
                int _cursorIndexOfManualValue = CursorUtil.getColumnIndex(_cursor, "manualValue");
                int _cursorIndexOfManualUnit = CursorUtil.getColumnIndex(_cursor, "manualUnit");
                int _cursorIndexOfDeviceType = CursorUtil.getColumnIndex(_cursor, "deviceType");
                int _cursorIndexOfWortAlcoholCorrected = CursorUtil.getColumnIndex(_cursor, "wortAlcoholCorrected");
                int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
                int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
                int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndex(_cursor, "deletedAt");
                int _cursorIndexOfArchivedAt = CursorUtil.getColumnIndex(_cursor, "archivedAt");
                int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_cursor, "notes");
                int _cursorIndexOfLabel = CursorUtil.getColumnIndex(_cursor, "label");
                int _cursorIndexOfSyncState = CursorUtil.getColumnIndex(_cursor, "syncState");
                ArrayMap _collectionProject = new ArrayMap(0);
                ArrayMap _collectionLabel = new ArrayMap(0);
                ArrayMap _collectionRecordingAdditionalValue = new ArrayMap(0);
                // Collect the keys of the related rows, then load them in bulk
                while (_cursor.moveToNext()) {
                    String projectIdKey = _cursor.getString(_cursorIndexOfProjectId);
                    _collectionProject.put(projectIdKey, null);
                    String labelKey = _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel);
                    if (labelKey != null) {
                        _collectionLabel.put(labelKey, null);
                    }
                    String recordingIdKey = _cursor.getString(_cursorIndexOfId);
                    if (!_collectionRecordingAdditionalValue.containsKey(recordingIdKey)) {
                        _collectionRecordingAdditionalValue.put(recordingIdKey, new ArrayList());
                    }
                }
                // Rewinds to before the first row for the second pass.
                _cursor.moveToPosition(-1);
                // The filled maps are read back below by key, so their keys must keep the exact
                // column text collected in the first pass.
                projectDao.loadProjects(_collectionProject);
                projectDao.loadRecordingLabels(_collectionLabel);
                projectDao.loadRecordingAdditionalValues(_collectionRecordingAdditionalValue);
                ArrayList _result = new ArrayList(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    UUID _tmpId = UuidConverter.stringToUuid(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                    if (_tmpId != null) {
                        UUID _tmpProjectId = UuidConverter.stringToUuid(_cursor.isNull(_cursorIndexOfProjectId) ? null : _cursor.getString(_cursorIndexOfProjectId));
                        if (_tmpProjectId != null) {
                            double _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature);
                            Double _tmpMeasuredValue = _cursor.isNull(_cursorIndexOfMeasuredValue) ? null : _cursor.getDouble(_cursorIndexOfMeasuredValue);
                            Double _tmpManualValue = _cursor.isNull(_cursorIndexOfManualValue) ? null : _cursor.getDouble(_cursorIndexOfManualValue);
                            String _tmpManualUnit = _cursor.isNull(_cursorIndexOfManualUnit) ? null : _cursor.getString(_cursorIndexOfManualUnit);
                            int _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
                            boolean _tmpWortAlcoholCorrected = _cursor.getInt(_cursorIndexOfWortAlcoholCorrected) != 0;
                            long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                            Long _tmpUpdatedAt = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt);
                            Long _tmpDeletedAt = _cursor.isNull(_cursorIndexOfDeletedAt) ? null : _cursor.getLong(_cursorIndexOfDeletedAt);
                            Long _tmpArchivedAt = _cursor.isNull(_cursorIndexOfArchivedAt) ? null : _cursor.getLong(_cursorIndexOfArchivedAt);
                            String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
                            String _tmpLabel = _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel);
                            SyncState _tmpSyncState = ProjectDaoImpl.stringToSyncState(_cursor.getString(_cursorIndexOfSyncState));
                            ProjectData _tmpRecording = new ProjectData(_tmpId, _tmpProjectId, _tmpTemperature, _tmpMeasuredValue, _tmpManualValue, _tmpManualUnit, _tmpDeviceType, _tmpWortAlcoholCorrected, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpArchivedAt, _tmpNotes, _tmpLabel, _tmpSyncState);
                            String projectIdKey = _cursor.getString(_cursorIndexOfProjectId);
                            Project _tmpProject = (Project) _collectionProject.get(projectIdKey);
                            RecordingLabel _tmpRecordingLabel = null;
                            String label = _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel);
                            if (label != null) {
                                _tmpRecordingLabel = (RecordingLabel) _collectionLabel.get(label);
                            }
                            String recordingIdKey = _cursor.getString(_cursorIndexOfId);
                            // Gets the list created for this id in the first pass; an id seen on
                            // several rows shares one list.
                            ArrayList _tmpAdditionalValues = (ArrayList) _collectionRecordingAdditionalValue.get(recordingIdKey);
                            _result.add(new ProjectDataWithProject(_tmpRecording, _tmpProject, _tmpRecordingLabel, _tmpAdditionalValues));
                            continue;
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                    }
                }
                // The transaction is committed as successful only after the whole result list is
                // built.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // As in queryRecordingGroups, only the cursor is closed and the statement remains
                // held for finalize.
                _cursor.close();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Reached by kind 8. It reads the first column of the first row as a long and ignores any
     * other columns and rows. An empty result gives 0 rather than null, so the caller always
     * receives a Long. For example, a single row holding 17 gives 17L.
     */
    private Object queryCount() {
        RoomDatabase roomDatabase = dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.roomQuery;
        Cursor query = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQuery, false);
        try {
            // Column 0 is used directly with no name lookup, so the count has to be the first
            // selected column.
            return query.moveToFirst() ? Long.valueOf(query.getLong(0)) : Long.valueOf(0L);
        } finally {
            query.close();
            // Runs after the cursor closes, whether a value was read or not.
            roomSQLiteQuery.release();
        }
    }

    /**
     * Reached for any queryKind outside 0 to 11. It collects keys and runs the loaders exactly as
     * the grouped list readers do, but maps only the first row. It returns one
     * ProjectDataWithProject, or null when the result has no rows. Relations are still loaded for
     * every row of the result, although only the first row's are used.
     */
    private Object queryRecordingGroup() {
        ProjectDaoImpl projectDao = this.dao;
        RoomSQLiteQuery _statement = this.roomQuery;
        RoomDatabase __db = projectDao.database;
        __db.beginTransaction();
        try {
            // The cursor may be copied into memory, as in the other grouped readers.
            Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, true);
            try {
                int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                int _cursorIndexOfProjectId = CursorUtil.getColumnIndex(_cursor, "projectId");
                int _cursorIndexOfTemperature = CursorUtil.getColumnIndex(_cursor, "temperature");
                int _cursorIndexOfMeasuredValue = CursorUtil.getColumnIndex(_cursor, "measuredValue");
                int _cursorIndexOfManualValue = CursorUtil.getColumnIndex(_cursor, "manualValue");
                int _cursorIndexOfManualUnit = CursorUtil.getColumnIndex(_cursor, "manualUnit");
                int _cursorIndexOfDeviceType = CursorUtil.getColumnIndex(_cursor, "deviceType");
                int _cursorIndexOfWortAlcoholCorrected = CursorUtil.getColumnIndex(_cursor, "wortAlcoholCorrected");
                int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
                int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
                int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndex(_cursor, "deletedAt");
                int _cursorIndexOfArchivedAt = CursorUtil.getColumnIndex(_cursor, "archivedAt");
                int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_cursor, "notes");
                int _cursorIndexOfLabel = CursorUtil.getColumnIndex(_cursor, "label");
                int _cursorIndexOfSyncState = CursorUtil.getColumnIndex(_cursor, "syncState");
                ArrayMap _collectionProject = new ArrayMap(0);
                ArrayMap _collectionLabel = new ArrayMap(0);
                ArrayMap _collectionRecordingAdditionalValue = new ArrayMap(0);
                // Collect the keys of the related rows, then load them in bulk
                while (_cursor.moveToNext()) {
                    String projectIdKey = _cursor.getString(_cursorIndexOfProjectId);
                    _collectionProject.put(projectIdKey, null);
                    String labelKey = _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel);
                    if (labelKey != null) {
                        _collectionLabel.put(labelKey, null);
                    }
                    String recordingIdKey = _cursor.getString(_cursorIndexOfId);
                    if (!_collectionRecordingAdditionalValue.containsKey(recordingIdKey)) {
                        _collectionRecordingAdditionalValue.put(recordingIdKey, new ArrayList());
                    }
                }
                // moveToFirst below repositions the cursor anyway, so this rewind has no effect on
                // which row is read.
                _cursor.moveToPosition(-1);
                projectDao.loadProjects(_collectionProject);
                projectDao.loadRecordingLabels(_collectionLabel);
                projectDao.loadRecordingAdditionalValues(_collectionRecordingAdditionalValue);
                ProjectDataWithProject _result;
                // Replaces the second loop: it moves to row 0 and returns false when there are no
                // rows, which leads to the null result.
                if (_cursor.moveToFirst()) {
                    UUID _tmpId = UuidConverter.stringToUuid(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                    // The null checks are written here as early throws instead of nested if
                    // blocks. The effect is the same: the read aborts and the transaction ends
                    // without being marked successful.
                    if (_tmpId == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                    }
                    UUID _tmpProjectId = UuidConverter.stringToUuid(_cursor.isNull(_cursorIndexOfProjectId) ? null : _cursor.getString(_cursorIndexOfProjectId));
                    if (_tmpProjectId == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                    }
                    double _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature);
                    Double _tmpMeasuredValue = _cursor.isNull(_cursorIndexOfMeasuredValue) ? null : _cursor.getDouble(_cursorIndexOfMeasuredValue);
                    Double _tmpManualValue = _cursor.isNull(_cursorIndexOfManualValue) ? null : _cursor.getDouble(_cursorIndexOfManualValue);
                    String _tmpManualUnit = _cursor.isNull(_cursorIndexOfManualUnit) ? null : _cursor.getString(_cursorIndexOfManualUnit);
                    int _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
                    boolean _tmpWortAlcoholCorrected = _cursor.getInt(_cursorIndexOfWortAlcoholCorrected) != 0;
                    long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                    Long _tmpUpdatedAt = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt);
                    Long _tmpDeletedAt = _cursor.isNull(_cursorIndexOfDeletedAt) ? null : _cursor.getLong(_cursorIndexOfDeletedAt);
                    Long _tmpArchivedAt = _cursor.isNull(_cursorIndexOfArchivedAt) ? null : _cursor.getLong(_cursorIndexOfArchivedAt);
                    String _tmpNotes = _cursor.isNull(_cursorIndexOfNotes) ? null : _cursor.getString(_cursorIndexOfNotes);
                    String _tmpLabel = _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel);
                    SyncState _tmpSyncState = ProjectDaoImpl.stringToSyncState(_cursor.getString(_cursorIndexOfSyncState));
                    ProjectData _tmpRecording = new ProjectData(_tmpId, _tmpProjectId, _tmpTemperature, _tmpMeasuredValue, _tmpManualValue, _tmpManualUnit, _tmpDeviceType, _tmpWortAlcoholCorrected, _tmpCreatedAt, _tmpUpdatedAt, _tmpDeletedAt, _tmpArchivedAt, _tmpNotes, _tmpLabel, _tmpSyncState);
                    String projectIdKey = _cursor.getString(_cursorIndexOfProjectId);
                    // Gets this row's project from the map filled by loadProjects; an unfilled key
                    // gives null.
                    Project _tmpProject = (Project) _collectionProject.get(projectIdKey);
                    RecordingLabel _tmpRecordingLabel = null;
                    String label = _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel);
                    if (label != null) {
                        _tmpRecordingLabel = (RecordingLabel) _collectionLabel.get(label);
                    }
                    String recordingIdKey = _cursor.getString(_cursorIndexOfId);
                    ArrayList _tmpAdditionalValues = (ArrayList) _collectionRecordingAdditionalValue.get(recordingIdKey);
                    // Only this first row becomes the result; the cursor is not advanced past it.
                    _result = new ProjectDataWithProject(_tmpRecording, _tmpProject, _tmpRecordingLabel, _tmpAdditionalValues);
                } else {
                    // With no rows the result is null, and the transaction is still marked
                    // successful below.
                    _result = null;
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                // The statement is released inside the inner finally, before the transaction ends
                // in the outer one.
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    // syncState is String, convert directly
    private Object queryRecordingsSnapshot() {
        // Reached by kinds 2 and 10. It uses the same single-pass list mapping as queryRecordings,
        // with no transaction and no in-memory copy.
        RoomDatabase roomDatabase = dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.roomQuery;
        RoomSQLiteQuery statement = roomSQLiteQuery;
        boolean copy = false;
        Cursor query = androidx.room.util.DBUtil.query(roomDatabase, statement, copy);
        try {
            int idIndex = CursorUtil.getColumnIndex(query, "id");
            int projectIdIndex = CursorUtil.getColumnIndex(query, "projectId");
            int temperatureIndex = CursorUtil.getColumnIndex(query, "temperature");
            int measuredValueIndex = CursorUtil.getColumnIndex(query, "measuredValue");
            int manualValueIndex = CursorUtil.getColumnIndex(query, "manualValue");
            int manualUnitIndex = CursorUtil.getColumnIndex(query, "manualUnit");
            int deviceTypeIndex = CursorUtil.getColumnIndex(query, "deviceType");
            int wortAlcoholCorrectedIndex = CursorUtil.getColumnIndex(query, "wortAlcoholCorrected");
            int createdAtIndex = CursorUtil.getColumnIndex(query, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndex(query, "updatedAt");
            int deletedAtIndex = CursorUtil.getColumnIndex(query, "deletedAt");
            int archivedAtIndex = CursorUtil.getColumnIndex(query, "archivedAt");
            int notesIndex = CursorUtil.getColumnIndex(query, "notes");
            int labelIndex = CursorUtil.getColumnIndex(query, "label");
            int syncStateIndex = CursorUtil.getColumnIndex(query, "syncState");
            // Pre-sized from the row count; an empty result returns this empty list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String nullableString = null;
                UUID id;

                if (query.isNull(idIndex)) {
                    id = UuidConverter.stringToUuid(nullableString);
                } else {
                    id = UuidConverter.stringToUuid(query.getString(idIndex));
                }
                // The mandatory-id rule is the same here: a null conversion throws and nothing is
                // returned.
                if (id != null) {
                    UUID projectId;
                    if (query.isNull(projectIdIndex)) {
                        projectId = UuidConverter.stringToUuid(nullableString);
                    } else {
                        projectId = UuidConverter.stringToUuid(query.getString(projectIdIndex));
                    }
                    if (projectId != null) {
                        double temperature = query.getDouble(temperatureIndex);
                        Double measuredValue = query.isNull(measuredValueIndex) ? null : query.getDouble(measuredValueIndex);
                        Double manualValue = query.isNull(manualValueIndex) ? null : query.getDouble(manualValueIndex);
                        String manualUnit = query.isNull(manualUnitIndex) ? null : query.getString(manualUnitIndex);
                        int deviceType = query.getInt(deviceTypeIndex);
                        // Any non-zero stored value gives true, so 0 is the only value that reads
                        // as false.
                        boolean wortAlcoholCorrected = query.getInt(wortAlcoholCorrectedIndex) != 0;
                        long createdAt = query.getLong(createdAtIndex);
                        Long updatedAt = query.isNull(updatedAtIndex) ? null : query.getLong(updatedAtIndex);
                        Long deletedAt = query.isNull(deletedAtIndex) ? null : query.getLong(deletedAtIndex);
                        Long archivedAt = query.isNull(archivedAtIndex) ? null : query.getLong(archivedAtIndex);
                        String notes = query.isNull(notesIndex) ? null : query.getString(notesIndex);
                        String label = query.isNull(labelIndex) ? null : query.getString(labelIndex);
                        SyncState syncState = ProjectDaoImpl.stringToSyncState(query.getString(syncStateIndex));

                        // Built from the same argument order as in the other list readers.
                        ProjectData projectData = new ProjectData(id, projectId, temperature, measuredValue, manualValue, manualUnit, deviceType, wortAlcoholCorrected, createdAt, updatedAt, deletedAt, archivedAt, notes, label, syncState);
                        arrayList.add(projectData);
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                    }
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                }
            }
            return arrayList;
        } finally {
            // Closes the cursor and then releases the statement, on every exit path.
            query.close();
            RoomSQLiteQuery releasedQuery = this.roomQuery;
            releasedQuery.release();
        }
    }

    /**
     * Reached by kind 9. It maps only the first row to a ProjectData, or returns null when there
     * are no rows; further rows are ignored. It runs with no transaction, and the statement is
     * released in finally.
     */
    private Object queryRecording() {
        ProjectData projectData;

        RoomDatabase roomDatabase = dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.roomQuery;
        RoomSQLiteQuery statement = roomSQLiteQuery;
        boolean copy = false;
        // With no copy and no transaction, as in the list readers, because a single row is read
        // once.
        Cursor query = androidx.room.util.DBUtil.query(roomDatabase, statement, copy);
        try {
            int idIndex = CursorUtil.getColumnIndex(query, "id");
            int projectIdIndex = CursorUtil.getColumnIndex(query, "projectId");
            int temperatureIndex = CursorUtil.getColumnIndex(query, "temperature");
            int measuredValueIndex = CursorUtil.getColumnIndex(query, "measuredValue");
            int manualValueIndex = CursorUtil.getColumnIndex(query, "manualValue");
            int manualUnitIndex = CursorUtil.getColumnIndex(query, "manualUnit");
            int deviceTypeIndex = CursorUtil.getColumnIndex(query, "deviceType");
            int wortAlcoholCorrectedIndex = CursorUtil.getColumnIndex(query, "wortAlcoholCorrected");
            int createdAtIndex = CursorUtil.getColumnIndex(query, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndex(query, "updatedAt");
            int deletedAtIndex = CursorUtil.getColumnIndex(query, "deletedAt");
            int archivedAtIndex = CursorUtil.getColumnIndex(query, "archivedAt");
            int notesIndex = CursorUtil.getColumnIndex(query, "notes");
            int labelIndex = CursorUtil.getColumnIndex(query, "label");
            int syncStateIndex = CursorUtil.getColumnIndex(query, "syncState");
            // moveToFirst returns false on an empty result, which leads to the null branch.
            if (query.moveToFirst()) {
                String nullableString = null;
                UUID id;

                if (query.isNull(idIndex)) {
                    id = UuidConverter.stringToUuid(nullableString);
                } else {
                    id = UuidConverter.stringToUuid(query.getString(idIndex));
                }
                // A null id throws rather than returning null. The caller can therefore tell "no
                // row", which gives null, from "bad row", which throws.
                if (id != null) {
                    UUID projectId;
                    if (query.isNull(projectIdIndex)) {
                        projectId = UuidConverter.stringToUuid(nullableString);
                    } else {
                        projectId = UuidConverter.stringToUuid(query.getString(projectIdIndex));
                    }
                    if (projectId != null) {
                        double temperature = query.getDouble(temperatureIndex);
                        Double measuredValue = query.isNull(measuredValueIndex) ? null : query.getDouble(measuredValueIndex);
                        Double manualValue = query.isNull(manualValueIndex) ? null : query.getDouble(manualValueIndex);
                        String manualUnit = query.isNull(manualUnitIndex) ? null : query.getString(manualUnitIndex);
                        int deviceType = query.getInt(deviceTypeIndex);
                        boolean wortAlcoholCorrected = query.getInt(wortAlcoholCorrectedIndex) != 0;
                        long createdAt = query.getLong(createdAtIndex);
                        Long updatedAt = query.isNull(updatedAtIndex) ? null : query.getLong(updatedAtIndex);
                        Long deletedAt = query.isNull(deletedAtIndex) ? null : query.getLong(deletedAtIndex);
                        Long archivedAt = query.isNull(archivedAtIndex) ? null : query.getLong(archivedAtIndex);
                        String notes = query.isNull(notesIndex) ? null : query.getString(notesIndex);
                        String label = query.isNull(labelIndex) ? null : query.getString(labelIndex);
                        SyncState syncState = ProjectDaoImpl.stringToSyncState(query.getString(syncStateIndex));

                        // Built from the same columns and argument order as the list readers.
                        projectData = new ProjectData(id, projectId, temperature, measuredValue, manualValue, manualUnit, deviceType, wortAlcoholCorrected, createdAt, updatedAt, deletedAt, archivedAt, notes, label, syncState);
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                    }
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                }
            } else {
                // No rows, so there is no recording to return.
                projectData = null;
            }
            return projectData;
        } finally {
            query.close();
            RoomSQLiteQuery releasedQuery = this.roomQuery;
            // Released on both the found and the empty path, and also when a UUID check throws.
            releasedQuery.release();
        }
    }

    /**
     * Reached by kind 11. Its body is the same as queryRecording: the first row becomes a
     * ProjectData, or null is returned when there are no rows.
     */
    private Object queryRecordingSnapshot() {
        ProjectData projectData;

        RoomDatabase roomDatabase = dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.roomQuery;
        RoomSQLiteQuery statement = roomSQLiteQuery;
        boolean copy = false;
        Cursor query = androidx.room.util.DBUtil.query(roomDatabase, statement, copy);
        try {
            int idIndex = CursorUtil.getColumnIndex(query, "id");
            int projectIdIndex = CursorUtil.getColumnIndex(query, "projectId");
            int temperatureIndex = CursorUtil.getColumnIndex(query, "temperature");
            int measuredValueIndex = CursorUtil.getColumnIndex(query, "measuredValue");
            int manualValueIndex = CursorUtil.getColumnIndex(query, "manualValue");
            int manualUnitIndex = CursorUtil.getColumnIndex(query, "manualUnit");
            int deviceTypeIndex = CursorUtil.getColumnIndex(query, "deviceType");
            int wortAlcoholCorrectedIndex = CursorUtil.getColumnIndex(query, "wortAlcoholCorrected");
            int createdAtIndex = CursorUtil.getColumnIndex(query, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndex(query, "updatedAt");
            int deletedAtIndex = CursorUtil.getColumnIndex(query, "deletedAt");
            int archivedAtIndex = CursorUtil.getColumnIndex(query, "archivedAt");
            int notesIndex = CursorUtil.getColumnIndex(query, "notes");
            int labelIndex = CursorUtil.getColumnIndex(query, "label");
            int syncStateIndex = CursorUtil.getColumnIndex(query, "syncState");
            // Only the first row is examined.
            if (query.moveToFirst()) {
                String nullableString = null;
                UUID id;

                if (query.isNull(idIndex)) {
                    id = UuidConverter.stringToUuid(nullableString);
                } else {
                    id = UuidConverter.stringToUuid(query.getString(idIndex));
                }
                if (id != null) {
                    UUID projectId;
                    if (query.isNull(projectIdIndex)) {
                        projectId = UuidConverter.stringToUuid(nullableString);
                    } else {
                        projectId = UuidConverter.stringToUuid(query.getString(projectIdIndex));
                    }
                    if (projectId != null) {
                        double temperature = query.getDouble(temperatureIndex);
                        Double measuredValue = query.isNull(measuredValueIndex) ? null : query.getDouble(measuredValueIndex);
                        Double manualValue = query.isNull(manualValueIndex) ? null : query.getDouble(manualValueIndex);
                        String manualUnit = query.isNull(manualUnitIndex) ? null : query.getString(manualUnitIndex);
                        int deviceType = query.getInt(deviceTypeIndex);
                        boolean wortAlcoholCorrected = query.getInt(wortAlcoholCorrectedIndex) != 0;
                        long createdAt = query.getLong(createdAtIndex);
                        Long updatedAt = query.isNull(updatedAtIndex) ? null : query.getLong(updatedAtIndex);
                        Long deletedAt = query.isNull(deletedAtIndex) ? null : query.getLong(deletedAtIndex);
                        Long archivedAt = query.isNull(archivedAtIndex) ? null : query.getLong(archivedAtIndex);
                        String notes = query.isNull(notesIndex) ? null : query.getString(notesIndex);
                        String label = query.isNull(labelIndex) ? null : query.getString(labelIndex);
                        // syncState goes straight to the DAO's converter without an isNull check,
                        // as in the other readers.
                        SyncState syncState = ProjectDaoImpl.stringToSyncState(query.getString(syncStateIndex));

                        projectData = new ProjectData(id, projectId, temperature, measuredValue, manualValue, manualUnit, deviceType, wortAlcoholCorrected, createdAt, updatedAt, deletedAt, archivedAt, notes, label, syncState);
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                    }
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                }
            } else {
                // An empty result gives null here, while the list readers give an empty list.
                projectData = null;
            }
            return projectData;
        } finally {
            query.close();
            RoomSQLiteQuery releasedQuery = this.roomQuery;
            // Released in finally, so this kind needs nothing from finalize.
            releasedQuery.release();
        }
    }

    // Releases the statement of the queries that do not release it themselves
    @Override
    public void finalize() throws Throwable {
        // For kinds 5 and 7 the release happens only when the garbage collector finalizes the
        // task, and its timing depends on the collector. The statement stays out of the pool until
        // then, even if call was never invoked. Every other kind goes to Object's finalize, which
        // does nothing.
        switch (queryKind) {
            case 5:
            case 7:
                roomQuery.release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
