/*
 * Reads every row of a Room query into a list of RecordingLabel, in cursor order, and returns an
 * empty list rather than null when there are no rows. Each call opens and closes its own cursor.
 * The RoomSQLiteQuery is released only in finalize, so call can run the same query again while
 * this Callable is still reachable.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.jalrezo.masterapp.data.model.local.RecordingLabel;


import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

public final class RecordingLabelListFinalizingQuery implements Callable {

    public final RecordingLabelDaoImpl owner;
    public final RoomSQLiteQuery statement;

    public RecordingLabelListFinalizingQuery(RecordingLabelDaoImpl recordingLabelDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = recordingLabelDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        RecordingLabelDaoImpl callback = this.owner;
        Cursor queryNonWindowedCursor = androidx.room.util.DBUtil.query(RecordingLabelDaoImpl.getDatabase(callback), this.statement, false);
        try {
            // Column indexes are resolved by name once, outside the loop. A missing column throws
            // IllegalArgumentException before any row is read.
            int H = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "apiName");
            int H2 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "name");
            int H3 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "defaultType");
            int H4 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "syncState");
            // The list is presized to the cursor's row count; a cursor with 3 rows yields a list
            // of capacity 3 that ends with 3 labels.
            ArrayList arrayList = new ArrayList(queryNonWindowedCursor.getCount());
            // A fresh cursor starts before the first row, so moveToNext visits each row exactly
            // once and stops after the last one.
            while (queryNonWindowedCursor.moveToNext()) {
                String string = queryNonWindowedCursor.getString(H);
                RecordingLabel recordingLabel = new RecordingLabel(string);
                recordingLabel.setName(queryNonWindowedCursor.isNull(H2) ? null : queryNonWindowedCursor.getString(H2));
                Integer num = null;
                // A NULL defaultType stays a null Integer rather than reading as 0, and the
                // owner's converter maps it.
                if (!queryNonWindowedCursor.isNull(H3)) {
                    num = Integer.valueOf(queryNonWindowedCursor.getInt(H3));
                }
                recordingLabel.setDefaultType(RecordingLabelDaoImpl.getConverter(callback).toDefaultType(num));
                recordingLabel.setSyncState(RecordingLabelDaoImpl.stringToSyncState(callback, queryNonWindowedCursor.getString(H4)));
                arrayList.add(recordingLabel);
            }
            return arrayList;
        } finally {
            queryNonWindowedCursor.close();
        }
    }

    /**
     * Releasing in finalize ties the query's lifetime to this object, so call can be repeated
     * safely until the object is collected.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
