package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import converter.UuidConverter;
import entity.ProjectDataEntity;
import androidx.room.s_2;
import sqlite.SqliteStatement;

/**
 * Binds one ProjectDataEntity into a 15-parameter insert on projectData. statementVariant selects
 * the SQL text in b(), and d() binds the values the same way for both variants.
 */
public final class ProjectDataInsertAdapter extends s_2 {
    public final int statementVariant;
    public final ProjectDaoImpl dao;

    public ProjectDataInsertAdapter(ProjectDaoImpl projectDaoImpl, AppDatabase_Impl appDatabaseImpl, int statementVariantValue) {
        super(appDatabaseImpl, 0);
        this.statementVariant = statementVariantValue;
        this.dao = projectDaoImpl;
    }

    @Override
    public final String b() {
        // variant 0 skips rows whose key already exists
        switch (this.statementVariant) {
            // Variant 0 uses INSERT OR IGNORE. A conflicting row is silently skipped and no error
            // reaches the caller.
            case 0:
                return "INSERT OR IGNORE INTO `projectData` (`id`,`projectId`,`temperature`,`measuredValue`,`manualValue`,`manualUnit`,`deviceType`,`wortAlcoholCorrected`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`notes`,`label`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // Any non-zero variant issues a plain INSERT, so a conflict follows the table's
            // default conflict rule instead of being ignored.
            default:
                return "INSERT INTO `projectData` (`id`,`projectId`,`temperature`,`measuredValue`,`manualValue`,`manualUnit`,`deviceType`,`wortAlcoholCorrected`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`notes`,`label`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }


    @Override
    public final void d(SqliteStatement statement, Object value) {
        switch (this.statementVariant) {
            case 0:
                final ProjectDataEntity entity = (ProjectDataEntity)value;
                final UuidConverter converter = dao.uuidConverter;
                // A null UUID is bound as SQL NULL. Whether the row is then accepted depends on
                // the table's constraints.
                final String uuidToString = UuidConverter.uuidToString(entity.dataId);
                if (uuidToString == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, uuidToString);
                }
                final String uuidToString2 = UuidConverter.uuidToString(entity.projectId);
                if (uuidToString2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, uuidToString2);
                }
                // temperature, deviceType and createdAt are bound with no null branch, unlike the
                // nullable fields around them.
                statement.bindDouble(3, entity.temperature);
                final Double measuredValue = entity.measuredValue;
                if (measuredValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, measuredValue);
                }
                final Double manualValue = entity.manualValue;
                if (manualValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, manualValue);
                }
                final String manualUnit = entity.manualUnit;
                if (manualUnit == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, manualUnit);
                }
                statement.bindLong(7, entity.deviceType);
                // The boolean is stored as an integer, for example true binds 1 and false binds 0.
                statement.bindLong(8, entity.wortAlcoholCorrected ? 1 : 0);
                statement.bindLong(9, entity.createdAt);
                final Long updatedAt = entity.updatedAt;
                if (updatedAt == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, updatedAt);
                }
                // A null deletedAt or archivedAt is written as SQL NULL rather than 0, so NULL and
                // zero stay distinguishable.
                final Long deletedAt = entity.deletedAt;
                if (deletedAt == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, deletedAt);
                }
                final Long archivedAt = entity.archivedAt;
                if (archivedAt == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, archivedAt);
                }
                final String notes = entity.notes;
                if (notes == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, notes);
                }
                final String label = entity.label;
                if (label == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, label);
                }
                // syncState is converted through ProjectDaoImpl and bound with bindString without
                // a null branch, so the conversion must yield a non-null string.
                statement.bindString(15, ProjectDaoImpl.access$syncStateToString(dao, entity.syncState));
                return;
            // Bindings here match variant 0 line for line. Only the SQL chosen in b() differs
            // between the variants.
            default:
                final ProjectDataEntity entityx = (ProjectDataEntity)value;
                final UuidConverter converterx = dao.uuidConverter;
                final String uuidToStringx = UuidConverter.uuidToString(entityx.dataId);
                if (uuidToStringx == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, uuidToStringx);
                }
                final String uuidToString2x = UuidConverter.uuidToString(entityx.projectId);
                if (uuidToString2x == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, uuidToString2x);
                }
                statement.bindDouble(3, entityx.temperature);
                final Double measuredValuex = entityx.measuredValue;
                if (measuredValuex == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, measuredValuex);
                }
                final Double manualValuex = entityx.manualValue;
                if (manualValuex == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, manualValuex);
                }
                final String manualUnitx = entityx.manualUnit;
                if (manualUnitx == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, manualUnitx);
                }
                statement.bindLong(7, entityx.deviceType);
                statement.bindLong(8, entityx.wortAlcoholCorrected ? 1 : 0);
                statement.bindLong(9, entityx.createdAt);
                final Long updatedAtx = entityx.updatedAt;
                if (updatedAtx == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, updatedAtx);
                }
                final Long deletedAtx = entityx.deletedAt;
                if (deletedAtx == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, deletedAtx);
                }
                final Long archivedAtx = entityx.archivedAt;
                if (archivedAtx == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, archivedAtx);
                }
                final String notesx = entityx.notes;
                if (notesx == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, notesx);
                }
                final String labelx = entityx.label;
                if (labelx == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, labelx);
                }
                statement.bindString(15, ProjectDaoImpl.access$syncStateToString(dao, entityx.syncState));
                return;
        }
    }
}
