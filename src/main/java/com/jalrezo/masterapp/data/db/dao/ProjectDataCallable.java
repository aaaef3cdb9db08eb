/*
 * Builds the delete SQL at call time because the number of ids to keep varies. It then binds the
 * device type, the project id and each kept id, and runs the statement inside a transaction on the
 * DAO's database. The constructor stores the DAO, id list, device type and project UUID in Object
 * fields that call casts back. It always sets mode 0, the only branch that does work; any other
 * mode throws.
 */
package com.jalrezo.masterapp.data.db.dao;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import app.converters.UuidConverter;
import kotlin.Unit;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Deletes a project's measurements of one device type except the ids to keep, in one transaction.
 */
public final class ProjectDataCallable implements Callable {
  // 0 = delete project data not in list
  public final int mode;

  public final Object payload;

  public final Object value;

  public final int deviceType;

  public final Object context;

  public ProjectDataCallable(ProjectDaoImpl projectDaoImpl, List list, int i, UUID uuid) {
    this.mode = 0;
    this.payload = projectDaoImpl;
    this.value = list;
    this.deviceType = i;
    this.context = uuid;
  }



  @Override
  public final Object call() {
    switch (mode) {
      case 0:
        {
          final StringBuilder builder = androidx.room.util.StringUtil.newStringBuilder().append("DELETE FROM projectData WHERE deviceType = ? AND projectId = ? AND id NOT IN (");
          final List dataIds = (List) value;
          // There is one placeholder per kept id. Two ids give "NOT IN (?,?)", bound at 3 and 4
          // after the device type and project id. An empty list leaves "NOT IN ()", which SQLite
          // accepts as always true, so every row of that device type and project is deleted.
          StringUtil.appendPlaceholders(builder, dataIds.size());
          final String sql = builder.append(")").toString();
          final ProjectDaoImpl dao = (ProjectDaoImpl) payload;
          final SupportSQLiteStatement _stmt = dao.database.compileStatement(sql);
          _stmt.bindLong(1, deviceType);
          final String _tmpProjectId = UuidConverter.uuidToString((UUID) context);
          if (_tmpProjectId == null) {
            _stmt.bindNull(2);
          } else {
            _stmt.bindString(2, _tmpProjectId);
          }
          int _argIndex = 3;
          for (final UUID _item : (List<UUID>) dataIds) {
            final String _tmp_1 = UuidConverter.uuidToString(_item);
            // A null id binds NULL, and a NULL inside NOT IN stops the test from ever being true,
            // so no row is deleted.
            if (_tmp_1 == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindString(_argIndex, _tmp_1);
            }
            _argIndex++;
          }
          final androidx.room.RoomDatabase db = dao.database;
          db.beginTransaction();
          // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
          // in finally rolls the delete back.
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
          } finally {
            db.endTransaction();
          }
          return Unit.INSTANCE;
        }
      default:
        throw new IllegalStateException("Unknown mode " + mode);
    }
  }
}
