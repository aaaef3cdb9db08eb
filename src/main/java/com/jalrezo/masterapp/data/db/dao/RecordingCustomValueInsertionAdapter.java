/*
 * Binds one RecordingValueType to a four-column insert into `recordingCustomValues`. The kind
 * fixed at construction chooses INSERT OR IGNORE (kind 0) or a plain INSERT, while both kinds
 * share one binder. The dao supplies the defaultType converter and the sync-state text.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.RecordingValueType;

public final class RecordingCustomValueInsertionAdapter extends androidx.room.EntityInsertionAdapter<Object> {
   // 0 selects INSERT OR IGNORE, any other value a plain INSERT
   public final int kind;
   public final RecordingCustomValueDao dao;

   public RecordingCustomValueInsertionAdapter(RecordingCustomValueDao dao, RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
      this.dao = dao;
   }

   /**
    * The positions follow the SQL column list: apiName, name, defaultType, syncState. The optional
    * name and defaultType are bound as NULL when absent.
    */
   private void bind(SupportSQLiteStatement statement, RecordingValueType value) {
      statement.bindString(1, value.getApiName());
      if (value.getName() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value.getName());
      }

      // The converter's nullable result decides between NULL and an integer, and the integer is
      // widened to long for bindLong.
      Integer defaultType = RecordingCustomValueDao.getDefaultTypeConverter(this.dao).fromDefaultType(value.getDefaultType());
      if (defaultType == null) {
         statement.bindNull(3);
      } else {
         statement.bindLong(3, (long)defaultType.intValue());
      }

      // Stored as the lowercase state name. A state that enumToString does not list throws,
      // aborting the insert.
      statement.bindString(4, RecordingCustomValueDao.syncStateToString(this.dao, value.getSyncState()));
   }

   @Override
   public final String createQuery() {
      switch(this.kind) {
      case 0:
         return "INSERT OR IGNORE INTO `recordingCustomValues` (`apiName`,`name`,`defaultType`,`syncState`) VALUES (?,?,?,?)";
      default:
         return "INSERT INTO `recordingCustomValues` (`apiName`,`name`,`defaultType`,`syncState`) VALUES (?,?,?,?)";
      }
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      this.bind(statement, (RecordingValueType)entity);
   }
}
