/*
 * Binds one RecordingLabel to a plain four-column INSERT for recordingLabels.
 * RecordingLabelDaoImpl pairs it with RecordingLabelUpsertUpdateAdapter inside its upsertion
 * adapter, where a constraint failure from this insert makes Room switch to the update.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.jalrezo.masterapp.data.model.local.RecordingLabel;

public final class RecordingLabelInsertAdapter extends EntityInsertionAdapter<Object> {
  public final RecordingLabelDaoImpl dao;
  
  public RecordingLabelInsertAdapter(RecordingLabelDaoImpl dao, RoomDatabase db) {
  		super(db);
  		this.dao = dao;
	}
  	
  @Override
  public final String createQuery() {
    return "INSERT INTO `recordingLabels` (`apiName`,`name`,`defaultType`,`syncState`) VALUES (?,?,?,?)";
  }
  
  @Override
  public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
    RecordingLabel entityClass = (RecordingLabel)entity;
    statement.bindString(1, entityClass.getApiName());
    // name and defaultType may be null and are then bound as SQL NULL; apiName and syncState are
    // bound as strings directly, with syncState written as its lowercase enum name.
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
  }
}
