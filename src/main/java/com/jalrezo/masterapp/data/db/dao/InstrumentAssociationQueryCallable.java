/*
 * Runs a query prepared by InstrumentAssociationDaoImpl and turns each row into an
 * InstrumentAssociation built from the id, instrumentId, from, to and projectId columns. kind
 * picks the result shape: 1 returns the first row or null, and 0 or any other value returns a list
 * of all rows. Every branch closes the cursor and then releases the query in finally, so each
 * instance runs its query only once. projectId is parsed to a UUID, and a row whose UUID comes
 * back null aborts the whole read with IllegalStateException.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import app.converters.UuidConverter;
import app.data.model.InstrumentAssociation;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class InstrumentAssociationQueryCallable implements Callable {
    public final int kind;
    /**
     * Holds the DAO, not the database; the DAO's database field is cast to AppDatabase_Impl for
     * each query.
     */
    public final InstrumentAssociationDaoImpl database;
    public final RoomSQLiteQuery query;

    public InstrumentAssociationQueryCallable(InstrumentAssociationDaoImpl instrumentAssociationDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.database = instrumentAssociationDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override 
    public final Object call() {
        // Holds the current row's projectId text for kind 0 and the default branch.
        String string;
        int i = this.kind;
        InstrumentAssociationDaoImpl instrumentAssociationDaoImpl = this.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        switch (i) {
            case 0:
                Cursor queryNonWindowedCursor = androidx.room.util.DBUtil.query((AppDatabase_Impl) instrumentAssociationDaoImpl.database, roomSQLiteQuery, false);
                try {
                    int H = CursorUtil.getColumnIndex(queryNonWindowedCursor, "id");
                    int H2 = CursorUtil.getColumnIndex(queryNonWindowedCursor, "instrumentId");
                    int H3 = CursorUtil.getColumnIndex(queryNonWindowedCursor, "from");
                    int H4 = CursorUtil.getColumnIndex(queryNonWindowedCursor, "to");
                    int H5 = CursorUtil.getColumnIndex(queryNonWindowedCursor, "projectId");
                    // Pre-sized to the row count; no rows gives an empty list rather than null.
                    ArrayList arrayList = new ArrayList(queryNonWindowedCursor.getCount());
                    while (queryNonWindowedCursor.moveToNext()) {
                        // A NULL id becomes null rather than getInt's 0.
                        Integer valueOf = queryNonWindowedCursor.isNull(H) ? null : Integer.valueOf(queryNonWindowedCursor.getInt(H));
                        String string2 = queryNonWindowedCursor.getString(H2);
                        // from is read as a primitive long, while a NULL to stays null instead of
                        // becoming 0.
                        long j = queryNonWindowedCursor.getLong(H3);
                        Long valueOf2 = queryNonWindowedCursor.isNull(H4) ? null : Long.valueOf(queryNonWindowedCursor.getLong(H4));
                        if (queryNonWindowedCursor.isNull(H5)) {
                            string = null;
                        } else {
                            string = queryNonWindowedCursor.getString(H5);
                        }
                        // If the UUID comes back null, the row breaks the non-null projectId the
                        // model needs, so the read throws rather than returning partial data.
                        UUID stringToUuid = UuidConverter.stringToUuid(string);
                        if (stringToUuid != null) {
                            arrayList.add(new InstrumentAssociation(valueOf, string2, j, valueOf2, stringToUuid));
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed before the pooled query is released, and both happen
                    // even when the UUID check throws.
                    queryNonWindowedCursor.close();
                    roomSQLiteQuery.release();
                }
            case 1:
                Cursor queryNonWindowedCursor2 = androidx.room.util.DBUtil.query((AppDatabase_Impl) instrumentAssociationDaoImpl.database, roomSQLiteQuery, false);
                try {
                    int H6 = CursorUtil.getColumnIndex(queryNonWindowedCursor2, "id");
                    int H7 = CursorUtil.getColumnIndex(queryNonWindowedCursor2, "instrumentId");
                    int H8 = CursorUtil.getColumnIndex(queryNonWindowedCursor2, "from");
                    int H9 = CursorUtil.getColumnIndex(queryNonWindowedCursor2, "to");
                    int H10 = CursorUtil.getColumnIndex(queryNonWindowedCursor2, "projectId");
                    InstrumentAssociation instrumentAssociation = null;
                    // Starts as null so that a NULL projectId reaches the converter as null.
                    String string3 = null;
                    // An empty result leaves instrumentAssociation null; only the first row is
                    // read.
                    if (queryNonWindowedCursor2.moveToFirst()) {
                        Integer valueOf3 = queryNonWindowedCursor2.isNull(H6) ? null : Integer.valueOf(queryNonWindowedCursor2.getInt(H6));
                        String string4 = queryNonWindowedCursor2.getString(H7);
                        long j2 = queryNonWindowedCursor2.getLong(H8);
                        Long valueOf4 = queryNonWindowedCursor2.isNull(H9) ? null : Long.valueOf(queryNonWindowedCursor2.getLong(H9));
                        if (!queryNonWindowedCursor2.isNull(H10)) {
                            string3 = queryNonWindowedCursor2.getString(H10);
                        }
                        UUID stringToUuid2 = UuidConverter.stringToUuid(string3);
                        if (stringToUuid2 != null) {
                            instrumentAssociation = new InstrumentAssociation(valueOf3, string4, j2, valueOf4, stringToUuid2);
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                    }
                    return instrumentAssociation;
                } finally {
                    queryNonWindowedCursor2.close();
                    roomSQLiteQuery.release();
                }
            // Any kind other than 0 or 1 returns all rows, the same as kind 0.
            default:
                Cursor queryNonWindowedCursor3 = androidx.room.util.DBUtil.query((AppDatabase_Impl) instrumentAssociationDaoImpl.database, roomSQLiteQuery, false);
                try {
                    int H11 = CursorUtil.getColumnIndex(queryNonWindowedCursor3, "id");
                    int H12 = CursorUtil.getColumnIndex(queryNonWindowedCursor3, "instrumentId");
                    int H13 = CursorUtil.getColumnIndex(queryNonWindowedCursor3, "from");
                    int H14 = CursorUtil.getColumnIndex(queryNonWindowedCursor3, "to");
                    int H15 = CursorUtil.getColumnIndex(queryNonWindowedCursor3, "projectId");
                    ArrayList arrayList2 = new ArrayList(queryNonWindowedCursor3.getCount());
                    while (queryNonWindowedCursor3.moveToNext()) {
                        Integer valueOf5 = queryNonWindowedCursor3.isNull(H11) ? null : Integer.valueOf(queryNonWindowedCursor3.getInt(H11));
                        String string5 = queryNonWindowedCursor3.getString(H12);
                        long j3 = queryNonWindowedCursor3.getLong(H13);
                        Long valueOf6 = queryNonWindowedCursor3.isNull(H14) ? null : Long.valueOf(queryNonWindowedCursor3.getLong(H14));
                        if (queryNonWindowedCursor3.isNull(H15)) {
                            string = null;
                        } else {
                            string = queryNonWindowedCursor3.getString(H15);
                        }
                        UUID stringToUuid3 = UuidConverter.stringToUuid(string);
                        if (stringToUuid3 != null) {
                            arrayList2.add(new InstrumentAssociation(valueOf5, string5, j3, valueOf6, stringToUuid3));
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                    }
                    return arrayList2;
                } finally {
                    queryNonWindowedCursor3.close();
                    roomSQLiteQuery.release();
                }
        }
    }
}
