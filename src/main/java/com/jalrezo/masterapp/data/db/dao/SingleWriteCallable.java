package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;

import app.data.model.Project;

import java.util.concurrent.Callable;

/**
 * Applies one write to a single project. These codes differ from the list writer's: 0 deletes, 1
 * updates, 2 upserts, and any other value inserts.
 */
public final class SingleWriteCallable implements Callable {
  public final ProjectDaoImpl dao;
  
  public final Project project;
  
  public final int operation;
  
  public SingleWriteCallable(ProjectDaoImpl dao, Project project, int operation) {
    this.operation = operation;
    this.dao = dao;
    this.project = project;
  }
  
  @Override
  public final Object call() {
    switch (operation) {
      case 0: {
        ProjectDaoImpl dao = this.dao;
        RoomDatabase database = (AppDatabase_Impl) dao.database;
        // Commits only if setTransactionSuccessful is reached. If the adapter throws,
        // endTransaction in finally rolls the write back.
        database.beginTransaction();
        try {
          ((ProjectDeletionOrUpdateAdapter) dao.deletionAdapter).e(this.project);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return kotlin.Unit.INSTANCE;
      }
      case 1: {
        ProjectDaoImpl dao = this.dao;
        RoomDatabase database = (AppDatabase_Impl) dao.database;
        database.beginTransaction();
        try {
          ((ProjectDeletionOrUpdateAdapter) dao.updateAdapter).e(this.project);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return kotlin.Unit.INSTANCE;
      }
      case 2: {
        ProjectDaoImpl dao = this.dao;
        RoomDatabase database = (AppDatabase_Impl) dao.database;
        database.beginTransaction();
        try {
          ((EntityUpsertionAdapter) dao.upsertionAdapter).c(this.project);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return kotlin.Unit.INSTANCE;
      }
      default: {
        ProjectDaoImpl dao = this.dao;
        RoomDatabase database = (AppDatabase_Impl) dao.database;
        database.beginTransaction();
        try {
          ((ProjectInsertionAdapter) dao.insertionAdapter).f(this.project);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
