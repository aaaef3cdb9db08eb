/*
 * Binds one RecordingLabel to an UPDATE OR ABORT that rewrites all four columns of the row whose
 * apiName matches; RecordingLabelDaoImpl uses it as its updateAdapter.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.jalrezo.masterapp.data.model.local.RecordingLabel;

public final class RecordingLabelUpdateOrAbortAdapter extends EntityDeletionOrUpdateAdapter<Object> {
  public final RecordingLabelDaoImpl dao;
  
  public RecordingLabelUpdateOrAbortAdapter(RecordingLabelDaoImpl dao, RoomDatabase db) {
    super(db);
    this.dao = dao;
  }
  
  @Override
  public final String createQuery() {
    // OR ABORT makes a constraint violation undo this statement and raise an error, which surfaces
    // to the caller as an exception.
    return "UPDATE OR ABORT `recordingLabels` SET `apiName` = ?,`name` = ?,`defaultType` = ?,`syncState` = ? WHERE `apiName` = ?";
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
    // apiName is bound twice: position 1 sets the column and position 5 selects the row. A label
    // with no stored match updates zero rows and raises no error.
    statement.bindString(5, entityClass.getApiName());
  }
}
