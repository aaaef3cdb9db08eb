/*
 * Runs a Room query for a RecordingCustomValueDao and turns cursor rows into RecordingValueType
 * objects, with the int kind choosing the result shape and when the query is released. Every
 * branch looks up the same four columns by name: apiName, name, defaultType and syncState. It
 * converts defaultType through the DAO's default-type converter and syncState through the DAO's
 * string-to-state helper. It then closes the cursor in a finally block. Kind 1 returns only the
 * first row or null; every other kind returns an ArrayList of all rows. Kinds other than 2 release
 * the query as soon as the cursor closes, so such an instance can run its query only once.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import app.data.model.RecordingValueType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ApiFieldQueryCallable implements Callable {
    /**
     * Selects the branch in call(): 1 gives a single row or null, 2 gives a list and keeps the
     * query across calls, and 0 or any other value gives a list.
     */
    public final int kind;
    public final RecordingCustomValueDao dao;
    /**
     * Bound query owned by this callable once constructed; call() releases it for every kind but
     * 2, and finalize() releases it for kind 2.
     */
    public final RoomSQLiteQuery query;

    public ApiFieldQueryCallable(RecordingCustomValueDao recordingCustomValueDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.dao = recordingCustomValueDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        Integer num;
        int i = this.kind;
        RecordingCustomValueDao recordingCustomValueDao = this.dao;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        switch (i) {
            case 0:
                // The false argument asks DBUtil not to copy the cursor into memory first, so rows
                // are read straight from the database cursor while it is open.
                Cursor queryNonWindowedCursor = androidx.room.util.DBUtil.query(RecordingCustomValueDao.getDb(recordingCustomValueDao), roomSQLiteQuery, false);
                try {
                    // Columns are found by name, so their order in the SELECT does not matter; a
                    // column absent from the result gives index -1.
                    int H = CursorUtil.getColumnIndex(queryNonWindowedCursor, "apiName");
                    int H2 = CursorUtil.getColumnIndex(queryNonWindowedCursor, "name");
                    int H3 = CursorUtil.getColumnIndex(queryNonWindowedCursor, "defaultType");
                    int H4 = CursorUtil.getColumnIndex(queryNonWindowedCursor, "syncState");
                    // The list is pre-sized to the row count; an empty result returns an empty
                    // list, never null.
                    ArrayList arrayList2 = new ArrayList(queryNonWindowedCursor.getCount());
                    while (queryNonWindowedCursor.moveToNext()) {
                        // apiName is the constructor argument and is read without a null check;
                        // the other fields are set on the new object afterwards.
                        RecordingValueType recordingValueType = new RecordingValueType(queryNonWindowedCursor.getString(H));
                        recordingValueType.setName(queryNonWindowedCursor.isNull(H2) ? null : queryNonWindowedCursor.getString(H2));
                        // A NULL defaultType stays null instead of getInt's 0, so the converter
                        // can tell an unset value from a stored 0; a stored 3 reaches the
                        // converter as Integer 3.
                        if (queryNonWindowedCursor.isNull(H3)) {
                            num = null;
                        } else {
                            num = Integer.valueOf(queryNonWindowedCursor.getInt(H3));
                        }
                        recordingValueType.setDefaultType(RecordingCustomValueDao.getDefaultTypeConverter(recordingCustomValueDao).toDefaultType(num));
                        // The raw syncState text is mapped to the enum through the DAO's helper;
                        // no null check is made on it here.
                        recordingValueType.setSyncState(RecordingCustomValueDao.stringToSyncState(recordingCustomValueDao, queryNonWindowedCursor.getString(H4)));
                        arrayList2.add(recordingValueType);
                    }
                    return arrayList2;
                } finally {
                    // The cursor is closed before the query is released, and both run even when
                    // mapping a row throws.
                    queryNonWindowedCursor.close();
                    roomSQLiteQuery.release();
                }
            case 1:
                Cursor queryNonWindowedCursor2 = androidx.room.util.DBUtil.query(RecordingCustomValueDao.getDb(recordingCustomValueDao), roomSQLiteQuery, false);
                try {
                    int H5 = CursorUtil.getColumnIndex(queryNonWindowedCursor2, "apiName");
                    int H6 = CursorUtil.getColumnIndex(queryNonWindowedCursor2, "name");
                    int H7 = CursorUtil.getColumnIndex(queryNonWindowedCursor2, "defaultType");
                    int H8 = CursorUtil.getColumnIndex(queryNonWindowedCursor2, "syncState");
                    RecordingValueType result = null;
                    // moveToFirst is false on an empty result, which leaves result null; any rows
                    // after the first are ignored.
                    if (queryNonWindowedCursor2.moveToFirst()) {
                        RecordingValueType recordingValueType2 = new RecordingValueType(queryNonWindowedCursor2.getString(H5));
                        recordingValueType2.setName(queryNonWindowedCursor2.isNull(H6) ? null : queryNonWindowedCursor2.getString(H6));
                        num = null;
                        if (!queryNonWindowedCursor2.isNull(H7)) {
                            num = Integer.valueOf(queryNonWindowedCursor2.getInt(H7));
                        }
                        recordingValueType2.setDefaultType(RecordingCustomValueDao.getDefaultTypeConverter(recordingCustomValueDao).toDefaultType(num));
                        recordingValueType2.setSyncState(RecordingCustomValueDao.stringToSyncState(recordingCustomValueDao, queryNonWindowedCursor2.getString(H8)));
                        result = recordingValueType2;
                    }
                    return result;
                } finally {
                    queryNonWindowedCursor2.close();
                    roomSQLiteQuery.release();
                }
            case 2:
                // The query is released in finalize() for this kind, not after each call.
                Cursor query = androidx.room.util.DBUtil.query(RecordingCustomValueDao.getDb(recordingCustomValueDao), this.query, false);
                try {
                    int H9 = CursorUtil.getColumnIndex(query, "apiName");
                    int H10 = CursorUtil.getColumnIndex(query, "name");
                    int H11 = CursorUtil.getColumnIndex(query, "defaultType");
                    int H12 = CursorUtil.getColumnIndex(query, "syncState");
                    ArrayList arrayList3 = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        RecordingValueType recordingValueType3 = new RecordingValueType(query.getString(H9));
                        recordingValueType3.setName(query.isNull(H10) ? null : query.getString(H10));
                        if (query.isNull(H11)) {
                            num = null;
                        } else {
                            num = Integer.valueOf(query.getInt(H11));
                        }
                        recordingValueType3.setDefaultType(RecordingCustomValueDao.getDefaultTypeConverter(recordingCustomValueDao).toDefaultType(num));
                        recordingValueType3.setSyncState(RecordingCustomValueDao.stringToSyncState(recordingCustomValueDao, query.getString(H12)));
                        arrayList3.add(recordingValueType3);
                    }
                    return arrayList3;
                } finally {
                    // Only the cursor is closed, so the same bound query stays usable and this
                    // instance can be called again for a fresh read.
                    query.close();
                }
            // Any kind other than 0, 1 or 2 lands here and behaves exactly like kind 0.
            default:
                Cursor queryNonWindowedCursor3 = androidx.room.util.DBUtil.query(RecordingCustomValueDao.getDb(recordingCustomValueDao), roomSQLiteQuery, false);
                try {
                    int H13 = CursorUtil.getColumnIndex(queryNonWindowedCursor3, "apiName");
                    int H14 = CursorUtil.getColumnIndex(queryNonWindowedCursor3, "name");
                    int H15 = CursorUtil.getColumnIndex(queryNonWindowedCursor3, "defaultType");
                    int H16 = CursorUtil.getColumnIndex(queryNonWindowedCursor3, "syncState");
                    ArrayList arrayList4 = new ArrayList(queryNonWindowedCursor3.getCount());
                    while (queryNonWindowedCursor3.moveToNext()) {
                        RecordingValueType recordingValueType4 = new RecordingValueType(queryNonWindowedCursor3.getString(H13));
                        recordingValueType4.setName(queryNonWindowedCursor3.isNull(H14) ? null : queryNonWindowedCursor3.getString(H14));
                        Integer num2 = null;
                        if (!queryNonWindowedCursor3.isNull(H15)) {
                            num2 = Integer.valueOf(queryNonWindowedCursor3.getInt(H15));
                        }
                        recordingValueType4.setDefaultType(RecordingCustomValueDao.getDefaultTypeConverter(recordingCustomValueDao).toDefaultType(num2));
                        recordingValueType4.setSyncState(RecordingCustomValueDao.stringToSyncState(recordingCustomValueDao, queryNonWindowedCursor3.getString(H16)));
                        arrayList4.add(recordingValueType4);
                    }
                    return arrayList4;
                } finally {
                    queryNonWindowedCursor3.close();
                    roomSQLiteQuery.release();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Kind 2 releases the pooled query here, matching the branch in call() that never releases
        // it; every other kind already released it in call() and just defers to Object.finalize.
        switch (this.kind) {
            case 2:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
