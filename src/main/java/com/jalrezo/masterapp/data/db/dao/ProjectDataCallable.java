package com.jalrezo.masterapp.data.db.dao;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;

import converters.UuidConverter;
import app.ui.Unit;
import events.EventLoader;
import events.EventPayload;
import events.EventResult;
import androidx.room.util.StringUtil;
import sqlite.SqliteStatement;
import text.StringBuilders;

/**
 * One Callable for three jobs. The fields hold different types in each mode, so each constructor's
 * assignments must match the casts in call().
 */
public final class ProjectDataCallable implements Callable {
  // 0 = delete project data not in list, 1 = load a single payload, otherwise load a payload list
  public final int mode;

  public final Object payload;

  public final Object value;

  public final int deviceType;

  public final Object context;

  /**
   * Mode 0: payload is the dao, value the ids to keep, deviceType the device filter and context
   * the project id.
   */
  public ProjectDataCallable(ProjectDaoImpl projectDaoImpl, List list, int i, UUID uuid) {
    this.mode = 0;
    this.payload = projectDaoImpl;
    this.value = list;
    this.deviceType = i;
    this.context = uuid;
  }

  /**
   * Mode 2: context is the String and payload the Android Context.
   */
  public ProjectDataCallable(String str, Context context, List list, int i) {
    this.mode = 2;
    this.context = str;
    this.payload = context;
    this.value = list;
    this.deviceType = i;
  }

  /**
   * Mode 1: value is the String and context the Android Context.
   */
  public ProjectDataCallable(
      String str,
      Context context,
      EventPayload eventPayload,
      int i) {
    this.mode = 1;
    this.value = str;
    this.context = context;
    this.payload = eventPayload;
    this.deviceType = i;
  }

  @Override
  public final Object call() {
    switch (mode) {
      case 0:
        {
          final StringBuilder builder = StringBuilders.builderOf("DELETE FROM projectData WHERE deviceType = ? AND projectId = ? AND id NOT IN (");
          final List dataIds = (List) value;
          // Binding starts at index 3. For example, with 3 ids, parameters 1 and 2 are deviceType
          // and projectId and 3 to 5 are the ids.
          StringUtil.append(dataIds.size(), builder);
          final String sql = builder.append(")").toString();
          final ProjectDaoImpl dao = (ProjectDaoImpl) payload;
          final SqliteStatement _stmt = dao.database.compileStatement(sql);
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
            if (_tmp_1 == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindString(_argIndex, _tmp_1);
            }
            _argIndex++;
          }
          final androidx.room.RoomDatabase db = dao.database;
          // The finally block ends the transaction even when the delete throws. Success is marked
          // only after the update returns.
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
          } finally {
            db.endTransaction();
          }
          return Unit.INSTANCE;
        }
      case 1:
        {
          // Wraps the single payload in a one-element, read-only list so it goes through the
          // list-based load. A null payload throws here, before loading.
          final Object[] items = {(EventPayload) payload};
          final ArrayList list = new ArrayList<>(1);
          final Object item = items[0];
          Objects.requireNonNull(item);
          list.add(item);
          final List payloads = Collections.unmodifiableList(list);
          return EventLoader.load((String) value, (Context) context, payloads, deviceType);
        }
      default:
        {
          EventResult result;
          // Any Throwable, including Errors, becomes EventResult(-3). Mode 1 has no such catch, so
          // its failures reach the caller.
          try {
            result = EventLoader.load((String) context, (Context) payload, (List) value, deviceType);
          } catch (Throwable t) {
            result = new EventResult(-3);
          }
          return result;
        }
    }
  }
}
