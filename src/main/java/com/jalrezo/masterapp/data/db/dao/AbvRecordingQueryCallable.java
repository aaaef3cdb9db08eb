/*
 * Runs one prepared Room query against the abvRecording table and turns its rows back into
 * ABVRecording objects, with the shape of the result chosen by the kind given at construction.
 * Kinds 0 to 3 return a list of every row, and kind 4 returns the first row or null. Any other
 * kind reads the first row together with its Project inside a transaction. Rows are decoded by
 * column name, using UuidConverter for ids and the dao's converters for the enums. Kinds 3 and 5
 * leave the query open after call and release it in finalize, while kinds 0, 1, 2 and 4 release it
 * at the end of call.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.database.Cursor;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import com.jalrezo.masterapp.enums.ABVCalculationMethod;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.collection.ArrayMap;
import app.converters.UuidConverter;
import androidx.room.util.CursorUtil;
import app.data.model.ABVRecording;
import app.data.model.ABVRecordingWithProject;
import app.data.model.Project;
import app.data.model.SyncableRecord;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class AbvRecordingQueryCallable implements Callable {
    /**
     * Supplies the database to query and the static enum converters; the default branch also calls
     * its fetchProjects.
     */
    public final AbvRecordingDao dao;
    /**
     * Selects both the branch in call and whether finalize releases the query, so the two switches
     * must agree on which kinds defer the release.
     */
    public final int kind;
    /**
     * Owned by this callable. It is released by call for kinds 0, 1, 2 and 4, and by finalize for
     * kinds 3 and 5. Release hands it back to Room's shared pool, after which it must not be run
     * again.
     */
    public final RoomSQLiteQuery query;

    public AbvRecordingQueryCallable(AbvRecordingDao abvrecordingdao, RoomSQLiteQuery roomsqlitequery, int i) {
        this.kind = i;
        this.dao = abvrecordingdao;
        this.query = roomsqlitequery;
    }

    @Override
    public final Object call() {
        // Kinds 0, 1 and 2 run the same list mapping and differ only in the query each callable
        // was built with.
        switch (this.kind) {
            case 0:
                {
                    AbvRecordingDao abvrecordingdao = this.dao;
                    // The database is read from the dao's field on every call, so the callable
                    // holds no connection of its own between calls.
                    AppDatabase_Impl appDatabase_Impl = abvrecordingdao.database;
                    RoomSQLiteQuery roomsqlitequery = this.query;
                    // Passing false asks Room not to copy the cursor into memory, since this
                    // branch walks it forward only once.
                    Cursor cursor = androidx.room.util.DBUtil.query(appDatabase_Impl, roomsqlitequery, false);
                    ArrayList arrayList;
                    try {
                        // Indices are looked up by name once, before the loop. A missing column
                        // throws IllegalArgumentException, so the query must select all twelve
                        // columns, though their order and any extra columns do not matter.
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "density");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "densitymeterTemperature");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "refractiveIndex");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "refractometerTemperature");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "abvCalculationMethod");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "archivedAt");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "syncState");
                        // The list is presized from getCount so it does not grow while rows are
                        // added. An empty result gives an empty list, not null.
                        arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // A NULL id, or a converter result of null, aborts the whole call with
                            // IllegalStateException. The finally block still closes the cursor and
                            // releases the query, and no partial list is returned.
                            UUID stringToUuid = UuidConverter.stringToUuid(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow));
                            if (stringToUuid == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                            }
                            UUID stringToUuid2 = UuidConverter.stringToUuid(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                            if (stringToUuid2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                            }
                            // The four measurements are read with getDouble and have no isNull
                            // check, unlike the nullable timestamps.
                            double d = cursor.getDouble(columnIndexOrThrow3);
                            double d2 = cursor.getDouble(columnIndexOrThrow4);
                            double d3 = cursor.getDouble(columnIndexOrThrow5);
                            double d4 = cursor.getDouble(columnIndexOrThrow6);
                            // The stored text is parsed through the dao instance; this is the
                            // reverse of calculationMethodToString in the insert statement.
                            ABVCalculationMethod method = AbvRecordingDao.toCalculationMethod(abvrecordingdao, cursor.getString(columnIndexOrThrow7));
                            long j = cursor.getLong(columnIndexOrThrow8);
                            // isNull is checked first because the primitive getLong cannot return
                            // null. The nullable timestamps therefore come back as null, matching
                            // how the insert binds them.
                            Long valueOf = cursor.isNull(columnIndexOrThrow9) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow9));
                            Long valueOf2 = cursor.isNull(columnIndexOrThrow10) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow10));
                            Long valueOf3 = null;
                            if (!cursor.isNull(columnIndexOrThrow11)) {
                                valueOf3 = Long.valueOf(cursor.getLong(columnIndexOrThrow11));
                            }
                            // The constructor takes eleven values without syncState, which is set
                            // on the next line.
                            SyncableRecord abvrecording = new ABVRecording(stringToUuid, stringToUuid2, d, d2, d3, d4, method, j, valueOf, valueOf2, valueOf3);
                            // toSyncState is called without the dao instance, unlike
                            // toCalculationMethod. It parses the text that syncStateToString
                            // wrote.
                            abvrecording.setSyncState(AbvRecordingDao.toSyncState(cursor.getString(columnIndexOrThrow12)));
                            arrayList.add(abvrecording);
                        }
                    } finally {
                        // This runs on success and on any exception from the mapping, so the
                        // cursor is closed and the pooled query is returned on both paths.
                        cursor.close();
                        roomsqlitequery.release();
                    }
                    // The list is built fresh on each call, so callers do not share it.
                    return arrayList;
                }
            // Same mapping and cleanup as kind 0: every row becomes a recording, then the cursor
            // is closed and the query released.
            case 1:
                {
                    AbvRecordingDao abvrecordingdao = this.dao;
                    AppDatabase_Impl appDatabase_Impl = abvrecordingdao.database;
                    RoomSQLiteQuery roomsqlitequery = this.query;
                    Cursor cursor = androidx.room.util.DBUtil.query(appDatabase_Impl, roomsqlitequery, false);
                    ArrayList arrayList;
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "density");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "densitymeterTemperature");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "refractiveIndex");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "refractometerTemperature");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "abvCalculationMethod");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "archivedAt");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "syncState");
                        // The size is known up front because the whole result is counted before
                        // the first row is read.
                        arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            UUID stringToUuid = UuidConverter.stringToUuid(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow));
                            if (stringToUuid == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                            }
                            UUID stringToUuid2 = UuidConverter.stringToUuid(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                            if (stringToUuid2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                            }
                            double d = cursor.getDouble(columnIndexOrThrow3);
                            double d2 = cursor.getDouble(columnIndexOrThrow4);
                            double d3 = cursor.getDouble(columnIndexOrThrow5);
                            double d4 = cursor.getDouble(columnIndexOrThrow6);
                            ABVCalculationMethod method = AbvRecordingDao.toCalculationMethod(abvrecordingdao, cursor.getString(columnIndexOrThrow7));
                            long j = cursor.getLong(columnIndexOrThrow8);
                            Long valueOf = cursor.isNull(columnIndexOrThrow9) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow9));
                            Long valueOf2 = cursor.isNull(columnIndexOrThrow10) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow10));
                            Long valueOf3 = null;
                            if (!cursor.isNull(columnIndexOrThrow11)) {
                                valueOf3 = Long.valueOf(cursor.getLong(columnIndexOrThrow11));
                            }
                            SyncableRecord abvrecording = new ABVRecording(stringToUuid, stringToUuid2, d, d2, d3, d4, method, j, valueOf, valueOf2, valueOf3);
                            abvrecording.setSyncState(AbvRecordingDao.toSyncState(cursor.getString(columnIndexOrThrow12)));
                            arrayList.add(abvrecording);
                        }
                    } finally {
                        cursor.close();
                        roomsqlitequery.release();
                    }
                    // After this return the query has been released, so this callable must not be
                    // called a second time.
                    return arrayList;
                }
            // Same mapping and cleanup as kinds 0 and 1.
            case 2:
                {
                    AbvRecordingDao abvrecordingdao = this.dao;
                    AppDatabase_Impl appDatabase_Impl = abvrecordingdao.database;
                    RoomSQLiteQuery roomsqlitequery = this.query;
                    Cursor cursor = androidx.room.util.DBUtil.query(appDatabase_Impl, roomsqlitequery, false);
                    ArrayList arrayList;
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "density");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "densitymeterTemperature");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "refractiveIndex");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "refractometerTemperature");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "abvCalculationMethod");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "archivedAt");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "syncState");
                        // As in the other list kinds, zero rows gives an empty list.
                        arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            UUID stringToUuid = UuidConverter.stringToUuid(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow));
                            if (stringToUuid == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                            }
                            UUID stringToUuid2 = UuidConverter.stringToUuid(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                            if (stringToUuid2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                            }
                            double d = cursor.getDouble(columnIndexOrThrow3);
                            double d2 = cursor.getDouble(columnIndexOrThrow4);
                            double d3 = cursor.getDouble(columnIndexOrThrow5);
                            double d4 = cursor.getDouble(columnIndexOrThrow6);
                            ABVCalculationMethod method = AbvRecordingDao.toCalculationMethod(abvrecordingdao, cursor.getString(columnIndexOrThrow7));
                            long j = cursor.getLong(columnIndexOrThrow8);
                            Long valueOf = cursor.isNull(columnIndexOrThrow9) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow9));
                            Long valueOf2 = cursor.isNull(columnIndexOrThrow10) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow10));
                            Long valueOf3 = null;
                            if (!cursor.isNull(columnIndexOrThrow11)) {
                                valueOf3 = Long.valueOf(cursor.getLong(columnIndexOrThrow11));
                            }
                            SyncableRecord abvrecording = new ABVRecording(stringToUuid, stringToUuid2, d, d2, d3, d4, method, j, valueOf, valueOf2, valueOf3);
                            abvrecording.setSyncState(AbvRecordingDao.toSyncState(cursor.getString(columnIndexOrThrow12)));
                            arrayList.add(abvrecording);
                        }
                    } finally {
                        cursor.close();
                        roomsqlitequery.release();
                    }
                    return arrayList;
                }
            // Builds the same list as kind 0 but leaves the query open, so this callable can run
            // the same query again on a later call.
            case 3:
                {
                    AbvRecordingDao abvrecordingdao = this.dao;
                    // The dao's database and this.query are passed inline; no local copy of the
                    // query is kept because nothing here releases it.
                    Cursor cursor = androidx.room.util.DBUtil.query(abvrecordingdao.database, this.query, false);
                    ArrayList arrayList;
                    // The query is released in finalize() for this kind.
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "density");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "densitymeterTemperature");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "refractiveIndex");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "refractometerTemperature");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "abvCalculationMethod");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "archivedAt");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "syncState");
                        // As in kind 0, the list is presized from the row count, and an empty
                        // result gives an empty list.
                        arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            UUID stringToUuid = UuidConverter.stringToUuid(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow));
                            if (stringToUuid == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                            }
                            UUID stringToUuid2 = UuidConverter.stringToUuid(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                            if (stringToUuid2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                            }
                            double d = cursor.getDouble(columnIndexOrThrow3);
                            double d2 = cursor.getDouble(columnIndexOrThrow4);
                            double d3 = cursor.getDouble(columnIndexOrThrow5);
                            double d4 = cursor.getDouble(columnIndexOrThrow6);
                            ABVCalculationMethod method = AbvRecordingDao.toCalculationMethod(abvrecordingdao, cursor.getString(columnIndexOrThrow7));
                            long j = cursor.getLong(columnIndexOrThrow8);
                            Long valueOf = cursor.isNull(columnIndexOrThrow9) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow9));
                            Long valueOf2 = cursor.isNull(columnIndexOrThrow10) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow10));
                            Long valueOf3 = null;
                            if (!cursor.isNull(columnIndexOrThrow11)) {
                                valueOf3 = Long.valueOf(cursor.getLong(columnIndexOrThrow11));
                            }
                            SyncableRecord abvrecording = new ABVRecording(stringToUuid, stringToUuid2, d, d2, d3, d4, method, j, valueOf, valueOf2, valueOf3);
                            abvrecording.setSyncState(AbvRecordingDao.toSyncState(cursor.getString(columnIndexOrThrow12)));
                            arrayList.add(abvrecording);
                        }
                    } finally {
                        // Only the cursor is closed here, so each call still gets its own fresh
                        // cursor while the query object is reused.
                        cursor.close();
                    }
                    return arrayList;
                }
            // Returns one recording, the first row of the result, or null when nothing matches.
            case 4:
                {
                    AbvRecordingDao abvrecordingdao = this.dao;
                    AppDatabase_Impl appDatabase_Impl = abvrecordingdao.database;
                    RoomSQLiteQuery roomsqlitequery = this.query;
                    Cursor cursor = androidx.room.util.DBUtil.query(appDatabase_Impl, roomsqlitequery, false);
                    Object result;
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "density");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "densitymeterTemperature");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "refractiveIndex");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "refractometerTemperature");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "abvCalculationMethod");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "archivedAt");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "syncState");
                        // result starts as null, and that null is what is returned for an empty
                        // cursor.
                        result = null;
                        // moveToFirst returns false on an empty cursor, leaving result null. Rows
                        // after the first are ignored: a query matching two recordings returns
                        // only the one the cursor puts first.
                        if (cursor.moveToFirst()) {
                            UUID stringToUuid = UuidConverter.stringToUuid(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow));
                            if (stringToUuid == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                            }
                            UUID stringToUuid2 = UuidConverter.stringToUuid(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                            if (stringToUuid2 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                            }
                            double d = cursor.getDouble(columnIndexOrThrow3);
                            double d2 = cursor.getDouble(columnIndexOrThrow4);
                            double d3 = cursor.getDouble(columnIndexOrThrow5);
                            double d4 = cursor.getDouble(columnIndexOrThrow6);
                            ABVCalculationMethod method = AbvRecordingDao.toCalculationMethod(abvrecordingdao, cursor.getString(columnIndexOrThrow7));
                            long j = cursor.getLong(columnIndexOrThrow8);
                            Long valueOf = cursor.isNull(columnIndexOrThrow9) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow9));
                            Long valueOf2 = cursor.isNull(columnIndexOrThrow10) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow10));
                            Long valueOf3 = null;
                            if (!cursor.isNull(columnIndexOrThrow11)) {
                                valueOf3 = Long.valueOf(cursor.getLong(columnIndexOrThrow11));
                            }
                            // The record is built exactly as in the list kinds, so single and list
                            // reads decode a row identically.
                            SyncableRecord abvrecording = new ABVRecording(stringToUuid, stringToUuid2, d, d2, d3, d4, method, j, valueOf, valueOf2, valueOf3);
                            abvrecording.setSyncState(AbvRecordingDao.toSyncState(cursor.getString(columnIndexOrThrow12)));
                            result = abvrecording;
                        }
                    } finally {
                        cursor.close();
                        // As in the list kinds, this is released here, so a second call to this
                        // callable is not supported.
                        roomsqlitequery.release();
                    }
                    return result;
                }
            // Reached by kind 5 and any kind above it. It returns the first recording paired with
            // its Project, or null.
            default:
                {
                    AbvRecordingDao abvrecordingdao = this.dao;
                    // The database is held as a RoomDatabase because only transaction methods and
                    // the query helper are used on it.
                    RoomDatabase roomDatabase = abvrecordingdao.database;
                    // The recording query and the project fetch run in one transaction, so both
                    // read the same database state. endTransaction in the outer finally commits
                    // only if setTransactionSuccessful was reached.
                    roomDatabase.beginTransaction();
                    try {
                        // Passing true lets Room copy a large windowed cursor into memory, which
                        // matters here because the cursor is scanned twice.
                        Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, this.query, true);
                        Object result;
                        try {
                            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
                            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "density");
                            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "densitymeterTemperature");
                            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "refractiveIndex");
                            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "refractometerTemperature");
                            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "abvCalculationMethod");
                            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
                            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "archivedAt");
                            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "syncState");
                            // Collect the project ids first, then load the related projects in one go.
                            ArrayMap arrayMap2 = new ArrayMap(0);
                            while (cursor.moveToNext()) {
                                // Keys are the raw projectId strings, each mapped to null. A
                                // project id seen on several rows is stored once, so each project
                                // is requested once.
                                arrayMap2.put(cursor.getString(columnIndexOrThrow2), null);
                            }
                            // The key scan left the cursor past the last row; rewinding puts it
                            // back before the first row.
                            cursor.moveToPosition(-1);
                            // The map is read back below to find the row's Project. After this
                            // call, a key still mapped to null gives a null project in the result.
                            abvrecordingdao.fetchProjects(arrayMap2);
                            result = null;
                            if (cursor.moveToFirst()) {
                                // The id and projectId checks throw inside the transaction, so a
                                // bad row skips setTransactionSuccessful and the transaction is
                                // rolled back.
                                UUID stringToUuid = UuidConverter.stringToUuid(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow));
                                if (stringToUuid == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                                }
                                UUID stringToUuid2 = UuidConverter.stringToUuid(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                                if (stringToUuid2 == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                                }
                                double d = cursor.getDouble(columnIndexOrThrow3);
                                double d2 = cursor.getDouble(columnIndexOrThrow4);
                                double d3 = cursor.getDouble(columnIndexOrThrow5);
                                double d4 = cursor.getDouble(columnIndexOrThrow6);
                                ABVCalculationMethod method = AbvRecordingDao.toCalculationMethod(abvrecordingdao, cursor.getString(columnIndexOrThrow7));
                                long j = cursor.getLong(columnIndexOrThrow8);
                                Long valueOf = cursor.isNull(columnIndexOrThrow9) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow9));
                                Long valueOf2 = cursor.isNull(columnIndexOrThrow10) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow10));
                                Long valueOf3 = null;
                                if (!cursor.isNull(columnIndexOrThrow11)) {
                                    valueOf3 = Long.valueOf(cursor.getLong(columnIndexOrThrow11));
                                }
                                // Declared as ABVRecording rather than SyncableRecord because it
                                // is handed to ABVRecordingWithProject.
                                ABVRecording abvrecording = new ABVRecording(stringToUuid, stringToUuid2, d, d2, d3, d4, method, j, valueOf, valueOf2, valueOf3);
                                abvrecording.setSyncState(AbvRecordingDao.toSyncState(cursor.getString(columnIndexOrThrow12)));
                                // The lookup uses the raw projectId string, the same key form used
                                // when filling the map, not the parsed UUID.
                                Project project = (Project) arrayMap2.get(cursor.getString(columnIndexOrThrow2));
                                // The project may be null, but the recording never is, because the
                                // null id and projectId cases threw above.
                                result = new ABVRecordingWithProject(abvrecording, project);
                            }
                            // Marked only after the row and its project are built, so an exception
                            // anywhere above leaves the transaction to roll back.
                            roomDatabase.setTransactionSuccessful();
                        } finally {
                            // The cursor is closed before the outer finally ends the transaction,
                            // so it is not left open after the transaction finishes.
                            cursor.close();
                        }
                        // result is null when the query matched no row.
                        return result;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 3:
            case 5:
                // This is the only release for these kinds. Calling it from call as well would
                // release the same query twice.
                this.query.release();
                return;
            default:
                // Kinds 0, 1, 2 and 4 already released their query in call, so nothing is released
                // here for them.
                super.finalize();
                return;
        }
    }
}
