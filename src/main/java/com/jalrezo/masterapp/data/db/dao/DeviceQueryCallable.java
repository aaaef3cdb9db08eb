/*
 * DeviceQueryCallable.call() opens a cursor for the stored statement on the DAO's database,
 * resolves nine column indices by name, and builds Device values from the rows. Every branch
 * closes the cursor and releases the statement in a finally block, on both a normal return and an
 * exception. Releasing hands the RoomSQLiteQuery back to Room's shared pool, so each instance
 * serves a single call. Column names, null handling and the type-code lookup are repeated in every
 * branch, so a schema change has to be made in all three places.
 */
package com.jalrezo.masterapp.data.db.dao;

import app.data.model.Device;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import app.brewing.DeviceTypeLookup;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import com.jalrezo.masterapp.enums.DeviceType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one prepared device query on the calling thread and maps the rows to Device. The type
 * given at construction decides whether one device or a list comes back.
 */
public final class DeviceQueryCallable implements Callable {
    /**
     * DAO whose database field supplies the connection; it is cast to AppDatabase_Impl when the
     * query runs.
     */
    public final AppDaoImpl adapter;
    /**
     * Prepared statement with its arguments already bound; call() releases it, so the callable
     * owns it from construction on.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Chooses the result shape: 1 yields an ArrayList of Device, and every other value yields one
     * Device or null.
     */
    public final int type;

