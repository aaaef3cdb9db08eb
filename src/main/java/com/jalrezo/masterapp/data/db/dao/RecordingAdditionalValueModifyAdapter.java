/*
 * Supplies the SQL and bindings for deleting or updating RecordingAdditionalValue rows by id. Mode
 * 0 is a delete used as the DAO's deletion adapter, mode 1 is an UPDATE OR ABORT used as its
 * update adapter, and any other mode is a plain UPDATE used as the update half of its upsertion
 * adapter. The update statements have five placeholders, the four SET columns followed by the
 * WHERE id. The entity's id is therefore bound twice, and the row is located by the same id it is
 * rewritten with.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;

import app.data.model.RecordingAdditionalValue;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RecordingAdditionalValueModifyAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
    public final RecordingAdditionalValueDao2 dao;
    public final int mode;

    public RecordingAdditionalValueModifyAdapter(RecordingAdditionalValueDao2 recordingAdditionalValueDao2, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.mode = i;
        this.dao = recordingAdditionalValueDao2;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                // Only placeholder 1 exists here, which is why case 0 binds nothing but the id.
                return "DELETE FROM `recordingAdditionalValues` WHERE `id` = ?";
            case 1:
                // OR ABORT overrides any ON CONFLICT clause in the table definition: a constraint
                // violation aborts this statement, undoes its changes and raises an error.
                return "UPDATE OR ABORT `recordingAdditionalValues` SET `id` = ?,`typeIdentifier` = ?,`value` = ?,`recordingId` = ? WHERE `id` = ?";
            default:
                return "UPDATE `recordingAdditionalValues` SET `id` = ?,`typeIdentifier` = ?,`value` = ?,`recordingId` = ? WHERE `id` = ?";
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        switch (this.mode) {
            case 0:
                // If the converted id is null, SQL NULL is bound. Since `id` = NULL never matches,
                // the delete then removes no rows.
                String strUuidToString = RecordingAdditionalValueDao2.getUuidConverter(this.dao).uuidToString(((RecordingAdditionalValue) obj).getId());
                if (strUuidToString == null) {
                    sqliteStatement.bindNull(1);
                    break;
                } else {
                    sqliteStatement.bindString(1, strUuidToString);
                    break;
                }
            case 1:
                RecordingAdditionalValue recordingAdditionalValue = (RecordingAdditionalValue) obj;
                RecordingAdditionalValueDao2 recordingAdditionalValueDao2 = this.dao;
                String strUuidToString2 = RecordingAdditionalValueDao2.getUuidConverter(recordingAdditionalValueDao2).uuidToString(recordingAdditionalValue.getId());
                if (strUuidToString2 == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, strUuidToString2);
                }
                sqliteStatement.bindString(2, recordingAdditionalValue.getTypeIdentifier());
                sqliteStatement.bindDouble(3, recordingAdditionalValue.getValue());
                String strUuidToString3 = RecordingAdditionalValueDao2.getUuidConverter(recordingAdditionalValueDao2).uuidToString(recordingAdditionalValue.getRecordingId());
                if (strUuidToString3 == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, strUuidToString3);
                }
                // The id is converted a second time for the WHERE placeholder. For an entity with
                // id U, placeholders 1 and 5 both receive U's string, so the matching row is
                // updated in place and its key does not change.
                String strUuidToString4 = RecordingAdditionalValueDao2.getUuidConverter(recordingAdditionalValueDao2).uuidToString(recordingAdditionalValue.getId());
                if (strUuidToString4 == null) {
                    sqliteStatement.bindNull(5);
                    // This break stops case 1 from continuing into default and binding the
                    // placeholders a second time.
                    break;
                } else {
                    sqliteStatement.bindString(5, strUuidToString4);
                    break;
                }
            // The binding is the same as case 1; only the SQL from createQuery differs, by the
            // missing OR ABORT.
            default:
                RecordingAdditionalValue recordingAdditionalValue2 = (RecordingAdditionalValue) obj;
                RecordingAdditionalValueDao2 recordingAdditionalValueDao22 = this.dao;
                String strUuidToString5 = RecordingAdditionalValueDao2.getUuidConverter(recordingAdditionalValueDao22).uuidToString(recordingAdditionalValue2.getId());
                if (strUuidToString5 == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, strUuidToString5);
                }
                sqliteStatement.bindString(2, recordingAdditionalValue2.getTypeIdentifier());
                sqliteStatement.bindDouble(3, recordingAdditionalValue2.getValue());
                String strUuidToString6 = RecordingAdditionalValueDao2.getUuidConverter(recordingAdditionalValueDao22).uuidToString(recordingAdditionalValue2.getRecordingId());
                if (strUuidToString6 == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, strUuidToString6);
                }
                // If the id converts to null, placeholder 5 is NULL and the WHERE matches nothing,
                // so no row changes.
                String strUuidToString7 = RecordingAdditionalValueDao2.getUuidConverter(recordingAdditionalValueDao22).uuidToString(recordingAdditionalValue2.getId());
                if (strUuidToString7 == null) {
                    sqliteStatement.bindNull(5);
                    break;
                } else {
                    sqliteStatement.bindString(5, strUuidToString7);
                    break;
                }
        }
    }
}
