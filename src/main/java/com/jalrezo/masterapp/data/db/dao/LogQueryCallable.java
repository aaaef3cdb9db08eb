/*
 * Turns a `logEvent` cursor into a list of Log. It looks up the four column indexes once by name,
 * then reads the rows in cursor order.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import app.data.model.Log;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps the rows of a `logEvent` query to Log objects. Kind 0 releases the query at the end of
 * call(); kind 1 keeps it for repeated runs (an observed query) and releases it in finalize().
 */
public final class LogQueryCallable implements Callable {
    public final DatabaseAccess dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public LogQueryCallable(DatabaseAccess dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        Cursor cursor = androidx.room.util.DBUtil.query(dao.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int formattedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formattedDate");
            // Presized to the row count. Zero rows give an empty list, never null.
            ArrayList logs = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // id is nullable, so a NULL id gives a Log with a null id. text and date are read
                // without a NULL check.
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                String formattedDate = cursor.isNull(formattedDateIndex) ? null : cursor.getString(formattedDateIndex);
                logs.add(new Log(id, cursor.getString(textIndex), cursor.getLong(dateIndex), formattedDate));
            }
            return logs;
        } finally {
            // The cursor is closed before the query is released, even when a row fails to map.
            cursor.close();
            if (kind == 0) {
                query.release();
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Mirrors call(): every kind other than 0 releases here, so each query is released exactly
        // once.
        if (kind != 0) {
            query.release();
        }
        super.finalize();
    }
}
