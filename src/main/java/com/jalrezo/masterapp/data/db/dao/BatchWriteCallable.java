/*
 * Performs one bulk write of a list of entities through the adapters held by a DatabaseAdapters
 * instance, chosen by an integer operation code, and returns Kotlin's Unit so coroutine callers
 * can await it. Every branch keeps the same order: begin a transaction, hand the whole list to one
 * adapter, mark the transaction successful, then end it in a finally block.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

public final class BatchWriteCallable implements Callable {
  public final DatabaseAdapters dao;
  
  /**
   * Picks the branch in call(): 0 inserts, 1 deletes, 2 updates, and any other value upserts, so
   * 7, for example, takes the upsert branch.
   */
  public final int operation;

  public final List entities;
  
  public BatchWriteCallable(DatabaseAdapters dao, List entities, int operation) {
    this.operation = operation;
    this.dao = dao;
    this.entities = entities;
  }
  
  @Override
  public final Object call() {
    switch (operation) {
      case 0: {
        DatabaseAdapters dao = this.dao;
        RoomDatabase database = dao.database;
        // All rows share one transaction, so if the third of five inserts throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the first two as well.
        database.beginTransaction();
        try {
          ((androidx.room.EntityInsertionAdapter) dao.insertionAdapter).insert(this.entities);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return kotlin.Unit.INSTANCE;
      }
      case 1: {
        DatabaseAdapters dao = this.dao;
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
          ((androidx.room.EntityDeletionOrUpdateAdapter) dao.deletionAdapter).handleMultiple(this.entities);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return kotlin.Unit.INSTANCE;
      }
      case 2: {
        DatabaseAdapters dao = this.dao;
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
          ((androidx.room.EntityDeletionOrUpdateAdapter) dao.updateAdapter).handleMultiple(this.entities);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return kotlin.Unit.INSTANCE;
      }
      default: {
        DatabaseAdapters dao = this.dao;
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
          ((EntityUpsertionAdapter) dao.upsertionAdapter).upsert(this.entities);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
