/*
 * Supplies Room with the SQL and bindings to rewrite an instrumentAssociations row matched by its
 * integer id. bind writes id, instrumentId, from, to and projectId as parameters 1 to 5, then
 * writes the id again as parameter 6 for the WHERE clause. projectId is turned into text through
 * UuidConverter. The kind field picks only the conflict clause, and here 0 is the plain form, the
 * reverse of FeedUpdateAdapter where 0 is OR ABORT.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;

import app.converters.UuidConverter;
import app.data.model.InstrumentAssociation;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Updates instrument associations by id; kind 0 updates plainly, any other kind aborts on conflict. */
public final class InstrumentAssociationUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
    /**
     * Read by createQuery and bind; the two bind branches are identical, so kind changes only the
     * SQL.
     */
    public final int kind;
    public final InstrumentAssociationDaoImpl instrumentAssociationDao;

    public InstrumentAssociationUpdateAdapter(InstrumentAssociationDaoImpl instrumentAssociationDao, AppDatabase_Impl database, int kind) {
        super(database);
        this.kind = kind;
        this.instrumentAssociationDao = instrumentAssociationDao;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // The backticks around from and to are required because both are SQL keywords.
                return "UPDATE `instrumentAssociations` SET `id` = ?,`instrumentId` = ?,`from` = ?,`to` = ?,`projectId` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `instrumentAssociations` SET `id` = ?,`instrumentId` = ?,`from` = ?,`to` = ?,`projectId` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0: {
                InstrumentAssociation instrumentAssociation = (InstrumentAssociation) entity;
                // A null id binds NULL here and in parameter 6. Since WHERE id = NULL matches no
                // row, nothing is updated.
                if (instrumentAssociation.getId() == null) {
                    statement.bindNull(1);
                } else {
                    // The Integer id is widened to long for bindLong; for example, 42 binds as
                    // 42L.
                    statement.bindLong(1, (long) instrumentAssociation.getId().intValue());
                }
                statement.bindString(2, instrumentAssociation.getInstrumentId());
                // from is bound as a number with no null check, unlike to below, which binds NULL
                // when absent.
                statement.bindLong(3, instrumentAssociation.getFrom());
                if (instrumentAssociation.getTo() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, instrumentAssociation.getTo().longValue());
                }
                Object uuidConverter = instrumentAssociationDao.uuidConverter;
                // projectId is converted to its string form; when the converter returns null, the
                // column gets SQL NULL.
                String uuidToString = UuidConverter.uuidToString(instrumentAssociation.getProjectId());
                if (uuidToString == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, uuidToString);
                }
                // The WHERE key repeats the id from parameter 1, so the row keeps its id.
                if (instrumentAssociation.getId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) instrumentAssociation.getId().intValue());
                }
                return;
            }
            // Binds exactly as case 0; only the conflict clause from createQuery differs.
            default: {
                InstrumentAssociation instrumentAssociation2 = (InstrumentAssociation) entity;
                if (instrumentAssociation2.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) instrumentAssociation2.getId().intValue());
                }
                statement.bindString(2, instrumentAssociation2.getInstrumentId());
                statement.bindLong(3, instrumentAssociation2.getFrom());
                if (instrumentAssociation2.getTo() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, instrumentAssociation2.getTo().longValue());
                }
                Object uuidConverter = instrumentAssociationDao.uuidConverter;
                String uuidToString2 = UuidConverter.uuidToString(instrumentAssociation2.getProjectId());
                if (uuidToString2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, uuidToString2);
                }
                if (instrumentAssociation2.getId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) instrumentAssociation2.getId().intValue());
                }
                return;
            }
        }
    }
}
