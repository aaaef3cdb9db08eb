/*
 * Maps InstrumentAssociation objects onto the five columns of the instrumentAssociations table for
 * Room's insertion adapter. createQuery picks the SQL by mode: 0 uses INSERT OR IGNORE, so a row
 * that breaks a uniqueness constraint is skipped silently, while any other mode uses plain INSERT,
 * which raises a constraint error instead. bind fills the placeholders in column order,
 * identically in both modes, for each entity inserted.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;

import app.converters.UuidConverter;
import app.data.model.InstrumentAssociation;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InstrumentAssociationInsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {
    public final InstrumentAssociationDaoImpl daoRegistry;
    /**
     * Fixed at construction. It changes only the conflict handling chosen in createQuery, never
     * the binding.
     */
    public final int mode;

    public InstrumentAssociationInsertAdapter(InstrumentAssociationDaoImpl instrumentAssociationDaoImpl, AppDatabase_Impl appDatabase_Impl, int i) {
        super(appDatabase_Impl);
        this.mode = i;
        this.daoRegistry = instrumentAssociationDaoImpl;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "INSERT OR IGNORE INTO `instrumentAssociations` (`id`,`instrumentId`,`from`,`to`,`projectId`) VALUES (?,?,?,?,?)";
            default:
                return "INSERT INTO `instrumentAssociations` (`id`,`instrumentId`,`from`,`to`,`projectId`) VALUES (?,?,?,?,?)";
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        switch (this.mode) {
            case 0:
                // Cast without a check, so passing anything other than an InstrumentAssociation
                // throws ClassCastException.
                InstrumentAssociation instrumentAssociation = (InstrumentAssociation) obj;
                Integer associationId = instrumentAssociation.getId();
                // A null id is bound as SQL NULL, so placeholder 1 is always set.
                if (associationId == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    // The int id is widened to long for bindLong; for example, 42 binds as 42L.
                    sqliteStatement.bindLong(1, associationId.intValue());
                }
                // Bound with no null check, so the instrument id is expected to be non-null.
                sqliteStatement.bindString(2, instrumentAssociation.getInstrumentId());
                sqliteStatement.bindLong(3, instrumentAssociation.getFrom());
                Long validTo = instrumentAssociation.getTo();
                // The end of the range is optional and null becomes SQL NULL. The Long is unboxed
                // only in the non-null branch, which avoids a NullPointerException.
                if (validTo == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindLong(4, validTo);
                }
                Object uuidConverter = this.daoRegistry.uuidConverter;
                // The project UUID goes through the static converter, and a null result is stored
                // as SQL NULL.
                String strUuidToString = UuidConverter.uuidToString(instrumentAssociation.getProjectId());
                if (strUuidToString == null) {
                    sqliteStatement.bindNull(5);
                    // This break keeps case 0 from running the default branch and binding the same
                    // entity a second time.
                    break;
                } else {
                    sqliteStatement.bindString(5, strUuidToString);
                    break;
                }
            default:
                InstrumentAssociation instrumentAssociation2 = (InstrumentAssociation) obj;
                Integer associationId2 = instrumentAssociation2.getId();
                if (associationId2 == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindLong(1, associationId2.intValue());
                }
                sqliteStatement.bindString(2, instrumentAssociation2.getInstrumentId());
                sqliteStatement.bindLong(3, instrumentAssociation2.getFrom());
                Long validTo2 = instrumentAssociation2.getTo();
                if (validTo2 == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindLong(4, validTo2);
                }
                Object uuidConverter2 = this.daoRegistry.uuidConverter;
                String strUuidToString2 = UuidConverter.uuidToString(instrumentAssociation2.getProjectId());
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
