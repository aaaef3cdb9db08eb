/*
 * Runs a prepared Room query against the feeds table and turns the cursor into Feed objects or a
 * count. Each call opens a cursor through DBUtil.query on the dao's database, looks up the needed
 * column indexes by name, maps the rows, and closes the cursor in a finally block, so it is closed
 * even when mapping throws. Which method releases the RoomSQLiteQuery depends on kind: kind 1
 * releases it at the end of call, while kinds 0, 2 and 3 leave it for finalize.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.jalrezo.masterapp.data.model.local.Feed;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Runs one of the feed queries; {@code kind} selects the list query (0 and 1),
 * the single feed query (2) or the count query (any other value).
 */
public final class FeedQueryCallable implements Callable {
    /**
     * Chosen at construction. call treats 0 and 1 as list queries, 2 as a single-row query and
     * anything else as a count; finalize releases the statement for 0, 2 and 3.
     */
    public final int kind;
    public final FeedDaoImpl feedDao;
    /**
     * Prepared query whose SQL and bound arguments come from the creator; this class only runs it
     * and hands it back to Room through release.
     */
    public final RoomSQLiteQuery statement;

    public FeedQueryCallable(FeedDaoImpl feedDao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.feedDao = feedDao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // Passing false for the last argument returns the cursor as it is, without first
                // copying its rows into memory.
                Cursor cursor = androidx.room.util.DBUtil.query(feedDao.database, this.statement, false);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the result set
                    // lacks a column, so the SQL must select all nine feed columns.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int forcedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "forced");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                    int hasSeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasSeen");
                    // The list is pre-sized to the row count; an empty result yields an empty
                    // list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        // Stored epoch milliseconds become Dates again; for example, 86400000 maps
                        // to one day after the epoch.
                        Date createdAt = new Date(cursor.getLong(createdAtIndex));
                        Date updatedAt = new Date(cursor.getLong(updatedAtIndex));
                        String title = cursor.getString(titleIndex);
                        String description = cursor.getString(descriptionIndex);
                        // Any non-zero integer counts as true, matching the 1 or 0 that the
                        // insertion and update adapters write.
                        boolean forced = cursor.getInt(forcedIndex) != 0;
                        // Only imageUrl and link are null-checked; title, description and id are
                        // read with getString directly.
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                        // hasSeen is converted inline while building the Feed, with the same
                        // non-zero rule as forced.
                        arrayList.add(new Feed(id, createdAt, updatedAt, title, description, forced, imageUrl, link, cursor.getInt(hasSeenIndex) != 0));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; for this kind the statement is left for
                    // finalize.
                    cursor.close();
                }
            }
            case 1: {
                Cursor cursor = androidx.room.util.DBUtil.query(feedDao.database, this.statement, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int forcedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "forced");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                    int hasSeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasSeen");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        Date createdAt = new Date(cursor.getLong(createdAtIndex));
                        Date updatedAt = new Date(cursor.getLong(updatedAtIndex));
                        String title = cursor.getString(titleIndex);
                        String description = cursor.getString(descriptionIndex);
                        boolean forced = cursor.getInt(forcedIndex) != 0;
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                        arrayList.add(new Feed(id, createdAt, updatedAt, title, description, forced, imageUrl, link, cursor.getInt(hasSeenIndex) != 0));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    // Kind 1 releases the statement after its run, so this callable must not be
                    // called again with kind 1.
                    this.statement.release();
                }
            }
            case 2: {
                Cursor cursor = androidx.room.util.DBUtil.query(feedDao.database, this.statement, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int forcedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "forced");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
                    int hasSeenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasSeen");
                    Feed feed = null;
                    String link = null;
                    // Only the first row is mapped and any further rows are ignored; an empty
                    // result returns null instead of a Feed.
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        Date createdAt = new Date(cursor.getLong(createdAtIndex));
                        Date updatedAt = new Date(cursor.getLong(updatedAtIndex));
                        String title = cursor.getString(titleIndex);
                        String description = cursor.getString(descriptionIndex);
                        boolean forced = cursor.getInt(forcedIndex) != 0;
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        if (!cursor.isNull(linkIndex)) {
                            link = cursor.getString(linkIndex);
                        }
                        feed = new Feed(id, createdAt, updatedAt, title, description, forced, imageUrl, link, cursor.getInt(hasSeenIndex) != 0);
                    }
                    return feed;
                } finally {
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = androidx.room.util.DBUtil.query(feedDao.database, this.statement, false);
                try {
                    // Reads the first column of the first row as the count; an empty result
                    // returns 0.
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : 0;
                } finally {
                    // The statement is not released here; for kind 3 finalize does it.
                    cursor.close();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Releases the statement for kinds 0, 2 and 3, which keep it through call. Kind 1, which
        // already released it in call, goes to the superclass finalizer, as does any kind outside
        // 0 to 3.
        switch (this.kind) {
            case 0:
                statement.release();
                return;
            case 2:
                statement.release();
                return;
            case 3:
                statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
