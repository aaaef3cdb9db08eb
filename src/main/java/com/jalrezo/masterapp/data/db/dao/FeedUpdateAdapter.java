/*
 * Supplies Room with the SQL and bindings to rewrite an existing Feed row matched by its id.
 * EntityDeletionOrUpdateAdapter prepares the statement from createQuery and calls bind once per
 * entity before executing it. All nine columns are overwritten, including id itself, and parameter
 * 10 carries the id again for the WHERE clause. The kind field selects only the conflict clause,
 * and both bind branches write the same values.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import com.jalrezo.masterapp.data.model.local.Feed;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Updates feeds by id; kind 0 aborts on conflict, any other kind updates plainly. */
public final class FeedUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
    /**
     * Fixed at construction and read by createQuery and bind; only 0 is handled specially.
     */
    public final int kind;
    public final FeedDaoImpl feedDao;

    public FeedUpdateAdapter(FeedDaoImpl feedDao, AppDatabase_Impl database, int kind) {
        super(database);
        this.kind = kind;
        this.feedDao = feedDao;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR ABORT stops this statement and undoes its change if a constraint fails. The
                // plain form below uses SQLite's default conflict handling, which is also ABORT.
                return "UPDATE OR ABORT `feeds` SET `id` = ?,`createdAt` = ?,`updatedAt` = ?,`title` = ?,`description` = ?,`forced` = ?,`imageUrl` = ?,`link` = ?,`hasSeen` = ? WHERE `id` = ?";
            default:
                return "UPDATE `feeds` SET `id` = ?,`createdAt` = ?,`updatedAt` = ?,`title` = ?,`description` = ?,`forced` = ?,`imageUrl` = ?,`link` = ?,`hasSeen` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0: {
                Feed feed = (Feed) entity;
                statement.bindString(1, feed.getId());
                // Dates bind as epoch milliseconds, the same form FeedQueryCallable reads back
                // into a Date.
                statement.bindLong(2, feed.getCreatedAt().getTime());
                statement.bindLong(3, feed.getUpdatedAt().getTime());
                statement.bindString(4, feed.getTitle());
                statement.bindString(5, feed.getDescription());
                // true binds 1 and false binds 0.
                statement.bindLong(6, feed.getForced() ? 1 : 0);
                // Only imageUrl and link can be NULL; they bind SQL NULL explicitly.
                if (feed.getImageUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, feed.getImageUrl());
                }
                if (feed.getLink() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, feed.getLink());
                }
                statement.bindLong(9, feed.getHasSeen() ? 1 : 0);
                // Parameter 10 is the WHERE key. Because it is the same id as parameter 1, the row
                // keeps its id, and if no row has this id the update changes nothing.
                statement.bindString(10, feed.getId());
                return;
            }
            // Binds exactly as case 0; only the SQL differs.
            default: {
                Feed feed2 = (Feed) entity;
                statement.bindString(1, feed2.getId());
                statement.bindLong(2, feed2.getCreatedAt().getTime());
                statement.bindLong(3, feed2.getUpdatedAt().getTime());
                statement.bindString(4, feed2.getTitle());
                statement.bindString(5, feed2.getDescription());
                statement.bindLong(6, feed2.getForced() ? 1 : 0);
                if (feed2.getImageUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, feed2.getImageUrl());
                }
                if (feed2.getLink() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, feed2.getLink());
                }
                statement.bindLong(9, feed2.getHasSeen() ? 1 : 0);
                statement.bindString(10, feed2.getId());
                return;
            }
        }
    }
}
