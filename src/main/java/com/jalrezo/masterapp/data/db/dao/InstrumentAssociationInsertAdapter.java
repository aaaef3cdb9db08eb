package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;

import converters.UuidConverter;
import app.data.model.InstrumentAssociation;
import sqlite.SqliteStatement;

/**
 * Binds an InstrumentAssociation into instrumentAssociations. Mode 0 inserts with OR IGNORE; any
 * other mode uses a bare INSERT. Placeholder order is id, instrumentId, from, to, projectId.
 */
public final class InstrumentAssociationInsertAdapter extends androidx.room.s_2 {
    public final InstrumentAssociationDaoImpl daoRegistry;
    public final int mode;

    public InstrumentAssociationInsertAdapter(InstrumentAssociationDaoImpl instrumentAssociationDaoImpl, AppDatabase_Impl appDatabase_Impl, int i) {
        super(appDatabase_Impl, 0);
        this.mode = i;
        this.daoRegistry = instrumentAssociationDaoImpl;
    }

    @Override // androidx.room.s_2
    public final String b() {
        switch (this.mode) {
            case 0:
                // `from` and `to` are SQL keywords, so the backtick quoting is required for these
                // column names.
                return "INSERT OR IGNORE INTO `instrumentAssociations` (`id`,`instrumentId`,`from`,`to`,`projectId`) VALUES (?,?,?,?,?)";
            default:
                return "INSERT INTO `instrumentAssociations` (`id`,`instrumentId`,`from`,`to`,`projectId`) VALUES (?,?,?,?,?)";
        }
    }

    @Override // androidx.room.s_2
    public final void d(SqliteStatement sqliteStatement, Object obj) {
        switch (this.mode) {
            case 0:
                InstrumentAssociation instrumentAssociation = (InstrumentAssociation) obj;
                // A null associationId is bound as NULL rather than a number; a set value goes
                // through intValue() into bindLong.
                Integer associationId = instrumentAssociation.associationId;
                if (associationId == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindLong(1, associationId.intValue());
                }
                sqliteStatement.bindString(2, instrumentAssociation.instrumentId);
                // validFrom has no null branch, but validTo may be null. For example, an
                // association with validFrom set and validTo null is stored with NULL in `to`.
                sqliteStatement.bindLong(3, instrumentAssociation.validFrom);
                Long validTo = instrumentAssociation.validTo;
                if (validTo == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindLong(4, validTo);
                }
                Object uuidConverter = this.daoRegistry.uuidConverter;
                // projectId is converted with the static UuidConverter.uuidToString, and a null
                // result binds NULL at placeholder 5.
                String strUuidToString = UuidConverter.uuidToString(instrumentAssociation.projectId);
                if (strUuidToString == null) {
                    sqliteStatement.bindNull(5);
                    break;
                } else {
                    sqliteStatement.bindString(5, strUuidToString);
                    break;
                }
            default:
                InstrumentAssociation instrumentAssociation2 = (InstrumentAssociation) obj;
                Integer associationId2 = instrumentAssociation2.associationId;
                if (associationId2 == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindLong(1, associationId2.intValue());
                }
                sqliteStatement.bindString(2, instrumentAssociation2.instrumentId);
                sqliteStatement.bindLong(3, instrumentAssociation2.validFrom);
                Long validTo2 = instrumentAssociation2.validTo;
                if (validTo2 == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindLong(4, validTo2);
                }
                Object uuidConverter2 = this.daoRegistry.uuidConverter;
                String strUuidToString2 = UuidConverter.uuidToString(instrumentAssociation2.projectId);
                if (strUuidToString2 == null) {
                    sqliteStatement.bindNull(5);
                    break;
                } else {
                    sqliteStatement.bindString(5, strUuidToString2);
                    break;
                }
        }
    }
}
