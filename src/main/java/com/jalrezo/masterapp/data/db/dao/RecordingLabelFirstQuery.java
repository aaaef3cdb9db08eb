/*
 * Runs a Room query once and turns at most its first row into a RecordingLabel, returning null
 * when there are no rows. Both the cursor and the RoomSQLiteQuery are released in the finally
 * block, so the query goes back to Room's pool after a single call. This Callable should therefore
 * not be called a second time.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.jalrezo.masterapp.data.model.local.RecordingLabel;


import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

public final class RecordingLabelFirstQuery implements Callable {

    public final RecordingLabelDaoImpl owner;
    public final RoomSQLiteQuery statement;

    public RecordingLabelFirstQuery(RecordingLabelDaoImpl recordingLabelDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = recordingLabelDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        RecordingLabelDaoImpl callback = this.owner;
        RoomDatabase roomDatabase = RecordingLabelDaoImpl.getDatabase(callback);
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        // The false argument tells DBUtil not to copy the cursor into memory.
        Cursor queryNonWindowedCursor = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQuery, false);
        try {
            // Each column index is resolved by name before reading; a missing column throws
            // IllegalArgumentException and still reaches the finally block.
            int H = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "apiName");
            int H2 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "name");
            int H3 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "defaultType");
            int H4 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "syncState");
            Object obj = null;
            // moveToFirst returns false for an empty result, leaving obj null; any rows after the
            // first are ignored.
            if (queryNonWindowedCursor.moveToFirst()) {
                String string = queryNonWindowedCursor.getString(H);
                RecordingLabel recordingLabel = new RecordingLabel(string);
                recordingLabel.setName(queryNonWindowedCursor.isNull(H2) ? null : queryNonWindowedCursor.getString(H2));
                Integer num = null;
                // A NULL defaultType stays a null Integer instead of reading as 0, so the
                // converter can tell absence from zero.
                if (!queryNonWindowedCursor.isNull(H3)) {
                    num = Integer.valueOf(queryNonWindowedCursor.getInt(H3));
                }
                recordingLabel.setDefaultType(RecordingLabelDaoImpl.getConverter(callback).toDefaultType(num));
                recordingLabel.setSyncState(RecordingLabelDaoImpl.stringToSyncState(callback, queryNonWindowedCursor.getString(H4)));
                obj = recordingLabel;
            }
            return obj;
        } finally {
            queryNonWindowedCursor.close();
            // The query is released after the cursor is closed, even when reading threw, which
            // returns it to Room's shared pool.
            roomSQLiteQuery.release();
        }
    }
}
