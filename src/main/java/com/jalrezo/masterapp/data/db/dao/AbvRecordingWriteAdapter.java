/*
 * Turns one ABVRecording into the SQL and bound arguments Room needs to delete or rewrite its row
 * in the abvRecording table. The mode fixed at construction picks both the statement text in
 * createQuery and the binding branch in bind, so the two must stay in step: a delete takes one
 * argument, and each update takes thirteen. Room's EntityDeletionOrUpdateAdapter compiles the text
 * from createQuery and calls bind once per entity before running the statement. Static helpers on
 * AbvRecordingDao, given the DAO passed in, turn the calculation method and sync state into stored
 * text.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import app.converters.UuidConverter;
import app.data.model.ABVRecording;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AbvRecordingWriteAdapter
    extends EntityDeletionOrUpdateAdapter<Object> {
  // 0 = delete by id, 1 = update or abort, otherwise plain update
  public final int mode;

  /**
   * Passed to AbvRecordingDao's static helpers in bind, which turn the calculation method and sync
   * state into the text stored in their columns.
   */
  public final AbvRecordingDao dao;

  public AbvRecordingWriteAdapter(final AbvRecordingDao dao, final AppDatabase_Impl database, final int mode) {
    super(database);
    this.mode = mode;
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    // Any mode other than 0 or 1, negative values included, falls to the plain UPDATE. OR ABORT
    // makes a constraint conflict abort this statement whatever conflict clause the table
    // declares, while plain UPDATE uses the table's own clause.
    switch (mode) {
      case 0:
        return "DELETE FROM `abvRecording` WHERE `id` = ?";
      case 1:
        // Twelve SET placeholders plus the one in WHERE give thirteen, matching indexes 1 to 13 in
        // bind.
        return "UPDATE OR ABORT `abvRecording` SET `id` = ?,`projectId` = ?,`density` = ?,`densitymeterTemperature` = ?,`refractiveIndex` = ?,`refractometerTemperature` = ?,`abvCalculationMethod` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`archivedAt` = ?,`syncState` = ? WHERE `id` = ?";
      default:
        return "UPDATE `abvRecording` SET `id` = ?,`projectId` = ?,`density` = ?,`densitymeterTemperature` = ?,`refractiveIndex` = ?,`refractometerTemperature` = ?,`abvCalculationMethod` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`archivedAt` = ?,`syncState` = ? WHERE `id` = ?";
    }
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object object) {
    switch (mode) {
      case 0:
        {
          // A delete needs only the id. If the converter yields null, NULL is bound, and `id` =
          // NULL is never true in SQL, so no row is removed.
          final ABVRecording entity = (ABVRecording) object;
          final String _tmpRecordingId = UuidConverter.uuidToString(entity.getId());
          if (_tmpRecordingId == null) {
            statement.bindNull(1);
          } else {
            statement.bindString(1, _tmpRecordingId);
          }
          return;
        }
      // Update branch: indexes follow the SET column order exactly, so reordering columns in
      // createQuery without reordering these binds would write values into the wrong columns.
      case 1:
        {
          final ABVRecording entity = (ABVRecording) object;
          final String _tmpRecordingId = UuidConverter.uuidToString(entity.getId());
          if (_tmpRecordingId == null) {
            statement.bindNull(1);
          } else {
            statement.bindString(1, _tmpRecordingId);
          }
          final String _tmpProjectId = UuidConverter.uuidToString(entity.getProjectId());
          if (_tmpProjectId == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, _tmpProjectId);
          }
          // The four readings and createdAt are bound directly with no null check, unlike
          // updatedAt, deletedAt and archivedAt, which bind SQL NULL when unset.
          statement.bindDouble(3, entity.getDensity());
          statement.bindDouble(4, entity.getDensitymeterTemperature());
          statement.bindDouble(5, entity.getRefractiveIndex());
          statement.bindDouble(6, entity.getRefractometerTemperature());
          // The enum is stored as the text the DAO helper returns, passed to bindString with no
          // null check.
          statement.bindString(7, AbvRecordingDao.calculationMethodToString(dao, entity.getAbvCalculationMethod()));
          statement.bindLong(8, entity.getCreatedAt());
          final Long _tmpUpdatedAt = entity.getUpdatedAt();
          if (_tmpUpdatedAt == null) {
            statement.bindNull(9);
          } else {
            statement.bindLong(9, _tmpUpdatedAt);
          }
          final Long _tmpDeletedAt = entity.getDeletedAt();
          if (_tmpDeletedAt == null) {
            statement.bindNull(10);
          } else {
            statement.bindLong(10, _tmpDeletedAt);
          }
          final Long _tmpArchivedAt = entity.getArchivedAt();
          if (_tmpArchivedAt == null) {
            statement.bindNull(11);
          } else {
            statement.bindLong(11, _tmpArchivedAt);
          }
          statement.bindString(12, AbvRecordingDao.syncStateToString(dao, entity.getSyncState()));
          // The id is bound a second time for the WHERE clause. Since SET `id` receives the same
          // value, the row is found and kept under its current id, so this adapter cannot move a
          // row to a new id.
          final String _tmpRecordingId_1 = UuidConverter.uuidToString(entity.getId());
          if (_tmpRecordingId_1 == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpRecordingId_1);
          }
          return;
        }
      default:
        {
          // The plain UPDATE binds exactly as mode 1 does, and only the statement text differs, so
          // a change to one branch needs the same change in the other.
          final ABVRecording entity = (ABVRecording) object;
          final String _tmpRecordingId = UuidConverter.uuidToString(entity.getId());
          if (_tmpRecordingId == null) {
            statement.bindNull(1);
          } else {
            statement.bindString(1, _tmpRecordingId);
          }
          final String _tmpProjectId = UuidConverter.uuidToString(entity.getProjectId());
          if (_tmpProjectId == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, _tmpProjectId);
          }
          statement.bindDouble(3, entity.getDensity());
          statement.bindDouble(4, entity.getDensitymeterTemperature());
          statement.bindDouble(5, entity.getRefractiveIndex());
          statement.bindDouble(6, entity.getRefractometerTemperature());
          statement.bindString(7, AbvRecordingDao.calculationMethodToString(dao, entity.getAbvCalculationMethod()));
          statement.bindLong(8, entity.getCreatedAt());
          final Long _tmpUpdatedAt = entity.getUpdatedAt();
          if (_tmpUpdatedAt == null) {
            statement.bindNull(9);
          } else {
            statement.bindLong(9, _tmpUpdatedAt);
          }
          final Long _tmpDeletedAt = entity.getDeletedAt();
          if (_tmpDeletedAt == null) {
            statement.bindNull(10);
          } else {
            statement.bindLong(10, _tmpDeletedAt);
          }
          final Long _tmpArchivedAt = entity.getArchivedAt();
          if (_tmpArchivedAt == null) {
            statement.bindNull(11);
          } else {
            statement.bindLong(11, _tmpArchivedAt);
          }
          statement.bindString(12, AbvRecordingDao.syncStateToString(dao, entity.getSyncState()));
          final String _tmpRecordingId_1 = UuidConverter.uuidToString(entity.getId());
          if (_tmpRecordingId_1 == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpRecordingId_1);
          }
          return;
        }
    }
  }
}
