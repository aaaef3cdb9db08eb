/*
 * Performs one write of a single Project through a DatabaseAdapters instance, chosen by an integer
 * code, and returns Kotlin's Unit for coroutine callers. Each branch begins a transaction, calls
 * one adapter with the project, marks success and ends the transaction in finally, so a failing
 * adapter call rolls back.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

import app.data.model.Project;

import java.util.concurrent.Callable;

public final class SingleWriteCallable implements Callable {
  public final DatabaseAdapters dao;
  
  public final Project project;
  
  /**
   * 0 deletes, 1 updates, 2 upserts, and any other value inserts. These codes differ from
   * BatchWriteCallable, where 0 inserts and 1 deletes, so a number must not be carried from one
   * class to the other.
   */
  public final int operation;
  
  public SingleWriteCallable(DatabaseAdapters dao, Project project, int operation) {
    this.operation = operation;
    this.dao = dao;
    this.project = project;
  }
  
  @Override
  public final Object call() {
    switch (operation) {
      case 0: {
        DatabaseAdapters dao = this.dao;
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
          ((androidx.room.EntityDeletionOrUpdateAdapter) dao.deletionAdapter).handle(this.project);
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
          ((androidx.room.EntityDeletionOrUpdateAdapter) dao.updateAdapter).handle(this.project);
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
          ((EntityUpsertionAdapter) dao.upsertionAdapter).upsert(this.project);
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
          ((androidx.room.EntityInsertionAdapter) dao.insertionAdapter).insert(this.project);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