    public DeviceQueryCallable(AppDaoImpl appDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int type) {
        this.type = type;
        this.adapter = appDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    /**
     * Returns Object, so callers must cast to Device or ArrayList according to type. Throws
     * IllegalArgumentException when a column is missing and IllegalStateException for an unknown
     * device type code.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.type;
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        AppDaoImpl appDaoImpl = this.adapter;
        // 1 reads every row into a list; 0 and the default read only the first row.
        switch (kind) {
            case 0: {
                Cursor cursor = androidx.room.util.DBUtil.query((AppDatabase_Impl) appDaoImpl.database, roomSQLiteQuery, false);
                try {
                    // getColumnIndexOrThrow fails when the result set lacks the name, so the query
                    // must project all nine columns. Indices are resolved once, before any row is
                    // read.
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bluetoothDeviceType");
                    int bootloaderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBootloader");
                    int firmwareVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firmwareVersion");
                    int serialNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serialNumber");
                    int lastConnectedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastConnectedAt");
                    int cleanPrismErrorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasCleanPrismError");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    // Stays null when the query matches no rows, so an empty result reaches the
                    // caller as null rather than an exception.
                    Device device = null;
                    // Only the first row is read; any further rows are ignored.
                    if (cursor.moveToFirst()) {
                        String address = cursor.getString(addressIndex);
                        int typeValue = cursor.getInt(typeIndex);
                        // Maps the stored integer back to a DeviceType. A code with no match gives
                        // null, which the check below turns into an exception that aborts the
                        // read.
                        DeviceType deviceType = DeviceTypeLookup.fromType(typeValue);
                        if (deviceType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.jalrezo.masterapp.enums.DeviceType', but it was NULL.");
                        }
                        // Booleans are stored as integers and any nonzero value counts as true: 1
                        // or 2 give true, 0 gives false.
                        boolean isBootloader = cursor.getInt(bootloaderIndex) != 0;
                        // The nullable columns are tested with isNull first. For lastConnectedAt
                        // this matters because getLong on an SQL NULL yields 0 instead of null.
                        String firmwareVersion = cursor.isNull(firmwareVersionIndex) ? null : cursor.getString(firmwareVersionIndex);
                        String serialNumber = cursor.isNull(serialNumberIndex) ? null : cursor.getString(serialNumberIndex);
                        Long lastConnectedAt = cursor.isNull(lastConnectedAtIndex) ? null : Long.valueOf(cursor.getLong(lastConnectedAtIndex));
                        boolean hasCleanPrismError = cursor.getInt(cleanPrismErrorIndex) != 0;
                        // createdAt and updatedAt are read without a null test, so a NULL here
                        // would come back as 0.
                        long createdAt = cursor.getLong(createdAtIndex);
                        long updatedAt = cursor.getLong(updatedAtIndex);
                        device = new Device(address, deviceType, isBootloader, firmwareVersion, serialNumber, lastConnectedAt, hasCleanPrismError, createdAt, updatedAt);
                    }
                    return device;
                } finally {
                    // Runs after the return value is computed and also on any throw, so the cursor
                    // never outlives the call.
                    cursor.close();
                    roomSQLiteQuery.release();
                }
            }
            case 1: {
                Cursor cursor = androidx.room.util.DBUtil.query((AppDatabase_Impl) appDaoImpl.database, roomSQLiteQuery, false);
                try {
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bluetoothDeviceType");
                    int bootloaderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBootloader");
                    int firmwareVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firmwareVersion");
                    int serialNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serialNumber");
                    int lastConnectedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastConnectedAt");
                    int cleanPrismErrorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasCleanPrismError");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    // Sized to the row count up front. The cursor starts before the first row, so
                    // moveToNext visits each row exactly once, and an empty result gives an empty
                    // list, never null.
                    ArrayList devices = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String address = cursor.getString(addressIndex);
                        int typeValue = cursor.getInt(typeIndex);
                        DeviceType deviceType = DeviceTypeLookup.fromType(typeValue);
                        if (deviceType == null) {
                            // A single unknown type code aborts the whole read; no partial list is
                            // returned.
                            throw new IllegalStateException("Expected NON-NULL 'com.jalrezo.masterapp.enums.DeviceType', but it was NULL.");
                        }
                        // Uses the same column mapping as the single-row branch, inlined into the
                        // constructor call, with identical null and boolean rules.
                        devices.add(new Device(address, deviceType, cursor.getInt(bootloaderIndex) != 0, cursor.isNull(firmwareVersionIndex) ? null : cursor.getString(firmwareVersionIndex), cursor.isNull(serialNumberIndex) ? null : cursor.getString(serialNumberIndex), cursor.isNull(lastConnectedAtIndex) ? null : Long.valueOf(cursor.getLong(lastConnectedAtIndex)), cursor.getInt(cleanPrismErrorIndex) != 0, cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex)));
                    }
                    return devices;
                } finally {
                    cursor.close();
                    roomSQLiteQuery.release();
                }
            }
            // Identical to case 0, so a type such as 2 or -1 also returns the first device or
            // null.
            default: {
                Cursor cursor = androidx.room.util.DBUtil.query((AppDatabase_Impl) appDaoImpl.database, roomSQLiteQuery, false);
                try {
                    int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bluetoothDeviceType");
                    int bootloaderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBootloader");
                    int firmwareVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firmwareVersion");
                    int serialNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serialNumber");
                    int lastConnectedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastConnectedAt");
                    int cleanPrismErrorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasCleanPrismError");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    Device device = null;
                    if (cursor.moveToFirst()) {
                        String address = cursor.getString(addressIndex);
                        int typeValue = cursor.getInt(typeIndex);
                        DeviceType deviceType = DeviceTypeLookup.fromType(typeValue);
                        if (deviceType == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.jalrezo.masterapp.enums.DeviceType', but it was NULL.");
                        }
                        boolean isBootloader = cursor.getInt(bootloaderIndex) != 0;
                        String firmwareVersion = cursor.isNull(firmwareVersionIndex) ? null : cursor.getString(firmwareVersionIndex);
                        String serialNumber = cursor.isNull(serialNumberIndex) ? null : cursor.getString(serialNumberIndex);
                        Long lastConnectedAt = cursor.isNull(lastConnectedAtIndex) ? null : Long.valueOf(cursor.getLong(lastConnectedAtIndex));
                        boolean hasCleanPrismError = cursor.getInt(cleanPrismErrorIndex) != 0;
                        long createdAt = cursor.getLong(createdAtIndex);
                        long updatedAt = cursor.getLong(updatedAtIndex);
                        device = new Device(address, deviceType, isBootloader, firmwareVersion, serialNumber, lastConnectedAt, hasCleanPrismError, createdAt, updatedAt);
                    }
                    return device;
                } finally {
                    cursor.close();
                    roomSQLiteQuery.release();
                }
            }
        }
    }
}
