/*
 * Executes one UPDATE or DELETE statement held in the dao's deleteAdapter, binding typeCode as
 * parameter 1 and the UUID's string form as parameter 2, inside a transaction, then returns
 * Unit.INSTANCE. The statement is acquired from a SharedSQLiteStatement and released in an outer
 * finally, so it goes back for reuse even when execution or the transaction fails.
 */
package com.jalrezo.masterapp.data.db.dao;

import app.converters.UuidConverter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.UUID;
import java.util.concurrent.Callable;

public final class UuidUpdateCallable implements Callable {
    public final ProjectDaoImpl dao;
    public final int typeCode;
    public final UUID uuid;

    public UuidUpdateCallable(ProjectDaoImpl projectDaoImpl, int typeCode, UUID uuid) {
        this.dao = projectDaoImpl;
        this.typeCode = typeCode;
        this.uuid = uuid;
    }

    @Override
    public final Object call() {
        final RoomDatabase roomDatabase = dao.database;
        final SharedSQLiteStatement deleteAdapter = dao.deleteAdapter;
        final SupportSQLiteStatement statement = deleteAdapter.acquire();
        statement.bindLong(1, typeCode);
        final String uuidToString = UuidConverter.uuidToString(uuid);
        // When the converter yields null, parameter 2 is bound as SQL NULL, since bindString
        // rejects null.
        if (uuidToString == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindString(2, uuidToString);
        }
        try {
            roomDatabase.beginTransaction();
            try {
                // The returned count of changed rows is discarded, so matching zero rows still
                // commits.
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // hand the shared statement back for reuse
            deleteAdapter.release(statement);
        }
    }
}
