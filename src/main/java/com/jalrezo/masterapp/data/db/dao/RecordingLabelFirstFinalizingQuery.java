/*
 * Runs a Room query for recording labels and turns at most the first row into a RecordingLabel,
 * returning null when the cursor has no rows. Each call opens and closes its own cursor. The
 * RoomSQLiteQuery is released only in finalize, not in call, so call can run the same query more
 * than once while this Callable is still reachable.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.jalrezo.masterapp.data.model.local.RecordingLabel;


import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

public final class RecordingLabelFirstFinalizingQuery implements Callable {

    public final RecordingLabelDaoImpl owner;
    public final RoomSQLiteQuery statement;

    public RecordingLabelFirstFinalizingQuery(RecordingLabelDaoImpl recordingLabelDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = recordingLabelDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        RecordingLabelDaoImpl callback = this.owner;
        // The false argument tells DBUtil not to copy the cursor into memory, so rows are read
        // straight from the returned cursor.
        Cursor queryNonWindowedCursor = androidx.room.util.DBUtil.query(RecordingLabelDaoImpl.getDatabase(callback), this.statement, false);
        try {
            // Column indexes are looked up by name once, before any row is read. A missing column
            // throws IllegalArgumentException.
            int H = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "apiName");
            int H2 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "name");
            int H3 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "defaultType");
            int H4 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "syncState");
            Object obj = null;
            if (queryNonWindowedCursor.moveToFirst()) {
                // apiName is read without a null check and passed to the constructor, while a NULL
                // name is set as null.
                String string = queryNonWindowedCursor.getString(H);
                RecordingLabel recordingLabel = new RecordingLabel(string);
                recordingLabel.setName(queryNonWindowedCursor.isNull(H2) ? null : queryNonWindowedCursor.getString(H2));
                Integer num = null;
                // defaultType stays null when the column is NULL, and the owner's converter
                // decides what a null Integer maps to.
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
        }
    }

    /**
     * Releasing here ties the query's lifetime to this object rather than to one call, so the
     * query stays valid for repeated calls.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
