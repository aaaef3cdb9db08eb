/*
 * Runs a prepared Room query for recording additional values and maps each row to a
 * RecordingAdditionalValue. Every kind opens a cursor through DBUtil.query on the dao's database,
 * looks up four columns by name, converts the id and recordingId text columns to UUID through
 * UuidConverter, and closes the cursor in finally. The three branches map rows the same way. They
 * differ only in when the RoomSQLiteQuery goes back to Room, either in call's finally or in
 * finalize, so a kind that releases it in call must not run twice.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.converters.UuidConverter;
import androidx.room.util.CursorUtil;
import app.data.model.RecordingAdditionalValue;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Reads recording additional values; kind 1 keeps the statement until finalization,
 * every other kind releases it right after the query.
 */
public final class TypedValueQueryCallable implements Callable {
    /**
     * Chosen at construction; it decides whether call or finalize releases the statement.
     */
    public final int kind;
    public final RecordingAdditionalValueDao2 dao;
    /**
     * Prepared query whose arguments the creator has already bound.
     */
    public final RoomSQLiteQuery statement;

    public TypedValueQueryCallable(RecordingAdditionalValueDao2 dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // Passing false for the last argument returns the cursor without first copying its
                // rows into memory.
                Cursor cursor = androidx.room.util.DBUtil.query(RecordingAdditionalValueDao2.getDatabase(dao), this.statement, false);
                try {
                    // Each lookup throws if the result set lacks that column, so the SQL must
                    // select id, typeIdentifier, value and recordingId.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int typeIdentifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeIdentifier");
                    int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    int recordingIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordingId");
                    // The list is pre-sized to the row count; no rows give an empty list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String recordingIdString = null;
                        // A NULL id column is passed to the converter as a null string.
                        String idString = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        UUID id = UuidConverter.stringToUuid(idString);
                        // When the converted id is null, the loop throws IllegalStateException, so
                        // one bad row fails the whole read and no partial list is returned.
                        if (id != null) {
                            String typeIdentifier = cursor.getString(typeIdentifierIndex);
                            // value is read as a double, and typeIdentifier is read with getString
                            // with no null check.
                            double value = cursor.getDouble(valueIndex);
                            if (!cursor.isNull(recordingIdIndex)) {
                                recordingIdString = cursor.getString(recordingIdIndex);
                            }
                            UUID recordingId = UuidConverter.stringToUuid(recordingIdString);
                            // recordingId follows the same rule as id: a null UUID throws instead
                            // of the row being skipped.
                            if (recordingId != null) {
                                arrayList.add(new RecordingAdditionalValue(id, typeIdentifier, value, recordingId));
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                    }
                    // Reached only when every row produced both UUIDs.
                    return arrayList;
                } finally {
                    cursor.close();
                    // Releasing here returns the statement to Room after one run, so this callable
                    // must not be called again with kind 0.
                    this.statement.release();
                }
            }
            case 1: {
                Cursor cursor = androidx.room.util.DBUtil.query(RecordingAdditionalValueDao2.getDatabase(dao), this.statement, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int typeIdentifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeIdentifier");
                    int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    int recordingIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordingId");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Same mapping as case 0; recordingId is read below with a ternary instead
                        // of an if.
                        String idString = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        UUID id = UuidConverter.stringToUuid(idString);
                        if (id != null) {
                            String typeIdentifier = cursor.getString(typeIdentifierIndex);
                            double value = cursor.getDouble(valueIndex);
                            String recordingIdString = cursor.isNull(recordingIdIndex) ? null : cursor.getString(recordingIdIndex);
                            UUID recordingId = UuidConverter.stringToUuid(recordingIdString);
                            if (recordingId != null) {
                                arrayList.add(new RecordingAdditionalValue(id, typeIdentifier, value, recordingId));
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                    }
                    return arrayList;
                } finally {
                    // Only the cursor closes here; the statement stays usable, so call can run
                    // again, and finalize releases it.
                    cursor.close();
                }
            }
            default: {
                Cursor cursor = androidx.room.util.DBUtil.query(RecordingAdditionalValueDao2.getDatabase(dao), this.statement, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int typeIdentifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeIdentifier");
                    int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    int recordingIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordingId");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // Same mapping as case 0, including a throw on either null UUID.
                    while (cursor.moveToNext()) {
                        String recordingIdString = null;
                        String idString = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        UUID id = UuidConverter.stringToUuid(idString);
                        if (id != null) {
                            String typeIdentifier = cursor.getString(typeIdentifierIndex);
                            double value = cursor.getDouble(valueIndex);
                            if (!cursor.isNull(recordingIdIndex)) {
                                recordingIdString = cursor.getString(recordingIdIndex);
                            }
                            UUID recordingId = UuidConverter.stringToUuid(recordingIdString);
                            if (recordingId != null) {
                                arrayList.add(new RecordingAdditionalValue(id, typeIdentifier, value, recordingId));
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    // As in case 0, the statement is released after one run.
                    this.statement.release();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 1 releases the statement here, because every other kind already released it at
        // the end of call; those kinds go to the superclass finalizer.
        switch (this.kind) {
            case 1:
                statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
