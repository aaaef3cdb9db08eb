/*
 * Binds RecordingAdditionalValue objects into the four columns of recordingAdditionalValues for
 * Room's insertion adapter. Mode 0 uses INSERT OR IGNORE and backs the DAO's plain insert adapter.
 * Any other mode uses plain INSERT and serves as the insert half of the DAO's upsertion adapter,
 * where a conflict must raise an error. Both modes bind identically, converting the id and
 * recordingId UUIDs to strings with the DAO's own converter.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;

import app.data.model.RecordingAdditionalValue;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RecordingAdditionalValueInsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {
    /**
     * Held only to reach the DAO's UuidConverter through its static getter.
     */
    public final RecordingAdditionalValueDao2 dao;
    public final int mode;

    public RecordingAdditionalValueInsertAdapter(RecordingAdditionalValueDao2 recordingAdditionalValueDao2, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.mode = i;
        this.dao = recordingAdditionalValueDao2;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                // A row whose id already exists, or that breaks another uniqueness rule, is
                // dropped without an error.
                return "INSERT OR IGNORE INTO `recordingAdditionalValues` (`id`,`typeIdentifier`,`value`,`recordingId`) VALUES (?,?,?,?)";
            default:
                return "INSERT INTO `recordingAdditionalValues` (`id`,`typeIdentifier`,`value`,`recordingId`) VALUES (?,?,?,?)";
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        switch (this.mode) {
            case 0:
                RecordingAdditionalValue recordingAdditionalValue = (RecordingAdditionalValue) obj;
                RecordingAdditionalValueDao2 recordingAdditionalValueDao2 = this.dao;
                // If the converter returns null, the id is bound as SQL NULL, which keeps all four
                // placeholders filled.
                String strUuidToString = RecordingAdditionalValueDao2.getUuidConverter(recordingAdditionalValueDao2).uuidToString(recordingAdditionalValue.getId());
                if (strUuidToString == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, strUuidToString);
                }
                // Bound with no null check, so the type identifier must be non-null.
                sqliteStatement.bindString(2, recordingAdditionalValue.getTypeIdentifier());
                // The numeric value goes into placeholder 3 through bindDouble.
                sqliteStatement.bindDouble(3, recordingAdditionalValue.getValue());
                String strUuidToString2 = RecordingAdditionalValueDao2.getUuidConverter(recordingAdditionalValueDao2).uuidToString(recordingAdditionalValue.getRecordingId());
                if (strUuidToString2 == null) {
                    sqliteStatement.bindNull(4);
                    // This break prevents falling into default, which would bind the same
                    // placeholders again.
                    break;
                } else {
                    sqliteStatement.bindString(4, strUuidToString2);
                    break;
                }
            // Any mode other than 0 lands here, and the binding matches case 0 column for column.
            default:
                RecordingAdditionalValue recordingAdditionalValue2 = (RecordingAdditionalValue) obj;
                RecordingAdditionalValueDao2 recordingAdditionalValueDao22 = this.dao;
                String strUuidToString3 = RecordingAdditionalValueDao2.getUuidConverter(recordingAdditionalValueDao22).uuidToString(recordingAdditionalValue2.getId());
                if (strUuidToString3 == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, strUuidToString3);
                }
                sqliteStatement.bindString(2, recordingAdditionalValue2.getTypeIdentifier());
                sqliteStatement.bindDouble(3, recordingAdditionalValue2.getValue());
                String strUuidToString4 = RecordingAdditionalValueDao2.getUuidConverter(recordingAdditionalValueDao22).uuidToString(recordingAdditionalValue2.getRecordingId());
                if (strUuidToString4 == null) {
                    sqliteStatement.bindNull(4);
                    break;
                } else {
                    sqliteStatement.bindString(4, strUuidToString4);
                    break;
                }
        }
    }
}
