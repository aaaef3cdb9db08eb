/*
 * Binds one RecordingLabel to a plain UPDATE keyed on apiName. RecordingLabelDaoImpl gives it to
 * EntityUpsertionAdapter as the fallback when RecordingLabelInsertAdapter's insert hits a unique
 * constraint.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.jalrezo.masterapp.data.model.local.RecordingLabel;

public final class RecordingLabelUpsertUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
  public final RecordingLabelDaoImpl dao;
  
  public RecordingLabelUpsertUpdateAdapter(RecordingLabelDaoImpl dao, RoomDatabase db) {
    super(db);
    this.dao = dao;
  }
  
  @Override
  public final String createQuery() {
    // With no OR clause SQLite applies its default conflict action, ABORT, so in effect this
    // behaves like the UPDATE OR ABORT adapter.
    return "UPDATE `recordingLabels` SET `apiName` = ?,`name` = ?,`defaultType` = ?,`syncState` = ? WHERE `apiName` = ?";
  }
  
  @Override
  public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
    RecordingLabel entityClass = (RecordingLabel)entity;
    statement.bindString(1, entityClass.getApiName());
    if (entityClass.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entityClass.getName());
    } 
    Integer defaultTypeValue = RecordingLabelDaoImpl.getConverter(this.dao).fromDefaultType(entityClass.getDefaultType());
    if (defaultTypeValue == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, defaultTypeValue.intValue());
    } 
    statement.bindString(4, RecordingLabelDaoImpl.syncStateToString(this.dao, entityClass.getSyncState()));
    // Position 5 repeats apiName as the WHERE key; because the set value and the key are the same
    // value, apiName itself never changes through this statement.
    statement.bindString(5, entityClass.getApiName());
  }
}
