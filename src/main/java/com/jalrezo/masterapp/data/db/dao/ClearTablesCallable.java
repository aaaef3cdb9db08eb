/*
 * Empties a table through one of two shared delete statements held by a ProjectDaoImpl, picked by
 * an operation code, and returns Kotlin's Unit. The statement is acquired before the transaction
 * and released in an outer finally, so it goes back to its pool whether the delete, the commit or
 * beginTransaction itself throws.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

public final class ClearTablesCallable implements Callable {
  /**
   * 0 runs deleteAllStatement; any other value, such as 1, runs deleteAllCustomStatement.
   */
  public final int operation;
  
  public final ProjectDaoImpl adapters;
  
  public ClearTablesCallable(ProjectDaoImpl adapters, int operation) {
    this.operation = operation;
    this.adapters = adapters;
  }
  
  @Override
  public final Object call() {
  	switch (operation) {
      case 0: {
        ProjectDaoImpl dao = this.adapters;
        RoomDatabase database = (AppDatabase_Impl) dao.database;
        SharedSQLiteStatement statement = (DeleteAllRecipesStatement) dao.deleteAllStatement;
        androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
        try {
          database.beginTransaction();
          try {
            // The row count returned by executeUpdateDelete is discarded; without the
            // setTransactionSuccessful that follows, endTransaction would roll the delete back.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
        } finally {
          statement.release(stmt);
        }
        return kotlin.Unit.INSTANCE;
      }
      default: {
        ProjectDaoImpl dao = this.adapters;
        RoomDatabase database = (AppDatabase_Impl) dao.database;
        SharedSQLiteStatement statement = (DeleteAllRecipesStatement) dao.deleteAllCustomStatement;
        androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
        try {
          database.beginTransaction();
          try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
        } finally {
          statement.release(stmt);
        }
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
