/*
 * Runs one three-parameter write statement from the registry inside a Room transaction and returns
 * Kotlin's Unit, so the call yields no value. Each call acquires the statement, binds the fields
 * captured at construction, begins a transaction, executes, marks success, ends the transaction,
 * and finally releases the statement back to its owner. The two switch branches differ only in
 * which registry statement they take.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;

import app.converters.UuidConverter;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Deletes using three placeholders in this order: timestamp, recording id, type identifier. Mode 0
 * takes the registry's deleteStatement and any other mode its clearStatement; binding is
 * identical in both.
 */
public final class DeleteByTypeTransaction implements Callable {
    public final int mode;
    public final InstrumentAssociationDaoImpl daoRegistry;
    public final long timestamp;
    public final UUID recordingId;
    public final String typeIdentifier;

    public DeleteByTypeTransaction(InstrumentAssociationDaoImpl daoRegistry, long timestamp, UUID recordingId, String typeIdentifier, int mode) {
        this.mode = mode;
        this.daoRegistry = daoRegistry;
        this.timestamp = timestamp;
        this.recordingId = recordingId;
        this.typeIdentifier = typeIdentifier;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.mode) {
            case 0:
                DeleteAllRecipesStatement deleteStatements = (DeleteAllRecipesStatement) this.daoRegistry.deleteStatement;
                RoomDatabase appDatabase_Impl = (AppDatabase_Impl) this.daoRegistry.database;
                SupportSQLiteStatement statementA = deleteStatements.acquire();
                statementA.bindLong(1, this.timestamp);
                // If the converter returns null, the value is bound as SQL NULL, so placeholder 2
                // is always filled before execution.
                String strUuidToString = UuidConverter.uuidToString(this.recordingId);
                if (strUuidToString == null) {
                    statementA.bindNull(2);
                } else {
                    statementA.bindString(2, strUuidToString);
                }
                // Bound with no null check, unlike the recording id, so callers must pass a
                // non-null type identifier.
                statementA.bindString(3, this.typeIdentifier);
                // Binding happens before the transaction. The outer finally releases the statement
                // even if beginTransaction or the update throws, so the shared statement is never
                // left acquired.
                try {
                    appDatabase_Impl.beginTransaction();
                    try {
                        // The affected-row count is discarded, so deleting zero rows is not
                        // treated as an error.
                        statementA.executeUpdateDelete();
                        // This must run before endTransaction. If the update throws, this line is
                        // skipped and endTransaction rolls the change back.
                        appDatabase_Impl.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        appDatabase_Impl.endTransaction();
                    }
                } finally {
                    deleteStatements.release(statementA);
                }
            // Reached for any mode other than 0. Mode 0 never falls through, because its branch
            // always returns or throws.
            default:
                androidx.room.SharedSQLiteStatement sharedStatement = (DeleteAllRecipesStatement) this.daoRegistry.clearStatement;
                RoomDatabase roomDatabase = (AppDatabase_Impl) this.daoRegistry.database;
                SupportSQLiteStatement statementA2 = sharedStatement.acquire();
                statementA2.bindLong(1, this.timestamp);
                String strUuidToString2 = UuidConverter.uuidToString(this.recordingId);
                if (strUuidToString2 == null) {
                    statementA2.bindNull(2);
                } else {
                    statementA2.bindString(2, strUuidToString2);
                }
                statementA2.bindString(3, this.typeIdentifier);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        statementA2.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    sharedStatement.release(statementA2);
                }
        }
    }
}
