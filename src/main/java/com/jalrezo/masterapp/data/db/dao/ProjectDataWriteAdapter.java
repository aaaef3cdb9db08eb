/*
 * Turns one ProjectData into the SQL and bound arguments Room needs to delete or rewrite its row
 * in the projectData table. The final mode chooses both the statement text in createQuery and the
 * branch in bind. A delete binds one argument, and either update binds sixteen: fifteen columns,
 * then the id again for the WHERE clause. Room's EntityDeletionOrUpdateAdapter compiles the text
 * and calls bind once per entity. The ProjectDaoImpl passed in provides the sync state text
 * conversion.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import app.converters.UuidConverter;
import app.data.model.ProjectData;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProjectDataWriteAdapter
    extends EntityDeletionOrUpdateAdapter<Object> {
  // 0 = delete by id, 1 = update or abort, otherwise plain update
  public final int mode;

  /**
   * Passed to ProjectDaoImpl.syncStateToString to produce the text bound at index 15.
   */
  public final ProjectDaoImpl dao;

  public ProjectDataWriteAdapter(final ProjectDaoImpl dao, final AppDatabase_Impl database, final int mode) {
    super(database);
    this.mode = mode;
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    // Any mode other than 0 or 1 falls to the plain UPDATE. OR ABORT makes a constraint conflict
    // abort this statement regardless of the table's declared conflict clause.
    switch (mode) {
      case 0:
        return "DELETE FROM `projectData` WHERE `id` = ?";
      case 1:
        // Sixteen placeholders: the fifteen SET columns in order, then the id for WHERE. bind uses
        // indexes 1 to 16 in the same order.
        return "UPDATE OR ABORT `projectData` SET `id` = ?,`projectId` = ?,`temperature` = ?,`measuredValue` = ?,`manualValue` = ?,`manualUnit` = ?,`deviceType` = ?,`wortAlcoholCorrected` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`archivedAt` = ?,`notes` = ?,`label` = ?,`syncState` = ? WHERE `id` = ?";
      default:
        return "UPDATE `projectData` SET `id` = ?,`projectId` = ?,`temperature` = ?,`measuredValue` = ?,`manualValue` = ?,`manualUnit` = ?,`deviceType` = ?,`wortAlcoholCorrected` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`archivedAt` = ?,`notes` = ?,`label` = ?,`syncState` = ? WHERE `id` = ?";
    }
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object object) {
    switch (mode) {
      case 0:
        {
          // A delete binds only the id. A null conversion binds NULL, and `id` = NULL matches no
          // row, so nothing is removed.
          final ProjectData entity = (ProjectData) object;
          final UuidConverter _uuidConverter = dao.uuidConverter;
          final String _tmpDataId = UuidConverter.uuidToString(entity.getId());
          if (_tmpDataId == null) {
            statement.bindNull(1);
          } else {
            statement.bindString(1, _tmpDataId);
          }
          return;
        }
      case 1:
        {
          final ProjectData entity = (ProjectData) object;
          final UuidConverter _uuidConverter = dao.uuidConverter;
          final String _tmpDataId = UuidConverter.uuidToString(entity.getId());
          if (_tmpDataId == null) {
            statement.bindNull(1);
          } else {
            statement.bindString(1, _tmpDataId);
          }
          final String _tmpProjectId = UuidConverter.uuidToString(entity.getProjectId());
          if (_tmpProjectId == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, _tmpProjectId);
          }
          // Temperature is always bound as a number, while measuredValue and manualValue bind SQL
          // NULL when absent, so a row can hold either reading or neither.
          statement.bindDouble(3, entity.getTemperature());
          final Double _tmpMeasuredValue = entity.getMeasuredValue();
          if (_tmpMeasuredValue == null) {
            statement.bindNull(4);
          } else {
            statement.bindDouble(4, _tmpMeasuredValue);
          }
          final Double _tmpManualValue = entity.getManualValue();
          if (_tmpManualValue == null) {
            statement.bindNull(5);
          } else {
            statement.bindDouble(5, _tmpManualValue);
          }
          // manualUnit, notes and label are nullable text, and a null binds SQL NULL rather than
          // an empty string.
          final String _tmpManualUnit = entity.getManualUnit();
          if (_tmpManualUnit == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmpManualUnit);
          }
          // deviceType is stored as an integer, the same column ProjectDataCallable filters on.
          statement.bindLong(7, entity.getDeviceType());
          // The boolean is stored as an integer: true becomes 1 and false becomes 0.
          final int _tmp = entity.getWortAlcoholCorrected() ? 1 : 0;
          statement.bindLong(8, _tmp);
          // createdAt is bound with no null check, while updatedAt, deletedAt and archivedAt bind
          // NULL when unset.
          statement.bindLong(9, entity.getCreatedAt());
          final Long _tmpUpdatedAt = entity.getUpdatedAt();
          if (_tmpUpdatedAt == null) {
            statement.bindNull(10);
          } else {
            statement.bindLong(10, _tmpUpdatedAt);
          }
          final Long _tmpDeletedAt = entity.getDeletedAt();
          if (_tmpDeletedAt == null) {
            statement.bindNull(11);
          } else {
            statement.bindLong(11, _tmpDeletedAt);
          }
          final Long _tmpArchivedAt = entity.getArchivedAt();
          if (_tmpArchivedAt == null) {
            statement.bindNull(12);
          } else {
            statement.bindLong(12, _tmpArchivedAt);
          }
          final String _tmpNotes = entity.getNotes();
          if (_tmpNotes == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpNotes);
          }
          final String _tmpLabel = entity.getLabel();
          if (_tmpLabel == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpLabel);
          }
          // Sync state is stored as the text the DAO helper returns, bound with bindString and no
          // null check.
          statement.bindString(15, ProjectDaoImpl.syncStateToString(dao, entity.getSyncState()));
          // The id is bound again for WHERE. SET `id` receives the same value, so the row is
          // located by its current id and keeps it.
          final String _tmpDataId_1 = UuidConverter.uuidToString(entity.getId());
          if (_tmpDataId_1 == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpDataId_1);
          }
          return;
        }
      default:
        {
          // The plain UPDATE binds exactly as mode 1 does and only the statement text differs.
          // Edits to one branch must be mirrored in the other to keep the indexes matching the
          // columns.
          final ProjectData entity = (ProjectData) object;
          final UuidConverter _uuidConverter = dao.uuidConverter;
          final String _tmpDataId = UuidConverter.uuidToString(entity.getId());
          if (_tmpDataId == null) {
            statement.bindNull(1);
          } else {
            statement.bindString(1, _tmpDataId);
          }
          final String _tmpProjectId = UuidConverter.uuidToString(entity.getProjectId());
          if (_tmpProjectId == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, _tmpProjectId);
          }
          statement.bindDouble(3, entity.getTemperature());
          final Double _tmpMeasuredValue = entity.getMeasuredValue();
          if (_tmpMeasuredValue == null) {
            statement.bindNull(4);
          } else {
            statement.bindDouble(4, _tmpMeasuredValue);
          }
          final Double _tmpManualValue = entity.getManualValue();
          if (_tmpManualValue == null) {
            statement.bindNull(5);
          } else {
            statement.bindDouble(5, _tmpManualValue);
          }
          final String _tmpManualUnit = entity.getManualUnit();
          if (_tmpManualUnit == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmpManualUnit);
          }
          statement.bindLong(7, entity.getDeviceType());
          final int _tmp = entity.getWortAlcoholCorrected() ? 1 : 0;
          statement.bindLong(8, _tmp);
          statement.bindLong(9, entity.getCreatedAt());
          final Long _tmpUpdatedAt = entity.getUpdatedAt();
          if (_tmpUpdatedAt == null) {
            statement.bindNull(10);
          } else {
            statement.bindLong(10, _tmpUpdatedAt);
          }
          final Long _tmpDeletedAt = entity.getDeletedAt();
          if (_tmpDeletedAt == null) {
            statement.bindNull(11);
          } else {
            statement.bindLong(11, _tmpDeletedAt);
          }
          final Long _tmpArchivedAt = entity.getArchivedAt();
          if (_tmpArchivedAt == null) {
            statement.bindNull(12);
          } else {
            statement.bindLong(12, _tmpArchivedAt);
          }
          final String _tmpNotes = entity.getNotes();
          if (_tmpNotes == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpNotes);
          }
          final String _tmpLabel = entity.getLabel();
          if (_tmpLabel == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpLabel);
          }
          statement.bindString(15, ProjectDaoImpl.syncStateToString(dao, entity.getSyncState()));
          final String _tmpDataId_1 = UuidConverter.uuidToString(entity.getId());
          if (_tmpDataId_1 == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpDataId_1);
          }
          return;
        }
    }
  }
}
