/*
 * For kind 0, runs the DatabaseAccess delete statement with the stored long bound to its first
 * placeholder, inside a transaction, and returns the affected row count as an Integer. The
 * statement is acquired and bound before the transaction begins and is released only after the
 * transaction ends. Any other kind returns null without touching the database.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.os.Bundle;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * For kind 0, returns the number of rows changed by the statement. Any other kind returns null.
 */
public final class TransactionalOrCrashReportCallable implements Callable {

    // 0: runs the statement inside a transaction, otherwise: reports a fatal event
    public final int kind;
    public final long value;
    public final Object target;

    public TransactionalOrCrashReportCallable(Object obj, int i, long j) {
        this.kind = i;
        this.target = obj;
        this.value = j;
    }

    @Override
    public final Object call() {
        long j = this.value;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                DatabaseAccess databaseAccess = (DatabaseAccess) obj;
                RoomDatabase roomDatabase = databaseAccess.database;
                SharedSQLiteStatement statements = (DeleteAllRecipesStatement) databaseAccess.deleteStatements;
                SupportSQLiteStatement statement = statements.acquire();
                // The value is bound once, before the transaction starts, at placeholder 1.
                statement.bindLong(1, j);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        Integer result = Integer.valueOf(statement.executeUpdateDelete());
                        // If executeUpdateDelete throws, this line is skipped, so endTransaction
                        // rolls the change back rather than committing it.
                        roomDatabase.setTransactionSuccessful();
                        return result;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    // The outer finally returns the shared statement even when the transaction
                    // failed, so later calls can acquire it again.
                    statements.release(statement);
                }
            default:
                return null;
        }
    }
}
