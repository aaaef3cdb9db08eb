/*
 * Supplies Room with the SQL text and parameter bindings for writing one Feed row into the feeds
 * table. Room's EntityInsertionAdapter prepares the statement from createQuery and calls bind once
 * per entity before executing it. The kind field, fixed at construction, picks only the conflict
 * clause, while both bind branches write the same nine parameters. The column order in the SQL and
 * the bind indexes must therefore stay in step.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import com.jalrezo.masterapp.data.model.local.Feed;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Inserts feeds; kind 0 ignores conflicts, any other kind inserts plainly. */
public final class FeedInsertionAdapter extends androidx.room.EntityInsertionAdapter<Object> {
    /**
     * Set once by the constructor and read by both createQuery and bind; only the value 0 is
     * handled specially.
     */
    public final int kind;
    public final FeedDaoImpl feedDao;

    public FeedInsertionAdapter(FeedDaoImpl feedDao, AppDatabase_Impl database, int kind) {
        super(database);
        this.kind = kind;
        this.feedDao = feedDao;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // With OR IGNORE, a row whose id already exists is skipped silently instead of
                // raising a constraint error; with the plain INSERT below, the same duplicate
                // makes the insert fail.
                return "INSERT OR IGNORE INTO `feeds` (`id`,`createdAt`,`updatedAt`,`title`,`description`,`forced`,`imageUrl`,`link`,`hasSeen`) VALUES (?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT INTO `feeds` (`id`,`createdAt`,`updatedAt`,`title`,`description`,`forced`,`imageUrl`,`link`,`hasSeen`) VALUES (?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0: {
                Feed feed = (Feed) entity;
                statement.bindString(1, feed.getId());
                // Dates are stored as epoch milliseconds through Date.getTime, so a createdAt one
                // second after the epoch binds as 1000. A null date throws here, before the
                // statement runs.
                statement.bindLong(2, feed.getCreatedAt().getTime());
                statement.bindLong(3, feed.getUpdatedAt().getTime());
                statement.bindString(4, feed.getTitle());
                statement.bindString(5, feed.getDescription());
                // Booleans become SQLite integers: true binds 1 and false binds 0, which the query
                // side reads back as non-zero or zero.
                statement.bindLong(6, feed.getForced() ? 1 : 0);
                // imageUrl and link are the only columns with a null branch; they bind SQL NULL
                // explicitly, while the other string columns go straight to bindString.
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
                return;
            }
            // Binds exactly as case 0; only the SQL returned by createQuery differs between the
            // kinds.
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
                return;
            }
        }
    }
}
