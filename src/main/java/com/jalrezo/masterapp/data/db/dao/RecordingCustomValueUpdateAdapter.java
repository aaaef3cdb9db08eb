/*
 * Binds one RecordingValueType to an update of `recordingCustomValues` that matches the row by
 * apiName. The kind fixed at construction chooses the UPDATE OR ABORT text (kind 0) or a plain
 * UPDATE. SQLite's default conflict action is ABORT, so both texts resolve conflicts the same way.
 * The dao supplies the defaultType converter and the sync-state text.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.RecordingValueType;

public final class RecordingCustomValueUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
   // 0 selects UPDATE OR ABORT, any other value a plain UPDATE
   public final int kind;
   public final RecordingCustomValueDao dao;

   public RecordingCustomValueUpdateAdapter(RecordingCustomValueDao dao, RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
      this.dao = dao;
   }

   /**
    * Placeholders 1 to 4 fill the SET list in column order, and placeholder 5 fills the WHERE
    * clause.
    */
   private void bind(SupportSQLiteStatement statement, RecordingValueType value) {
      statement.bindString(1, value.getApiName());
      if (value.getName() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value.getName());
      }

      // A null result from the converter is stored as NULL, and otherwise the integer is widened
      // to long.
      Integer defaultType = RecordingCustomValueDao.getDefaultTypeConverter(this.dao).fromDefaultType(value.getDefaultType());
      if (defaultType == null) {
         statement.bindNull(3);
      } else {
         statement.bindLong(3, (long)defaultType.intValue());
      }

      statement.bindString(4, RecordingCustomValueDao.syncStateToString(this.dao, value.getSyncState()));
      // apiName is bound a second time for the WHERE clause. Both values come from the same
      // entity, so this statement rewrites the row's other columns but never changes its key.
      statement.bindString(5, value.getApiName());
   }

   @Override
   public final String createQuery() {
      switch(this.kind) {
      case 0:
         return "UPDATE OR ABORT `recordingCustomValues` SET `apiName` = ?,`name` = ?,`defaultType` = ?,`syncState` = ? WHERE `apiName` = ?";
      default:
         return "UPDATE `recordingCustomValues` SET `apiName` = ?,`name` = ?,`defaultType` = ?,`syncState` = ? WHERE `apiName` = ?";
      }
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      this.bind(statement, (RecordingValueType)entity);
   }
}
